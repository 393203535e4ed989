/*
 * Shows one WebView that loads the address from the Constants.EXTRA_KEY_URL extra, with
 * JavaScript, DOM storage and multiple windows on, after emptying the app's shared cookie store. A
 * page's window.open reaches onCreateWindow, which lays a full-size WebView over the main one and
 * records the main view's scroll position in scrollYBeforePopup for PopupWindowChromeClient. Back
 * first closes a popup still attached, then walks the main history, then leaves. The page's alert,
 * confirm and prompt calls become dialogs whose listeners answer the waiting JsResult.
 */
package com.welvara.myhyundai.activity

import android.app.AlertDialog
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.CookieManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.Constants
import kotlin.jvm.internal.Ref

/**
 * A browser screen inside the app for the address it is opened with; the page's popups open over
 * it and close back to where it was.
 */
class InAppBrowserActivity : AppCompatActivity()
{
    private var mWebView: WebView? = null
    /**
     * Never cleared in this class once a popup opens, which is why onBackPressed tests its parent
     * instead of null.
     */
    private var popupWebView: WebView? = null
    /**
     * A shared Ref.IntRef box rather than an Int, so PopupWindowChromeClient holds the same object
     * and sees the position written by the latest onCreateWindow.
     */
    private val scrollYBeforePopup = Ref.IntRef()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inappbrowser)

        mWebView = findViewById(R.id.inAppBrowserWebview)
        // A plain WebViewClient keeps followed links loading inside this WebView rather than
        // handing them to a browser app.
        mWebView!!.webViewClient = WebViewClient()
        mWebView!!.webChromeClient = MHInAppBrowserWebChromeClient()
        mWebView!!.settings.javaScriptEnabled = true
        mWebView!!.settings.domStorageEnabled = true
        // With these two on, window.open reaches onCreateWindow below; with multiple windows off
        // the page would load the new window's address in place.
        mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView!!.settings.setSupportMultipleWindows(true)

        val cookieManager = CookieManager.getInstance()
        // CookieManager is one store for every WebView of the app, so this also removes the main
        // screen's cookies; both removals run asynchronously and report to their callbacks.
        cookieManager.removeAllCookies(RemoveAllCookiesCallback)
        cookieManager.removeSessionCookies(RemoveSessionCookiesCallback)
        // Third-party cookies are switched on per WebView, so the popups made below don't get this
        // setting.
        cookieManager.setAcceptThirdPartyCookies(mWebView, true)

        intent.getStringExtra(Constants.EXTRA_KEY_URL)?.let { mWebView!!.loadUrl(it) }
        // The result carries no data, so MainActivity.onActivityResult finds no
        // Constants.KEY_RETURN_URL and loads nothing after this screen closes.
        setResult(RESULT_OK)
    }

    override fun onBackPressed()
    {
        when
        {
            // onCloseWindow runs through the popup's own chrome client, the one that holds
            // scrollYBeforePopup.
            popupWebView?.parent != null -> popupWebView!!.webChromeClient!!.onCloseWindow(popupWebView)
            mWebView!!.canGoBack() -> mWebView!!.goBack()
            else -> super.onBackPressed()
        }
    }

    inner class MHInAppBrowserWebChromeClient : WebChromeClient()
    {
        override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean
        {
            scrollYBeforePopup.element = mWebView!!.scrollY
            val popup = WebView(this@InAppBrowserActivity)
            popup.settings.javaScriptEnabled = true
            popup.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            popup.webViewClient = WebViewClient()
            popup.webChromeClient = PopupWindowChromeClient(this, mWebView, scrollYBeforePopup)
            // Added as a child of the main WebView, so the MATCH_PARENT popup fills and covers it.
            mWebView!!.addView(popup)
            popupWebView = popup
            (resultMsg!!.obj as WebView.WebViewTransport).webView = popup
            // The transport hands the new WebView to the engine, and sendToTarget loads the page's
            // new window into it; returning true tells the WebView a window was made.
            resultMsg.sendToTarget()
            return true
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean
        {
            // Returning true makes this client own the result, so the page's script waits until
            // the OK listener answers it; setCancelable(false) removes the back-press way out,
            // which would leave it unanswered.
            AlertDialog.Builder(this@InAppBrowserActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok, JsAlertConfirmListener(result)).setCancelable(false).create().show()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean
        {
            // Same waiting rule as onJsAlert, with OK and Cancel each given the result to answer.
            AlertDialog.Builder(this@InAppBrowserActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok, JsConfirmConfirmListener(result))
                .setNegativeButton(android.R.string.cancel, JsConfirmCancelListener(result)).setCancelable(false).create().show()
            return true
        }

        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String?, result: JsPromptResult): Boolean
        {
            // defaultValue goes to the OK listener because the dialog shows only the message and
            // has no field for typed input.
            AlertDialog.Builder(this@InAppBrowserActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok, JsPromptConfirmListener(result, defaultValue))
                .setNegativeButton(android.R.string.cancel, JsPromptCancelListener(result)).setCancelable(false).create().show()
            return true
        }
    }
}
