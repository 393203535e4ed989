/*
 * Shows a web checkout page in a WebView and returns the page's outcome to the calling activity.
 * onCreate must run three steps in order: injectData reads the transaction id from the launch
 * extras, the API key header goes into extraHeaders, and only then does initWebView build the
 * first URL and load it. CustomWebViewClient shares serverUrl and extraHeaders with the activity,
 * so any later navigation to the server goes through loadUrl again and carries the same headers.
 * The activity ends with RESULT_OK and an extra cut from a result URL, or with RESULT_CANCELED
 * when back is pressed and the WebView has no history left.
 */
package com.welvara.myhyundai.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.apk_shield.skdb
import com.taltedex.ApkApp
import com.taltedex.Native
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.GAWebAppInterface
import com.welvara.myhyundai.common.MHSession
import com.welvara.myhyundai.common.utils.LogControl

import java.net.URISyntaxException
import java.util.Locale

/**
 * One WebView fills the screen, and its two client classes decide what each navigation does: load
 * it, hand it to another app, or finish with a result.
 */
class WashWebActivity : AppCompatActivity() {
    /**
     * Stays null until initWebView looks it up, and every method checks it first, because a layout
     * without the view makes the activity finish at once.
     */
    private var mWebView: WebView? = null
    val TAG = Native.a("00004f13c5b9cb035a61d44c817a56a6a5e79417")
    /**
     * Filled once in onCreate, before initWebView. It goes with the first load and with every
     * reload of a server page in shouldOverrideUrlLoading.
     */
    var extraHeaders = hashMapOf<String, String>()

    /**
     * Starts at the same Native.a value that both loadUrl overloads compare against to finish the
     * activity. injectData replaces it only when the extras contain the key.
     */
    private var mTransactionId = Native.a("000038f797129d799cb8d56b03ae066683257743")

    /**
     * Serves two purposes: it is the prefix of the first URL, and it is the prefix
     * CustomWebViewClient uses to spot server pages that must be reloaded with headers.
     */
    var serverUrl = Native.a("00003d32e5f8184b60296a96eb828371519baf99acbfaef797a35bccf3c2fd013916b0c3")


    /**
     * Needs setContentView, injectData and the header setup to be done first, because it reads
     * mTransactionId and extraHeaders when it builds the first request.
     */
    private fun initWebView() {
        LogControl.d(TAG, Native.a("00004f14d0232b8be5193fd92213f850faa2f2b2"))

        mWebView = findViewById(R.id.washWebview)

        if (mWebView != null) {
            mWebView!!.refreshDrawableState()

            // mixedContentMode and setAcceptThirdPartyCookies exist only from API 21. On older
            // devices the WebView starts with no cookie and with default mixed-content handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // The cookie string joins Native.a pieces with the first element of user_pseudo_id
                // and with advertisingId from the shared MHSession instance.
                val cookie = Native.a("00004e6933cb781654e692788dd6b28ece563d49")+ MHSession.instance.user_pseudo_id[0] + Native.a("00004f15d362fb73c431d3bcfc9de509a69c40c2") + MHSession.instance.advertisingId + Native.a("000039ebf5ccd18f4b612af9af5bd7120fe9881d")
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // The cookie is set for the default_url resource, not for serverUrl, so it reaches
                // only the host that string names.
                cookieManager.setCookie(resources.getString(R.string.default_url), cookie)
                cookieManager.setAcceptThirdPartyCookies(mWebView, true)
            }

            // JavaScript must be on, or the GAWebAppInterface bridge and the page's alert and
            // confirm calls handled by CustomWebChromeClient would never run.
            mWebView!!.settings.setJavaScriptEnabled(true)
            mWebView!!.settings.setSupportZoom(false)

            mWebView!!.settings.databaseEnabled = true
            mWebView!!.settings.domStorageEnabled = true
            // With LOAD_NO_CACHE every load, reloads included, goes to the network.
            mWebView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            mWebView!!.settings.setSupportMultipleWindows(true);
            mWebView!!.settings.javaScriptCanOpenWindowsAutomatically = true;

            mWebView!!.settings.builtInZoomControls = true;
            mWebView!!.settings.useWideViewPort = true;
            mWebView!!.settings.loadWithOverviewMode = true;


            mWebView!!.webChromeClient = CustomWebChromeClient()
            mWebView!!.webViewClient = CustomWebViewClient()
            // Page scripts reach GAWebAppInterface under the name that Native.a returns here.
            mWebView!!.addJavascriptInterface(
                GAWebAppInterface(this),
                Native.a("00003d2026ec14b16cff917001a6b848dabbac7c")
            )

            serverUrl = Native.a("00003d32e5f8184b60296a96eb828371519baf99acbfaef797a35bccf3c2fd013916b0c3")
            // The transaction segment goes straight after serverUrl with no separator, and
            // extraHeaders goes with this first request.
            var urlWithTransactionId = serverUrl+String.format(Locale.getDefault(), mTransactionId)
            mWebView!!.loadUrl(urlWithTransactionId, extraHeaders)
        } else {
            // Finishing here means nothing else runs against a missing WebView.
            finish()
        }
    }

    /**
     * Returns without change when there is no intent or no extras. If the key is present but its
     * value is null, the default value is passed to setTransactionId instead.
     */
    private fun injectData() {
        val intent = intent ?: return
        val bundle = intent.extras ?: return
        if (bundle.containsKey(Native.a("00003d1857fc00c99b2cbb799df94c1f9bb78189")))
            setTransactionId(bundle.getString(Native.a("00003d1857fc00c99b2cbb799df94c1f9bb78189"))?: Native.a("000038f797129d799cb8d56b03ae066683257743"))

    }

    /**
     * runOnUiThread lets this be called from any thread, since WebView calls must run on the UI
     * thread. The default transaction value acts as a signal to close the activity rather than as
     * a page to load.
     */
    private fun loadUrl(url : String){
        LogControl.d(TAG, Native.a("00004e7080895ca2aa557ba55494ecc7a15126fe")+url)
        if (mWebView != null){
            if (url  == Native.a("000038f797129d799cb8d56b03ae066683257743"))
                finish()
            else {
                runOnUiThread {
                    // mWebView is checked again inside the posted block because the block runs
                    // later.
                    mWebView?.run {
                        loadUrl(url)
                    }
                }
            }
        }
    }

    /**
     * CustomWebViewClient uses this overload so that server navigations are reloaded with the
     * header map. A load the app starts itself with loadUrl does not pass back through
     * shouldOverrideUrlLoading, so the reload cannot loop.
     */
    private fun loadUrl(url : String, additionalHttpHeaders : HashMap<String, String>){
        LogControl.d(TAG, Native.a("00004e7080895ca2aa557ba55494ecc7a15126fe")+url)
        if (mWebView != null){
            if (url  == Native.a("000038f797129d799cb8d56b03ae066683257743"))
                finish()
            else {
                runOnUiThread {
                    mWebView?.run {
                        loadUrl(url, additionalHttpHeaders)
                    }
                }
            }
        }
    }

    /**
     * The raw id is put into the was_pay_transaction_id format resource, so mTransactionId holds
     * the formatted string and not the bare id.
     */
    private fun setTransactionId(transactionId : String){
        LogControl.d(TAG, Native.a("00004f179a9a50d70f14cef0c5fed5cef1ca6a2339dd9cb9997b5736c546f31d0fdcccd6")+transactionId)
        mTransactionId = resources.getString(R.string.was_pay_transaction_id, transactionId)
    }


    /** Goes back if possible, quits if not  */
    override fun onBackPressed() {
        // Back first walks the page history. Only when there is none does it set RESULT_CANCELED
        // and finish.
        if (mWebView != null) {
            LogControl.d(TAG, Native.a("00004ef406f82bdb3b727a286acd544cb88e7e8a405b5333d76d309c750b5c71bc207521fcc0fea1d5ee37fe6c42972eaa765834")+ mWebView!!.canGoBack())
            try {
                if (mWebView!!.canGoBack()) {
                    mWebView!!.goBack()
                } else {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            } catch (ex: Exception) {
                // Any exception falls back to the default back behaviour, which finishes the
                // activity without setting a result here.
                LogControl.d(TAG, Native.a("00004efccfec1b842b736e51e236b4a80806008f12fd6c360741f158236b93e821143893")+ ex.toString())
                super.onBackPressed()
            }



        } else
            super.onBackPressed()
    }

    /**
     * The calls below must stay in this order, because initWebView uses what injectData and the
     * header put have set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogControl.d(TAG, Native.a("00004f1983e1e284bca386d0ab0bbe99bd41a739"))
        setContentView(R.layout.activity_washweb)

        injectData()

        // Both the header name and its value come from string resources. put replaces any earlier
        // value for the same name.
        extraHeaders.put(resources.getString(R.string.wash_pay_api_key_name), resources.getString(R.string.wash_pay_api_key_value_ops))

        initWebView()
    }

    override fun onResume() {
        super.onResume()
        // skdb.dela() runs every time the activity comes back to the foreground.
        skdb.dela()
    }

    inner class CustomWebChromeClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            val msg = consoleMessage.message()
            // One exact console message is logged and swallowed: returning true stops default
            // handling. Every other message goes to the base class.
            if (Native.a("00003ce2ae68afbd102843365364919834fee990eb0248bb9b5e1d8ca895d621f54ba8c86c45c4fdaa6646a03b38757910f9a6746678780c41e01b85b0a9023fea8ee42b") == msg) {
                LogControl.d(TAG, Native.a("00003ce3ba7e654f57ef25d19df5a653a0fa8386"))
                return true
            }

            return super.onConsoleMessage(consoleMessage)
        }


        /**
         * The alert appears as a toast and is confirmed at once, so the page script goes on
         * without waiting for the user.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            Toast.makeText(this@WashWebActivity, message, Toast.LENGTH_LONG).show()
            result.confirm()
            return true
        }

        /**
         * The dialog cannot be cancelled, so the user must press one of the two buttons, and that
         * button resolves the JsResult. The page's confirm() call waits until then.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            android.app.AlertDialog.Builder(this@WashWebActivity).setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which -> result.confirm() }
                .setNegativeButton(android.R.string.cancel) { dialog, which -> result.cancel() }
                .setCancelable(false)
                .create()
                .show()
            return true
        }

    }

    /**
     * The checks in shouldOverrideUrlLoading run in order and the first match wins. Returning true
     * means the app handled the URL and the WebView skips it; returning false lets the WebView
     * load it.
     */
    inner class CustomWebViewClient  : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // The request-based overload forwards the URL string, so both callback versions follow
            // the same rules.
            return shouldOverrideUrlLoading(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            LogControl.d(TAG, url)

            // Pages of our own server are reloaded with the extra headers
            if (url.startsWith(serverUrl)) {
                // Returning true drops the original navigation, which had no headers; loadUrl
                // posts a new load that carries extraHeaders.
                loadUrl(url, extraHeaders)
                return true
            }

            // Once the activity is finishing, every further navigation is swallowed.
            if (isFinishing)
                return true

            // A result URL closes the activity and hands the result part back to the caller
            if (url.contains(Native.a("00003ce917145cfbc4a52707be5547386d327aae"))) {
                // The search is case-sensitive and starts at index 0. If the marker is missing,
                // indexOf returns -1 and the URL falls through to the checks below.
                val indexOfResultCode = url.indexOf(Native.a("00003cea80e45a428b7b56377602c7c0f9427ee8"), 0, false)
                if (indexOfResultCode > 1) {
                    // removeRange keeps the marker and everything after it. For a 40-character URL
                    // with the marker at index 20, the extra gets the last 20 characters.
                    val resultCode = url.removeRange(0, indexOfResultCode)
                    val resultIntent = Intent()
                    resultIntent.putExtra(Native.a("00003ceb0c249e2da78a61fef48a11bd6d696979"), resultCode.toString())
                    setResult(RESULT_OK, resultIntent)
                    finish()
                    return true
                }
            }

            // intentAction is the action of every intent built below. The two prefixes take part
            // only in the check that follows.
            val schemePrefix1 = Native.a("00003c119def6b37dd10957da5638e6a0f57adc1")
            val intentAction = Native.a("00003bf2d230dbe0473bcc79aa8fa89fcdd6181b768b377f73136f4d1f28041a69acbb8d")
            val schemePrefix2 = Native.a("00003c126c7564db17c6683079e696c698d77f8d")
            // A URL qualifies only if it starts with one of the two prefixes and also contains one
            // of the two markers.
            if ((url.startsWith(schemePrefix1) || url.startsWith(schemePrefix2)) &&
                (   url.contains(Native.a("00003cec67706b11668d529cf665128d9e241da359fa0e34887178a0d9eabf971b9cdc6c")) ||
                        url.contains(Native.a("00003ced741136be7c40c4dd968f101b1c2578da305b168e831d602ad48f40d608d0708d"))
                        )
            ) {
                val intent = Intent(
                    intentAction,
                    Uri.parse(url)
                )
                return try {
                    startActivity(intent)
                    true
                } catch (e: ActivityNotFoundException) {
                    // If no app can handle the intent, returning false lets the WebView try to
                    // load the URL itself.
                    false
                }
            }

            // URLs handed over to other apps
            if (url.contains(Native.a("00003cee9c5c3c083340900fc4c00e9fb5fa7591"))
                ||
                url.contains(Native.a("00003cef1b44470ba33b66da0759f145b691f2e3"))
                ||
                url.contains(Native.a("00003cf0efdb90effbb60cf3b253261161ce2530"))
                ||
                url.contains(Native.a("00003cf15cf0c4a5765921b6ff04c88025e18c8e"))
                ||
                url.contains(Native.a("00003cf2172e03dfa1a92a86e09853bbc011eef1da164667dd89b2451f17dc73d7d69914"))
                ||
                url.contains(Native.a("00003cf3a955b8ce0b409f20cc439ae598a04a37a666c1921fea7c3f336f39c28e890d2d"))
                ||
                url.contains(Native.a("00003cf4c511308d6ce7d35e4c653ab1cfaeacac1d4974809a55f2fb6edbdd46bea1e1c4"))
                ||
                url.contains(Native.a("00003cf5170cf91b0f3d637aee0cc8fe300e3d18"))
                ||
                url.contains(Native.a("00003cf64071525c6fd2552cf4c00a26e32feb58"))
                ||
                url.contains(Native.a("00003cf7612ffdc73f1e8f23741a7057d797bce2"))
                ||
                url.endsWith(Native.a("00003cf8c400428149eb4c70b66108f8a043a806"))
                ||
                url.contains(Native.a("00003cf94d5560741ec7d06b7e5114f6853ab3f5"))
                ||
                url.contains(Native.a("00003cfa356a64039b8b81ef036813cfac8be47d"))
                ||
                url.contains(Native.a("00003cfb19fe01e23facda010efc82497fdc3f91"))
                ||
                url.contains(Native.a("00003cfc0a72152b54582c98bc6f3056ab83a273"))
                ||
                url.contains(Native.a("00003cfd21f46e46e6d775db777b02af09d7e5f7902cec50bc9facf9834f01ddd1bc34e3"))
                ||
                url.contains(Native.a("00003cfe0b3fab7cff9d2d471983f95bcb9348f7"))
                ||
                url.contains(Native.a("00003cff40a9eaabaa9a4f07dcd37320047ea94a"))
                ||
                url.contains(Native.a("00003d004e8ce2e738000ceb0a057d5966d83343"))
                ||
                url.contains(Native.a("00003d01244fce8e3ef9e16e59cb1d3086444912ad30379ff4e571a0abc2f26eb462774a9493804ed7f63deb9caa24dea1fb352d"))
                ||
                url.contains(Native.a("00003d0249229d60eed2f1115aded06cb2e3b6b0"))
                ||
                url.contains(Native.a("00003d036ed3e9dbe7f60e982db538b37744e272"))
                ||
                url.contains(Native.a("00003d04abec349440f7e4cfa62f37866b68351b"))
                ||
                url.contains(Native.a("00003d05d81c4e62388afe6d30371085f290b2ae"))
                ||
                url.contains(Native.a("00003d065d2cc07624268edbfcd3f3cb88d1f031de4d5783712c15cd1e652bd64725a44b"))
                ||
                url.contains(Native.a("00003d07287093b75718c96089f13c9a469beeda"))
                ||
                url.contains(Native.a("00003c1829633eac5fc6ff50efd2e4ff7e1118d7"))
                ||
                url.contains(Native.a("00003d0836411a060bb251b504873d77c9601c46"))
                ||
                url.contains(Native.a("00003d098b96b19b70ef07054b3a38cd85c24d8f"))
            ) {
                // URI_INTENT_SCHEME parses the URL as an intent: URI. If parsing fails,
                // ApkApp.metA() is called and false hands the URL back to the WebView.
                val intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                }
                catch (ex: URISyntaxException) {
                    val getMessage1 = Native.a("00003d0e786f4688a3ed3d31856c78e6f077105c") + url +  Native.a("000038f6f1d4ba67917bd54f06e258800037fe6d")+ ex.message
                    Native.a("00003d0f95a05a8bd5b155050488b575fe081622")
                    ApkApp.metA()
                    return false
                }

                try {
                    // URLs without this prefix are opened with a plain intent built from the raw
                    // URL, not with the parsed intent.
                    if (!url.startsWith(Native.a("00003bcf54fb0da7f84ce913ab20402ebd860324"))) {
                        val viewIntent = Intent(intentAction, Uri.parse(url))
                        startActivity(viewIntent)
                        return true
                    }
                    // A null result means no installed activity matches the parsed intent.
                    if (packageManager.resolveActivity(intent, 0) == null){
                        // No app can handle it, so open the page of its package instead
                        val packagename = intent.getPackage()
                        // With no package name nothing is launched, yet true is still returned, so
                        // the WebView does not load the URL either.
                        if (packagename != null) {
                            val packageIntent = Intent(
                                intentAction,
                                Uri.parse(Native.a("00003d0b2e20c3b7edc098c6a8743730d6e43c61d2829b42cc3ee2f2b62d1ad5975641bc") + packagename)
                            )
                            startActivity(packageIntent)
                        }
                        return true
                    }
                    // Clearing the component and selector makes the intent resolve by action, data
                    // and category, not by a component named inside the URL.
                    intent.addCategory(Native.a("00003d0c96446099a6c6b9eb6184e15d2e25452bbf8692b5c0294ddb898a663bc0fbf49557bf2bd337eed22e881e8dc8a8106cc7"))
                    intent.setComponent(null)
                    intent.setSelector(null)
                }
                catch (e: ActivityNotFoundException) {
                    val errorMessage = e.message!!
                    Native.a("00003d0d3722e9b943e1c9e53ac85452b25ae9f3")
                    ApkApp.metA()
                    e.printStackTrace()
                    return false
                }

                return try {
                    // Request code -1 asks for no result. The boolean that startActivityIfNeeded
                    // returns is ignored, and the method reports true whenever nothing is thrown.
                    startActivityIfNeeded(intent, -1)
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                }
            }
            else if (!url.startsWith(Native.a("00003d0a45b9266ce391ef0078388bcd7abd5fca"))){
                try {
                    val intent = Intent(intentAction)
                    intent.setData(Uri.parse(url))
                    startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    return false
                }
            }

            // The base implementation returns false, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url)

        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            LogControl.d(
                TAG,
                Native.a("00003ce52b981dc450ef41b554db92fe8713212194ec6c90dcace3631b6403c524fc2293") + url
            )
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            LogControl.d(
                TAG,
                Native.a("00003ce4b700bda3f7d5772ccf4dd8915efe6c971d7972fe526164eb1856379af05adf87") + url
            )

            super.onPageFinished(view, url)
        }

        /**
         * Only errors delivered through the WebResourceRequest overload are logged here, and the
         * base class then does its usual handling.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            LogControl.d(TAG, error.toString())

            super.onReceivedError(view, request, error)
        }

        /**
         * The load stays paused until handler.cancel() is called from one of the dialog buttons.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler,
            error: SslError?
        ) {
            val dialogBuilder = AlertDialog.Builder(this@WashWebActivity)
            // The payment page never loads past a certificate error: either button stops it.
            val positiveListener = DialogInterface.OnClickListener { _, _ -> handler.cancel() }
            val negativeListener = DialogInterface.OnClickListener { _, _ -> handler.cancel() }
            val errorTitle = R.string.ssl_error_title
            val errorMessage = R.string.ssl_error_message
            val positiveTxt = R.string.confirm
            val negativeTxt = R.string.cancel
            dialogBuilder.setTitle(errorTitle)
            dialogBuilder.setMessage(errorMessage)
            dialogBuilder.setPositiveButton(positiveTxt, positiveListener)
            dialogBuilder.setNegativeButton(negativeTxt, negativeListener)
            val dialog = dialogBuilder.create()
            dialog.show()
        }

    }
}
