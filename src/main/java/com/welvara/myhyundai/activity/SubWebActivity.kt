/*
 * Runs an in-app browser: one WebView from the activity layout shows pages of the session's
 * default domain, and a second WebView is created as its child when a page opens a new window.
 * onCreate sets up the WebView, its cookies and its user agent through initWebView, then loads the
 * URL passed in the launching intent. Relative paths are resolved against MHSession's
 * defaultDomain. MHWebViewClient, shared by both WebViews, turns HTTP and network failures into
 * error pages, resets cookies on 401 or 403, and intercepts navigations: one URL prefix carries
 * commands back to the app, and other non-web links are handed to other apps as intents.
 * SubWebChromeClient builds the popup and shows native dialogs for JavaScript alerts, confirms,
 * prompts and geolocation requests, while popupWebView and returnUrl hold the state that back
 * handling and interception share.
 */
package com.welvara.myhyundai.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.apk_shield.skdb
import com.taltedex.ApkApp
import com.taltedex.Native
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.GAWebAppInterface
import com.welvara.myhyundai.common.MHSession
import com.welvara.myhyundai.common.utils.CommonUtils
import com.welvara.myhyundai.common.utils.LogControl
import com.welvara.myhyundai.common.utils.PrefManager

import java.net.URISyntaxException

/**
 * Every page load goes through loadUrl, so the absolute-or-relative decision and the main-thread
 * hop live in one place; the inner client classes reach the activity's fields and methods directly
 * because they are inner classes.
 */
class SubWebActivity : AppCompatActivity()
{
    companion object {
        /**
         * Log tag used by every LogControl call in this activity.
         */
        val TAG = SubWebActivity::class.java.simpleName
    }

    /****************************************************************************************************
     * Member variables
     */
    private var returnUrl:String = Native.a("000038f797129d799cb8d56b03ae066683257743")
    /**
     * The child WebView created in onCreateWindow; null when no popup exists, and read by
     * onBackPressed and by the returnUrl redirect in shouldOverrideUrlLoading.
     */
    private var popupWebView:WebView? = null
    /**
     * Brightness restored by setBackBrightness; a negative screenBrightness in window layout
     * params tells the window to follow the user's preferred brightness.
     */
    private var brightness:Float = -1f
    /**
     * Checked on onStop and on every page start; setBackBrightness clears it after restoring the
     * window brightness.
     */
    private var isMaxBrightness:Boolean = false



    /****************************************************************************************************
     * Override functions
     */
    override fun onCreate(savedInstanceState:Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_web)

        // Runs before any page loads, so the device token check is done by the time the first page
        // is requested.
        CommonUtils.checkDeviceToken(this)

        // initWebView must run before the intent URL is loaded: it installs the clients, settings
        // and cookies, and its own initial load of the default domain is then replaced by the
        // intent URL below.
        initWebView()

        val intent:Intent? = getIntent()

        if (intent != null) {
            // A missing extra leaves the page from initWebView showing; a relative value is
            // prefixed with defaultDomain by loadUrl.
            var url = intent.getStringExtra(Native.a("00003d156af1d79d57bcda4cf2e1261b1f2961c6"))
            if (url != null) {
                loadUrl(url)
            }
        }

        // RESULT_OK is the default result; the finish command handled in shouldOverrideUrlLoading
        // may replace it with a code taken from the page before the activity closes.
        setResult(Activity.RESULT_OK)
    }

    override fun onResume()
    {
        super.onResume()

        skdb.dela()

        // Before Lollipop, cookie syncing goes through CookieSyncManager and is started here and
        // stopped in onPause, so it runs only while the activity is in the foreground; later
        // versions use CookieManager.flush in onPageFinished instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.getInstance().startSync()
    }

    override fun onPause()
    {
        super.onPause()

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.getInstance().stopSync()
    }

    override fun onStop()
    {
        super.onStop()

        // Leaving the screen puts back the brightness saved in the brightness field, so a raised
        // brightness does not outlast the activity.
        if (isMaxBrightness) setBackBrightness()
    }

    override fun onBackPressed()
    {
        // Back closes an open popup first, then walks the main WebView's history, and only then
        // leaves the activity; a popup hidden by its own onCloseWindow is GONE and so is skipped
        // here.
        if ((popupWebView != null) && (popupWebView?.getVisibility() == View.VISIBLE))
        {
            // The popup is navigated away and its history cleared before teardown, so nothing from
            // its last page stays loaded while it is removed.
            popupWebView!!.loadUrl(Native.a("00004e797b0355db90c36cc93751a1c05b21f1d4f4343749ab8351912a9d71ae1c8e43ed"))
            popupWebView!!.clearHistory()
            popupWebView!!.setVisibility(View.GONE)
            // The popup was added as a child of the main WebView in onCreateWindow, so it has to
            // be removed from that parent before destroy is called.
            findViewById<WebView>(R.id.webview).removeView(popupWebView)
            popupWebView!!.destroy()
            // Clearing the field makes the next back press fall through to the main WebView's
            // history.
            popupWebView = null
        }
        else
        {
            if (findViewById<WebView>(R.id.webview).canGoBack() == true)
            {
                findViewById<WebView>(R.id.webview).goBack()
            }
            else
            {
                super.onBackPressed()
            }
        }
    }



    /****************************************************************************************************
     * Utility functions
     */
    private fun loadUrl(url:String)
    {
        // Accepts either an absolute URL or a path relative to defaultDomain and always loads it
        // into the main WebView, never into the popup.
        LogControl.d(TAG, Native.a("00004e7080895ca2aa557ba55494ecc7a15126fe") + url)

        val webview = findViewById<WebView>(R.id.webview)
        if (webview == null) return

        // This constant is the same value returnUrl starts with; receiving it loads the
        // default_url resource instead of building a URL from it.
        if (url == Native.a("000038f797129d799cb8d56b03ae066683257743"))
        {
            val webview = findViewById<WebView>(R.id.webview)
            if (webview != null) webview.loadUrl(resources.getString(R.string.default_url))
            return
        }

        // runOnUiThread runs the block at once when called on the main thread and posts it
        // otherwise, so callers on any thread reach the WebView on its own thread.
        runOnUiThread {
            // URLs starting with any of these four prefixes are loaded unchanged; anything else is
            // treated as relative.
            if (url.startsWith(Native.a("00003c119def6b37dd10957da5638e6a0f57adc1")) || url.startsWith(Native.a("00003c126c7564db17c6683079e696c698d77f8d")) || url.startsWith(Native.a("00003c13dca64116fc80c999aeb7f50d18484824")) || url.startsWith(Native.a("00003c2656d965f6acd57b08c5f5b5be4eccc33a")))
            {
                val webview = findViewById<WebView>(R.id.webview)
                if (webview != null) webview.loadUrl(url)
            }
            else
            {
                // Relative paths are resolved against the default domain
                val webview = findViewById<WebView>(R.id.webview)
                // For example, with defaultDomain set to a site root and url equal to
                // "app/list.html", the WebView receives the root followed directly by
                // "app/list.html"; no slash is added, so the two parts must already join
                // correctly.
                if (webview != null) webview.loadUrl(MHSession.instance.defaultDomain + url)
            }
        }
    }

    /**
     * Chooses between a bundled error page and a server error page: callFromLocal picks
     * local_error_path, otherwise error_url is used, and the ops_error_url resource is the
     * fallback when error_url is null or equals the constant.
     */
    private fun loadErrorPage(callFromLocal:Boolean)
    {
        LogControl.d(TAG, Native.a("00004ebd324ac884c9ca3af0ea116d5a8175d920fb4a7393a854686b683ec781c5a8de69") + callFromLocal)

        var url:String? = MHSession.instance.error_url
        // With callFromLocal true, error_url is ignored completely, even when it is set.
        if (callFromLocal == true)
        {
            url = MHSession.instance.local_error_path
        }
        else if ((url == null) || (url == Native.a("000038f797129d799cb8d56b03ae066683257743")))
        {
            url = resources.getString(R.string.ops_error_url)
        }
        LogControl.d(TAG, Native.a("00004ebf47e5b82f8d80ce7a47ff735c85de22abc81fdae3b9569b56ce8124464d5b8b15") + url)

        loadUrl(url!!)
    }

    /**
     * Used only for the host-lookup failure in onReceivedError; it prefers local_net_error_path
     * and falls back to the ops_error_url resource when that path is null or equals the constant.
     */
    private fun loadNetworkErrorPage()
    {
        LogControl.d(TAG, Native.a("00004ec342b722322b48e814553b42efd9a92b375501def6b924cae8f8f6312ac25c32ad"))

        var url:String? = MHSession.instance.local_net_error_path
        if ((url == null) || (url == Native.a("000038f797129d799cb8d56b03ae066683257743")))
        {
            url = resources.getString(R.string.ops_error_url)
        }
        LogControl.d(TAG, Native.a("00004ebf47e5b82f8d80ce7a47ff735c85de22abc81fdae3b9569b56ce8124464d5b8b15") + url)

        loadUrl(url)
    }

    /**
     * Sets up the main WebView in a fixed order: clients and settings, the JavaScript interface,
     * cookies, and the user agent, then an initial page load and focus handling.
     */
    private fun initWebView()
    {
        var webview:WebView? = findViewById<WebView>(R.id.webview)
        if (webview != null)
        {
            // The tag appears in the log lines of both clients and separates the main WebView from
            // the popup, which gets a different tag in onCreateWindow.
            webview.setTag(Native.a("00004f128638fbaf7eef22b839a97c6bbc741c7c"))
            webview.setWebViewClient(MHWebViewClient())

            webview.setWebChromeClient(SubWebChromeClient())

            var webSetting:WebSettings = webview.getSettings()
            webSetting.setJavaScriptEnabled(true)
            webSetting.setDomStorageEnabled(true)
            webSetting.setTextZoom(100)

            // Together with setSupportMultipleWindows, this sends window.open and target links to
            // SubWebChromeClient.onCreateWindow instead of loading them in place.
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
            webSetting.setSupportMultipleWindows(true)

            // Exposes a GAWebAppInterface bound to this activity to the page's JavaScript under
            // the name given by the constant.
            webview.addJavascriptInterface(GAWebAppInterface(this), Native.a("00003d2026ec14b16cff917001a6b848dabbac7c"))

            val userIdPrefix = Native.a("00004e6933cb781654e692788dd6b28ece563d49")
            val advIdPrefix = Native.a("00004e6ab3b667aae61c5f052d7a7f974b34f899")
            val cookieSuffix = Native.a("000039ebf5ccd18f4b612af9af5bd7120fe9881d")
            // Only the first entry of user_pseudo_id is used; initCookie builds the same two
            // cookie strings the same way, so both places must change together.
            val userIdCookie:String = userIdPrefix + MHSession.instance.user_pseudo_id[0] + cookieSuffix
            val advIdCookie:String = advIdPrefix + MHSession.instance.advertisingId + cookieSuffix
            LogControl.d(TAG, Native.a("00004eab9576184a6cf0c596ca7ad8daa0aefd165d47a28d65eaadece7c6a67412dd6174") + MHSession.instance.user_pseudo_id[0] + Native.a("00004eacca9479eb5085a49decfdec041f998e56") + MHSession.instance.advertisingId)
            // Mixed content, cookie acceptance and third-party cookies are configured only on
            // Lollipop and later; on older versions the two identity cookies are not set here and
            // reach the server only inside the user agent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)

                var cookieManager:CookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setCookie(MHSession.instance.defaultDomain, userIdCookie)
                cookieManager.setCookie(MHSession.instance.defaultDomain, advIdCookie)
                cookieManager.setAcceptThirdPartyCookies(webview, true)
            }

            // The user agent keeps the WebView's default string with one substring replaced, then
            // appends two fixed parts followed by both cookie strings and a closing semicolon.
            webSetting.setUserAgentString(webSetting.getUserAgentString().replace(Native.a("00004e36e337746b6ae276aa6bfe12911d4b4222"), Native.a("000038fcef946fbb4ae668fbac0ee5c73777aae2")) + Native.a("00004e375950d6ca584cc6c87b757a6a7449ffa3ad43bf032e0abdbddce17152c4e1f2f1") + Native.a("00004e6ecbc98444600846899d6460fb2d7eaa6e") + userIdCookie + advIdCookie + ";")
        }

        // Both branches load the same thing: defaultDomain, or the default_url resource when
        // defaultDomain equals the constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            if (MHSession.instance.defaultDomain != Native.a("000038f797129d799cb8d56b03ae066683257743"))
            {
                loadUrl(MHSession.instance.defaultDomain)
            }
            else
            {
                loadUrl(getResources().getString(R.string.default_url))
            }
        }
        else
        {
            if (MHSession.instance.defaultDomain != Native.a("000038f797129d799cb8d56b03ae066683257743"))
            {
                loadUrl(MHSession.instance.defaultDomain)
            }
            else
            {
                loadUrl(getResources().getString(R.string.default_url))
            }
        }

        webview!!.requestFocus(View.FOCUS_DOWN)
        // Requests focus on touch down and up so that tapping an input field in the page can bring
        // up the keyboard; returning false leaves the event to the WebView's normal handling.
        webview.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v:View?, event:MotionEvent?) : Boolean {
                    var action = event?.getAction()
                    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
                    {
                        if (v != null)
                        {
                            if (!v.hasFocus())
                            {
                                v.requestFocus();
                            }
                        }
                    }
                    return false
                }
              }
        );
    }

    /**
     * Reached through the app command prefix in shouldOverrideUrlLoading; it reads the installed
     * versionName and a remote config string and passes both back to the page inside a URL built
     * around them.
     */
    private fun getAppVersionInfo()
    {
        var app_version = packageManager.getPackageInfo(packageName, 0).versionName
        // FirebaseRemoteConfig.getString returns the last activated value for the key, so the
        // result depends on whatever fetch and activation happened elsewhere in the app.
        var remoteValue = FirebaseRemoteConfig.getInstance().getString(Native.a("00003d2cad9a90276d55d7ec893772b78d80656215943e3f4e4e255503c0b625bf124dc3"))
        LogControl.d(TAG, Native.a("00004e9f61a1f10d36d3d8763f831898d8589d74cb0d6db8ff22c29694123919aee5e2af")+ app_version + Native.a("00004ea084802efcb44145b9e977c625930444ad") + remoteValue)
        loadUrl(Native.a("00004ea142301b16187946d63d981b7c81b4fcfc275f48466bb4642679ad069dfe15c8b5da10cbc4768083243aff92b067102258") + app_version + Native.a("000048a5d3e8393274cc156d7fb20af6267aa97c") + remoteValue + Native.a("00003c0bfa565e384a60b31c04ad1b867b489e89"))
    }

    private fun setBackBrightness()
    {
        LogControl.d(TAG, Native.a("00004ed16bcb8246ec8e718a209500814bb31e0746347bf206a5799d951bcc4906701969") + brightness)

        // The flag is cleared before the window is updated, so a second call from onStop or
        // onPageStarted does nothing.
        isMaxBrightness = false

        val window = getWindow()
        val layoutParams = window.getAttributes()
        // Applies the saved value; with the initial -1 the window goes back to the user's
        // preferred brightness.
        layoutParams.screenBrightness = brightness
        window.setAttributes(layoutParams)
    }

    /**
     * Returns the id stored in PrefManager unless it equals the constant; otherwise it reads one
     * by platform version, stores it and returns it, and it returns null without storing anything
     * when the phone-state permission is missing.
     */
    fun readDeviceId(): String? {
        val context: Context = this
        val savedDeviceId: String = PrefManager.getDeviceId(context)
        if (!Native.a("000038f797129d799cb8d56b03ae066683257743").equals(savedDeviceId)) {
            return savedDeviceId
        }

        // Build.VERSION.SDK is the API level as text, parsed here into a number.
        val SDK_INT: Int = Integer.valueOf(Build.VERSION.SDK).toInt()
        var deviceId: String? = null
        // The ranges leave gaps: level 23 (M) itself and level 29 and above both take the final
        // else branch and read the Settings.Secure value, while levels 24 to 28 read the telephony
        // id.
        if (SDK_INT < Build.VERSION_CODES.M) {
            val wm = applicationContext.getSystemService(Native.a("00004eddf4b67fb934070b5c9c4c7bb298fe8323")) as WifiManager
            val wi = wm.connectionInfo
            // Below M the Wi-Fi MAC address is tried first, and the telephony id is read only when
            // it is null.
            deviceId = wi.macAddress
            if (deviceId == null) {
                val telephonyManager = getSystemService(Native.a("00004edcf96b66422eae590e29b49d87231ccf89")) as TelephonyManager
                if (ActivityCompat.checkSelfPermission(context, Native.a("00004ed089cff17b90f30c90e8037ec27dd8c75c4f98cf88646b7060a0451ec085779d3a7e1d5e5cedf0a53b86fdc9114375ebea")) != PackageManager.PERMISSION_GRANTED) {
                    return null
                }
                deviceId = telephonyManager.deviceId
                ApkApp.metA()
            }

        } else if (SDK_INT > Build.VERSION_CODES.M && SDK_INT < Build.VERSION_CODES.Q) {
            val telephonyManager = getSystemService(Native.a("00004edcf96b66422eae590e29b49d87231ccf89")) as TelephonyManager
            if (ActivityCompat.checkSelfPermission(context, Native.a("00004ed089cff17b90f30c90e8037ec27dd8c75c4f98cf88646b7060a0451ec085779d3a7e1d5e5cedf0a53b86fdc9114375ebea")) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
            deviceId = telephonyManager.deviceId
            ApkApp.metA()
        } else {
            deviceId = Settings.Secure.getString(this.contentResolver, Native.a("00003d9acda35a5afc5d587cd4bd90120521392f"))
            ApkApp.metA()
        }
        // Whatever was found, null included, is written back, so the branch lookup runs again only
        // while the stored value still equals the constant.
        PrefManager.setDeviceId(context, deviceId)
        return deviceId
    }

    /* 키보드를 강제로 올린다. */
    fun showKeyboard() {
        // Inside apply, getSystemService resolves to the activity's Context method and this is the
        // WebView, so the input method is asked to show the keyboard for the WebView.
        findViewById<WebView>(R.id.webview)?.apply {
            val imm = getSystemService(Native.a("00004ee8e5c97d1ae0c89a50ac63f087e6c726cf")) as InputMethodManager
            imm.showSoftInput(this, 0)
        }
    }

    /* 키보드를 강제로 내린다. */
    fun hideKeyboard() {
        // Hides the keyboard using the WebView's window token; nothing happens when the WebView is
        // missing from the layout.
        findViewById<WebView>(R.id.webview)?.apply {
            val imm = getSystemService(Native.a("00004ee8e5c97d1ae0c89a50ac63f087e6c726cf")) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0, null)
        }
    }

    /**
     * Called on a main-frame 401 or 403: all cookies and session cookies are removed and the two
     * identity cookies from initWebView are set again on defaultDomain.
     */
    fun initCookie()
    {
        val userIdPrefix = Native.a("00004e6933cb781654e692788dd6b28ece563d49")
        val advIdPrefix = Native.a("00004e6ab3b667aae61c5f052d7a7f974b34f899")
        val cookieSuffix = Native.a("000039ebf5ccd18f4b612af9af5bd7120fe9881d")
        val userIdCookie:String = userIdPrefix + MHSession.instance.user_pseudo_id[0] + cookieSuffix
        val advIdCookie:String = advIdPrefix + MHSession.instance.advertisingId + cookieSuffix

        val webview = findViewById<WebView>(R.id.webview)
        if (webview != null)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                var cookieManager:CookieManager = CookieManager.getInstance()
                // removeAllCookies and removeSessionCookies finish asynchronously, and their
                // callbacks only write a log line.
                cookieManager.removeAllCookies { LogControl.d(TAG, Native.a("00003c22e27c4e8e144577bb085514ca28c3111b170275bf8fee961236bb7f699f03dc5f")) }
                cookieManager.removeSessionCookies { LogControl.d(TAG, Native.a("00003c236789b1fb4f36bb4e15665799bc7a0ff778489e122350c23c2ce784d61689e8e2")) }
                cookieManager.setAcceptCookie(true)
                cookieManager.setCookie(MHSession.instance.defaultDomain, userIdCookie)
                cookieManager.setCookie(MHSession.instance.defaultDomain, advIdCookie)
                cookieManager.setAcceptThirdPartyCookies(webview, true)
            }
        }
    }


    /****************************************************************************************************
     * Inner class
     */
    inner class MHWebViewClient : WebViewClient()
    {
        /**
         * Every navigation in either WebView ends any raised brightness before the new page
         * starts.
         */
        override fun onPageStarted(view:WebView, url:String, favicon:Bitmap?)
        {
            LogControl.d(TAG, Native.a("00003c364408aa79cf98508f30529e2dc4176217") + view.getTag() + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + url)

            super.onPageStarted(view, url, favicon)

            if (isMaxBrightness) setBackBrightness()
        }

        /**
         * Persists cookies once a page finishes, then checks the finished URL for two login
         * markers from MHSession.
         */
        override fun onPageFinished(view:WebView, url:String)
        {
            LogControl.d(TAG, Native.a("00003c323c2ead91c4d4fcb9b95332301e0f8408") + view.getTag() + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + url)

            // sync before Lollipop and flush after both write the in-memory cookie store to
            // storage, so cookies set by the page survive a restart.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                CookieSyncManager.getInstance().sync()
            else
                CookieManager.getInstance().flush()

            // A URL containing loginErrUrl makes the app load a page built around defaultDomain.
            if (url.contains(MHSession.instance.loginErrUrl))
            {
                var errorPage = Native.a("00003c34c3a8baaab2c90f62ace2655aa029ff8922843c14e2a6890277daa5513ceb808b79f211c15aea8571e3c9daf03c215cd3059b1afd9b21f856f5e7af304312c36737d2c90d97a371f4aa394eaf5b0c19387cff5b69cfa1f66f526368facbfc1352") + MHSession.instance.defaultDomain + Native.a("00003c35cae428511a9f148d06b103beda7ed488f625254879ceaa6166bd7a0550062479b8c36bf9ac81bd438887646e65b526784bcccc20ad636cf93a31997361ae4862dec4351e36a4ce739d1ff9c645c7d831")

                loadUrl(errorPage)
            }

            // This check is separate from the one above, so a URL matching both markers triggers
            // two loads, and the later one wins.
            if (url.contains(MHSession.instance.login_url_domain))
            {
                var nextUrl = Native.a("00003bfcc3a8baaab2c90f62ace2655aa029ff8922843c14e2a6890277daa5513ceb808b79f211c15aea8571e3c9daf03c215cd38b750810251d56dd8902a53b653e816f1b23936878ed542343a82ec1e0451c3507f0386529bec3c5daf85dffe21f9d9e5d523a78cca02b0e08086c8351d80ec37285e62337393bb854316d0ca3a42dd587a3339daf1f67c6372d57d9ce9c3cd2fb19a599e6e4a724db5ab57f8f27947c841dd2c05a657ee0bf7da6e4ad8e33fa796ed593b107d826807aaa855945c1072c7f7021a08a33328351488140bc288055b5bb4fd00f8f04ee31e476245c71362fa41e2d8433463d89623a10848cd1ac17f4d1c7dd943aeb980ced4133f3ed4c7fc569d72e27ca1c2d4c88e333b589e283cb28d885d766c6d8d0af0d4005af931c3d05778e32bfb0213082aaa4c9dea1669460106f3f930d589d90a77134da29")
                loadUrl(nextUrl)
            }

            super.onPageFinished(view, url)
        }

        /**
         * Only a failure with code -2, WebViewClient.ERROR_HOST_LOOKUP, together with an exact
         * description match leads to the network error page; every other error is only logged.
         */
        override fun onReceivedError(view:WebView?, request:WebResourceRequest?, error:WebResourceError?)
        {
            super.onReceivedError(view, request, error)

            LogControl.d(TAG, Native.a("00003bfdc3d146ec789004265a1624744ebe5ec855992252840a4656e7ae93faad087e0a") + error?.getErrorCode() + Native.a("00003bfe2abc3f117f1703f203ffffb16d312997") + error?.getDescription())

            if ((error?.getErrorCode() == -2) && (error?.getDescription().toString() == Native.a("00003bff9a48314829b464f5cf1cc500df75fdeaed05b550678cda510c4514b256d4554b")))
            {
                loadNetworkErrorPage()
            }
        }

        /**
         * Maps HTTP status codes to recovery actions; codes not listed below are only logged.
         */
        override fun onReceivedHttpError(view:WebView?, request:WebResourceRequest?, errorResponse:WebResourceResponse)
        {
            super.onReceivedHttpError(view, request, errorResponse)

            var statusCode = errorResponse.getStatusCode()
            var url = request?.getUrl().toString()
            LogControl.d(TAG, Native.a("00003c00e0a26e9481499a3fe7b7f90c46fb6a4987890eaf2bf1eecaa45b76203cccaf15") + statusCode + Native.a("00003c0140c24a168174d89bf34f8a3391b61294") + request?.getUrl() + Native.a("00003c021d1789e523d6146783c55487eed127d3af4164486ae016a2916a28c2c40cfcbc") + view?.getUrl())

            when (statusCode)
            {
                // The error page replaces a 500 or 404 only when the failing URL is the page the
                // view is showing, so failed images or scripts do not take over the screen.
                500, 404 ->
                {
                    if (view?.getUrl().toString() == url)
                    {
                        loadErrorPage(false)
                    }
                }

                // For a main-frame 403 or 401 the cookies are rebuilt and defaultDomain is loaded
                // again; sub-resource responses with these codes are ignored.
                403 ->
                {
                    if (request?.isForMainFrame == true)
                    {
                        initCookie()
                        loadUrl(MHSession.instance.defaultDomain)
                    }
                }

                401 ->
                {
                    if (request?.isForMainFrame == true)
                    {
                        initCookie()
                        loadUrl(MHSession.instance.defaultDomain)
                    }
                }
            }
        }

        /**
         * The handler stays pending until the user presses a button: confirm calls proceed and
         * cancel calls cancel.
         */
        override fun onReceivedSslError(view:WebView, handler:SslErrorHandler, error:SslError)
        {
            val builder = AlertDialog.Builder(this@SubWebActivity)
            builder.setMessage(R.string.notification_error_ssl_cert_invalid)
            builder.setPositiveButton(R.string.confirm, object : DialogInterface.OnClickListener {
                override fun onClick(di:DialogInterface, i:Int) {
                    handler.proceed()
                }
            })
            builder.setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                override fun onClick(di:DialogInterface, i:Int) {
                    handler.cancel()
                }
            })

            val dialog = builder.create()
            dialog.show()
        }

        /**
         * Handles navigations in three stages: a return redirect that uses returnUrl, the app
         * command prefix, and then web links (loaded in place) versus other schemes (sent to other
         * apps).
         */
        override fun shouldOverrideUrlLoading(view:WebView?, url:String) : Boolean
        {
            LogControl.d(TAG, Native.a("00003c3b4c7b153d8571f1c135589dd6c55c6179a92b0caeb05a8c77ed2f7b0105bef569") + view?.getTag() + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + url)

            // The redirect runs only when the URL contains one of three markers and returnUrl
            // differs from the constant it starts with.
            if ((url.contains(Native.a("00003c3c2c691c317622c25129235de612512e64"))) || (url.contains(Native.a("00003c3d2657f0cea80d47eed6a92f6bb93e0a4a55fd1d7a6452cf1200b302de17bc7c99"))) || (url.contains(Native.a("00003c3e43789bcfc17a2336b473caab31e4e4d4eafdd9d7a66c8ec8ff67fbb9634fe505"))))
            {
                if (returnUrl != Native.a("000038f797129d799cb8d56b03ae066683257743"))
                {
                    // The query parameter's value is appended to returnUrl with one of two
                    // separators, chosen by whether returnUrl already contains a marker; a missing
                    // value, or one equal to the constant, loads returnUrl unchanged.
                    val queryValue:String? = Uri.parse(url).getQueryParameter(Native.a("00003c3f67862127502bbbfbe4ece2fc6349be03"))
                    if ((queryValue != null) && (queryValue != Native.a("000038f797129d799cb8d56b03ae066683257743")))
                    {
                        if (returnUrl.contains(Native.a("00003c40825ff078a66122885f32a9dd40f1905b")))
                        {
                            loadUrl(returnUrl + Native.a("00003c41db378af45e4f37eb513b8528ba6173ae") + queryValue)
                        }
                        else
                        {
                            loadUrl(returnUrl + Native.a("00003c42ffbfb548d34c28ec0316ca3e19e262e6") + queryValue)
                        }
                    }
                    else
                    {
                        loadUrl(returnUrl)
                    }

                    // History is cleared so Back does not step back into the pages that led to the
                    // redirect.
                    findViewById<WebView>(R.id.webview).clearHistory()

                    // returnUrl is reset after one use, so later navigations skip this redirect
                    // until it is set again.
                    returnUrl = Native.a("000038f797129d799cb8d56b03ae066683257743")
                    popupWebView?.clearHistory()
                    popupWebView?.setVisibility(View.GONE)
                    popupWebView = null

                    return true
                }
            }

            // URLs with this prefix are commands to the app and are never loaded; the method
            // returns true for them even when none of the sub-prefixes match.
            if (url.startsWith(Native.a("00003c073cf17b75587800f46a9d0b9752c4002d")))
            {
                val uri:Uri = Uri.parse(url)

                if (url.startsWith(Native.a("00003c835e1cc6a052e9c130e087f98cea6366c78eea5c3c0787ff5edebc34b1acf4881b")))
                {
                    getAppVersionInfo()
                }
                else if (url.startsWith(Native.a("00003c4b0e4a5e976feda26c7cf5a0aeef4d05285ba817776fc0c9f38379b549f8cd1b95")))
                {
                    // The id goes back to the page inside a URL; a null id is joined into it as
                    // the text null.
                    var deviceId = readDeviceId()

                    loadUrl(Native.a("00003c4c42301b16187946d63d981b7c81b4fcfc0d0ea90f245a7eb278c5061a94a9c308") + deviceId + Native.a("00003c0bfa565e384a60b31c04ad1b867b489e89"))
                }
                else if (url.startsWith(Native.a("00003cbdeddf7a70de88f19712a17e3fb6d42ee98fa72bef119a68061d6d36b1c9260555")))
                {
                    showKeyboard()
                }
                else if (url.startsWith(Native.a("00003cbe23cde5cbf4c7a5c7ac11090c455b8c767370e58353d83ffb3279d3a513b08ccc")))
                {
                    hideKeyboard()
                }
                else if (url.startsWith(Native.a("00003cdede07536d54958db96ce73e72f7151c9523aa67fee76a4e3feee7917a18bbe4e9")))
                {
                    // The result code comes from a query parameter; for example, a value of 5
                    // becomes setResult(5), while text that toInt cannot parse throws and is
                    // caught, so the RESULT_OK set in onCreate stays.
                    try
                    {
                        val resultCode = CommonUtils.getEmptyStringIfNull(uri.getQueryParameter(Native.a("00003cdfbc6fd9f373f13b6afa06b1053f1d2bbf")))
                        setResult(resultCode.toInt())
                    }
                    catch (e: Exception)
                    {
                        // An unparsable result code keeps the current result
                    }

                    // finish runs whether or not the code parsed, so this command always closes
                    // the activity.
                    finish()
                }

                return true
            }
            else
            {
                // URLs with these three prefixes return false, which lets the WebView load them
                // itself.
                if (url.startsWith(Native.a("00003c119def6b37dd10957da5638e6a0f57adc1")) || url.startsWith(Native.a("00003c126c7564db17c6683079e696c698d77f8d")) || url.startsWith(Native.a("00003c13dca64116fc80c999aeb7f50d18484824")))
                {
                    return false
                }

                val intent:Intent

                try
                {
                    // Parses the URL as an intent URI; a malformed one is reported to Crashlytics
                    // and handed back to the WebView by returning false.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                }
                catch (e:URISyntaxException)
                {
                    FirebaseCrashlytics.getInstance().recordException(e)

                    return false
                }

                // Only the parsed intent's data string is carried over: a new intent is built with
                // a fixed action and that data, so the parsed intent's own action, extras and
                // component are not used.
                var parsedUri:Uri = Uri.parse(intent.getDataString())

                var actionStr = Native.a("00003bf2d230dbe0473bcc79aa8fa89fcdd6181b768b377f73136f4d1f28041a69acbb8d")
                var innerIntent:Intent = Intent(actionStr, parsedUri)
                try
                {
                    startActivity(innerIntent)
                }
                catch (e:ActivityNotFoundException)
                {
                    FirebaseCrashlytics.getInstance().recordException(e)

                    if (url.startsWith(Native.a("00003c15abe831d60dc902a6b66df7ff9abc6734")))
                    {
                        try
                        {
                            // getPackageInfo throws NameNotFoundException when the package is
                            // missing, and only then is the fixed address opened.
                            getPackageManager().getPackageInfo(Native.a("00003c178a311888c6f4176f9122433853169bd242e614e16786038a901d94d10e6914d6"), 0)
                        }
                        catch (ex: PackageManager.NameNotFoundException)
                        {
                            FirebaseCrashlytics.getInstance().recordException(ex)

                            var intent = Intent(actionStr, Uri.parse(Native.a("00003c162d59fdcda5cd0b9750532e34bbefd3c41c79decfd47fa89fdd795cf75da55df6f92fb442c46506985c47c447b3ab1c2a")))
                            startActivity(intent)
                        }
                    }
                    else if (url.contains(Native.a("00003c1829633eac5fc6ff50efd2e4ff7e1118d7")))
                    {
                        try
                        {
                            // The URL is parsed again only to test it; on success one fixed
                            // address is opened, and on a URISyntaxException a different fixed
                            // address is opened.
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            var mIntent = Intent(actionStr).apply {
                                data = Uri.parse(Native.a("00003c19244fce8e3ef9e16e59cb1d3086444912180117d9d71a9541604ddc92f8c1a76bc748f81418ddbf949bce9652b9de8475"))
                            }
                            startActivity(mIntent)
                        }
                        catch (ex: URISyntaxException)
                        {
                            FirebaseCrashlytics.getInstance().recordException(ex)

                            var intent = Intent(actionStr, Uri.parse(Native.a("00003c162d59fdcda5cd0b9750532e34bbefd3c41c79decfd47fa89fdd795cf75da55df6f92fb442c46506985c47c447b3ab1c2a")))
                            startActivity(intent)
                        }
                    }
                    else
                    {
                        try
                        {
                            val targetPackage = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getPackage()
                            val installer = Intent(actionStr)
                            // targetPackage!! throws when the intent URI names no package; the
                            // general catch reports that exception, like any failure to start the
                            // activity, and nothing is opened.
                            installer.data = Uri.parse(Native.a("00003c1a2e20c3b7edc098c6a8743730d6e43c6137694936791ce3377e2cc2530498e164") + targetPackage!!)
                            startActivity(installer)
                        }
                        catch (ex: Exception){
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }

                // Any non-web URL that parsed as an intent is consumed here, whether or not an app
                // was found, so the WebView never tries to load it.
                return true
            }
        }
    }

    /**
     * Creates the popup WebView for windows the page opens and answers JavaScript dialogs and
     * geolocation requests with native dialogs.
     */
    inner class SubWebChromeClient : WebChromeClient()
    {
        /**
         * Only one popup exists at a time: the main WebView's child views are removed and any
         * previous popup is destroyed before a new one is built.
         */
        override fun onCreateWindow(view:WebView?, dialog:Boolean, userGesture:Boolean, resultMsg:Message?): Boolean
        {
            LogControl.d(TAG, Native.a("00003c2bf526d37f3c557a8f4f8e73bdb59c323f52d887f46e20cc3668c7bb917fbd9846abea40440af714e37cfe95369aedfa89"))

            findViewById<WebView>(R.id.webview).removeAllViews()
            popupWebView?.destroy()
            popupWebView = WebView(this@SubWebActivity)
            popupWebView!!.setTag(Native.a("00003bd8991abcc0bc048734ab5c45f3417b0861"))
            // The popup shares the MHWebViewClient logic, so its navigations pass through the same
            // interception and error handling as the main WebView.
            popupWebView!!.setWebViewClient(MHWebViewClient())
            popupWebView!!.getSettings().setJavaScriptEnabled(true)
            popupWebView!!.getSettings().setDomStorageEnabled(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                popupWebView!!.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
                var cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(popupWebView, true)
            }
            // The popup fills its parent and is added as a child of the main WebView, covering the
            // page beneath it.
            popupWebView!!.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
            findViewById<WebView>(R.id.webview).addView(popupWebView)
            popupWebView!!.setWebChromeClient(object : WebChromeClient()
            {
                // Closing from the page hides the popup and removes it from its parent but leaves
                // popupWebView set; onBackPressed then sees it as GONE and works on the main
                // history.
                override fun onCloseWindow(window:WebView)
                {
                    LogControl.d(TAG, Native.a("00003bd5ed96b8e6761763f18474c93b103d83e2a6677f25dd272568a8b79627f56b6be4"))
                    window.setVisibility(View.GONE)
                    findViewById<WebView>(R.id.webview).removeView(window)
                }
            });

            (resultMsg!!.obj as WebView.WebViewTransport).setWebView(popupWebView)
            // Sending the message after setWebView hands the new WebView to the page that asked
            // for the window; returning true marks the request as handled.
            resultMsg.sendToTarget()

            return true
        }

        override fun onCloseWindow(window:WebView)
        {
            // Only logged; the main WebView is never closed or hidden from here.
            LogControl.d(TAG, Native.a("00003ce00df3f0b1d0f08055036f3be5acfde182dbd6136da6ba2ab4b5ab27a945937065b3f5ada0c6232cdfe36ebd494a6f66ee"))
        }

        // 웹편에서 window.confirm 사용시 콜백
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            LogControl.d(TAG, Native.a("00003c2d23cd76da3b6cc125adb04eb84629c8b7649425d78184681d299267eccffcdb1c") + view.getTag() + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + message)

            // Returning true means the app owns the JsResult and must call confirm or cancel on it
            // exactly once; setCancelable(false) leaves the two buttons as the only way out, so
            // the page's call always gets an answer.
            AlertDialog.Builder(this@SubWebActivity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                .setNegativeButton(android.R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which -> result.cancel() })
                .setCancelable(false)
                .create()
                .show()

            return true
        }

        // 웹편에서 window.prompt 사용시 콜백
        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {

            LogControl.d(TAG, Native.a("00003c2e23cd76da3b6cc125adb04eb84629c8b704b378ff54fe0f4a29848108ea28ba0d") + view.getTag() + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + message)

            // The dialog has no text field, so confirming always returns the page's own
            // defaultValue and cancelling returns nothing.
            AlertDialog.Builder(this@SubWebActivity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> result.confirm(defaultValue) })
                .setNegativeButton(android.R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which -> result.cancel() })
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            LogControl.d(TAG, Native.a("00003c2c23cd76da3b6cc125adb04eb84629c8b76a64aaff8a377d5fafa384d3cf462089") + view.getTag() + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + message + Native.a("000038cf10b3dc4753e13f7a8d96b8681519ed9a") + url)

            // The only button confirms, so the page's alert call always returns after the user
            // presses OK.
            AlertDialog.Builder(this@SubWebActivity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> result.confirm() })
                .setCancelable(false)
                .create()
                .show()

            return true
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
            LogControl.d(TAG, Native.a("00003bdc23cd76da3b6cc125adb04eb84629c8b7e60e0299ed179fea84c21cc46212cd9543a15e008cebc5d24ca28d5abe087d321c54d39e9c61048dcefe71061b9b916f") + origin)
            // The dialog is shown after calling super; its OK and cancel answers pass false as the
            // retain argument, so the choice is not remembered for that origin.
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            // The user answers for each origin, each time it asks.
            AlertDialog.Builder(this@SubWebActivity)
                .setMessage(getString(R.string.location_prompt, origin))
                .setPositiveButton(android.R.string.ok,
                    DialogInterface.OnClickListener { dialog, which -> callback.invoke(origin, true, false) })
                .setNegativeButton(android.R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which -> callback.invoke(origin, false, false) })
                .setCancelable(false)
                .create()
                .show()
        }

        override fun onGeolocationPermissionsHidePrompt() {
            // Only logs and calls super; a prompt dialog already on screen is not closed here.
            LogControl.d(TAG, Native.a("00003bdb23cd76da3b6cc125adb04eb84629c8b7e60e0299ed179fea84c21cc46212cd956d4c07cfe7e930864a1f502ecf9efba0fd6f04df214876cb4d48022f2fd98207"))
            super.onGeolocationPermissionsHidePrompt()

        }
    }
}
