/*
 * Hosts the app's main WebView and connects its page to native features. onCreate runs the update
 * cleanup first. It then starts the splash, Firebase Analytics, push registration and
 * ForcedTerminationService, sets up the WebView with three JavaScript bridges and cookies, the
 * debug panel and the card-service hooks, and finally handles a dynamic or notification link.
 * Navigation runs through MHWebViewClient.shouldOverrideUrlLoading: addresses under the
 * app-command prefix open a sub screen through openScreen or run a TCOEvService card job through
 * requestCard, other schemes go to openOtherApp, and job answers return to the page through
 * callJavaScriptFunction. Two fields carry state across calls: tagCallback parks a page callback
 * until an NFC tag arrives in onNewIntent, and geolocation holds the page's location prompt while
 * permission is asked.
 */
package com.welvara.myhyundai.activity

import android.Manifest
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.CookieManager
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
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import androidx.webkit.WebViewFeature
import com.google.firebase.analytics.FirebaseAnalytics
import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO
import com.alnoto.tcoev.Model.POJO.Issuer
import com.alnoto.tcoev.Model.POJO.ThirdPartyCardDAO
import com.alnoto.tcoev.Service.TCOEvService
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.straffic.cardemullib.CardService
import com.taltedex.Native
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.Constants
import com.welvara.myhyundai.common.GAID
import com.welvara.myhyundai.common.GAWebAppInterface
import com.welvara.myhyundai.common.HMGWebAppInterface
import com.welvara.myhyundai.common.MHNotificationManager
import com.welvara.myhyundai.common.MHPushResponse
import com.welvara.myhyundai.common.MHSession
import com.welvara.myhyundai.common.MyhyundaiWVBridge
import com.welvara.myhyundai.common.utils.CommonUtils
import com.welvara.myhyundai.common.utils.ConnectivityMonitor
import com.welvara.myhyundai.common.utils.LogControl
import com.welvara.myhyundai.common.utils.PrefManager
import com.welvara.myhyundai.common.utils.SplashAnimationUtil
import com.welvara.myhyundai.service.ForcedTerminationService
import com.welvara.myhyundai.service.HCEService
import java.net.URISyntaxException

/**
 * The launcher: the main WebView with the app's JavaScript bridges, the splash and the floating
 * debug view.
 */
class MainActivity : AppCompatActivity(), MHPushResponse
{
    companion object {
        /**
         * The log tag for every LogControl.d call in this class.
         */
        val TAG: String = Native.a("00003c2942f0421cea6e401358c48c687695790b")

        /**
         * The main WebView, read by the bridges and the helpers of this package.
         */
        var mWebView: WebView? = null
    }

    /****************************************************************************************************
     * Member variables
     */
    var popupWebView: WebView? = null
    // Written by MHWebChromeClient.onCreateWindow just before a popup covers the page.
    var wvScrollYBeforePopup: Int = 0
    // These three stay null until initDebugView looks them up during onCreate.
    var mErrorCodeView: EditText? = null
    var mUrlView: EditText? = null
    var mProxyLink: EditText? = null
    // This class never writes them; DebugViewDragListener is handed the activity and can reach
    // them.
    var nowX: Float = 0f
    var nowY: Float = 0f
    // One instance shared by the main WebView and the card callbacks built in onCreate and
    // requestCard; each popup gets its own MHWebViewClient instead.
    private val webViewClient = MHWebViewClient()

    /** The page's function that gets the answer for the next tagged card, while it waits for one. */
    private var tagCallback: String? = null

    /** The page's location prompt, while the location permission is asked. */
    private var geolocation: Pair<String, GeolocationPermissions.Callback>? = null

    /****************************************************************************************************
     * Override functions
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Before any stored value is read: a first start after an update clears older data.
        CommonUtils.clearApplicationDataAfterUpdate(this)
        setContentView(R.layout.activity_main)
        CommonUtils.checkGooglePlayServices(this)

        SplashAnimationUtil.startSplashAnim(this)
        CommonUtils.checkDeviceToken(this)

        GAID(this).execute()
        // Stored in the session singleton first, because the next line reads it back through !!.
        MHSession.instance.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        MHSession.instance.firebaseAnalytics!!.appInstanceId.addOnCompleteListener(FirebaseIdsListener(this))
        MHNotificationManager.getInstance(this).registerPushListener(this)
        startService(Intent(this, ForcedTerminationService::class.java))

        // Sets mWebView and starts the first page before the link handling at the end of onCreate
        // can load another address.
        initWebView()
        initDebugView()
        // Set before the card-service listeners and before any page request can reach a
        // TCOEvService job.
        TCOEvService.adminUsername = Constants.EPIT_NFC_ADMIN_USERNAME
        TCOEvService.adminPassword = Constants.EPIT_NFC_ADMIN_PASSWORD
        // Given the same webViewClient that the requestCard callbacks use.
        CardService.setOnPaymentCancelListener(CardPaymentCancelListener(webViewClient))
        CardService.setPaymentScreenChecker(PaymentScreenAlwaysChecker)

        try {
            ConnectivityMonitor(this).observe(this, NetworkStateObserver)
        } catch (e: NullPointerException) {
            // The connectivity service is looked up under a hidden name; without it there is
            // nothing to observe.
            LogControl.d(TAG, e.toString())
        }

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnFailureListener(DynamicLinkFailureHandler)
        loadNotificationLink(intent)
    }

    override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        // A local copy, so the null check and the job below see the same callback.
        val callback = tagCallback
        if (callback != null && intent.hasExtra(NfcAdapter.EXTRA_TAG))
        {
            // A card tagged while the page waits for one.
            tagCallback = null
            TCOEvService.registerThirdPartyCard(intent, thirdPartyCardCallback(callback))
            // Returning keeps the tag intent out of setIntent, so getIntent still gives the
            // previous one.
            return
        }
        // Without this, getIntent would keep returning the intent the activity was first started
        // with.
        setIntent(intent)

        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnFailureListener(DynamicLinkFailureHandler)
        loadNotificationLink(intent)
    }

    /**
     * A sub screen's result: the address it hands back (Constants.KEY_RETURN_URL) opens here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // WashWebActivity also reports under SUBWEB_ACTIVITY_REQUEST_CODE, so all three sub
        // screens land here; a returned address is followed whatever the resultCode.
        if (requestCode == Constants.SUBWEB_ACTIVITY_REQUEST_CODE || requestCode == Constants.INAPPBROWSER_RESULT_CODE)
        {
            data?.getStringExtra(Constants.KEY_RETURN_URL)?.let { loadUrl(it) }
        }
    }

    override fun onDestroy()
    {
        MHNotificationManager.getInstance(this).unregisterPushListener(this)
        // Cleared only while it still holds this activity's own view, so a WebView that another
        // MainActivity instance has since put there is kept.
        if (mWebView == findViewById<WebView>(R.id.webview)) mWebView = null
        super.onDestroy()
    }

    override fun onBackPressed()
    {
        // The popup is detached and the reference dropped on this one press, so the next press
        // walks the main history.
        if (popupWebView != null)
        {
            popupWebView!!.clearHistory()
            popupWebView!!.visibility = View.GONE
            mWebView?.removeView(popupWebView)
            popupWebView = null
        }
        else if (mWebView?.canGoBack() == true)
        {
            mWebView!!.goBack()
        }
        else
        {
            super.onBackPressed()
        }
    }

    override fun onPushReceived()
    {
        LogControl.d(TAG, MHNotificationManager.GROUP_KEY)
    }

    /****************************************************************************************************
     * Utility functions
     */
    private fun initWebView()
    {
        val webview = findViewById<WebView>(R.id.webview)
        mWebView = webview
        webview.webViewClient = webViewClient
        webview.webChromeClient = MHWebChromeClient()

        val webSetting: WebSettings = webview.settings
        webSetting.javaScriptEnabled = true
        webSetting.domStorageEnabled = true
        // Fixed at 100 so the system's font size setting doesn't rescale the page.
        webSetting.textZoom = 100
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        // With multiple windows on, window.open calls reach MHWebChromeClient.onCreateWindow
        // rather than navigating the main page.
        webSetting.setSupportMultipleWindows(true)
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // The bridges read mWebView when they are built, so it is set above.
        webview.addJavascriptInterface(MyhyundaiWVBridge(this), Constants.MYHYUNDAI_ANDROID_INTERFACE)
        webview.addJavascriptInterface(GAWebAppInterface(this), Constants.MYHYUNDAI_GA_SCRIPT_ANDROID)
        // GAWebAppInterface holds the analytics name, so this one goes under its class name.
        webview.addJavascriptInterface(HMGWebAppInterface(this), HMGWebAppInterface::class.java.simpleName)

        // Runs after mWebView is set, since setCookie only enables third-party cookies when
        // mWebView isn't null.
        setCookie()
        webview.requestFocus(View.FOCUS_DOWN)
        webview.setOnTouchListener(WebViewTouchListener())

        // When defaultDomain equals the Native.a value that loadErrorPage handles like a null url,
        // the bundled R.string.default_url loads instead.
        if (MHSession.instance.defaultDomain != Native.a("000038f797129d799cb8d56b03ae066683257743"))
        {
            webview.loadUrl(MHSession.instance.defaultDomain)
        }
        else
        {
            webview.loadUrl(resources.getString(R.string.default_url))
        }
    }

    /**
     * The floating debug view: each row shows when its switch is on in the debug screen.
     */
    private fun initDebugView()
    {
        val debugView = findViewById<View>(R.id.debug_floating_view)
        debugView.setOnTouchListener(DebugViewDragListener(this))
        findViewById<View>(R.id.debug_btn_activity).setOnClickListener(DebugActivityClickListener(this))
        findViewById<View>(R.id.debug_btn_error_code).setOnClickListener(DebugErrorCodeClickListener(this))
        findViewById<View>(R.id.debug_btn_link).setOnClickListener(DebugLinkClickListener(this))
        findViewById<View>(R.id.debug_btn_url).setOnClickListener(DebugUrlClickListener(this))
        findViewById<View>(R.id.debug_btn_proxy).setOnClickListener(DebugProxyClickListener(this))
        mErrorCodeView = findViewById(R.id.debug_et_error_code)
        mUrlView = findViewById(R.id.debug_et_url)
        mProxyLink = findViewById(R.id.debug_et_proxy)
    }

    override fun onResume()
    {
        super.onResume()
        // Rows are read again on every resume, so a switch changed in the debug screen applies on
        // return; a preference never set hides its row.
        showDebugRow(R.id.debug_row_error_code, Native.a("00004e4449c1ad0461c5b79e56e97c64e98683aac2e654a2876e87d1072d7bac4e26ea68"))
        showDebugRow(R.id.debug_row_url, Native.a("00004e4619b7d3630e1cd8d53e9c6a02e857664698d6aaea14712d3358526f76f1598be6"))
        showDebugRow(R.id.debug_row_proxy, Native.a("00004e4a3a2c36db4318ca394e65d9defe8739a47979bcfb22702cb3319f5852bd103e34"))
        showDebugRow(R.id.debug_tv_url_info, Native.a("00004e487925868b11dc1fbb28db40676da118b3a243c5a71a7cfcb373697fbc12077858"))
        // Tagged cards come to this screen while it shows.
        val mutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        // A null adapter means the device has no NFC and nothing is enabled. The SINGLE_TOP intent
        // brings each tag to this instance's onNewIntent, and null filters and tech lists take
        // every kind of tag.
        NfcAdapter.getDefaultAdapter(this)?.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), mutable), null, null)
    }

    override fun onPause()
    {
        // Foreground dispatch must be turned off before the activity leaves the foreground, hence
        // before super.onPause.
        NfcAdapter.getDefaultAdapter(this)?.disableForegroundDispatch(this)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.PERMISSION_LOCATION_REQUEST_CODE)
        {
            // Either the fine or the coarse grant counts; an empty grant array, as after an
            // interrupted request, counts as denied.
            answerGeolocation(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    /**
     * Answers the page's location prompt; where location is off, an alert says so.
     */
    private fun answerGeolocation(granted: Boolean)
    {
        // With no prompt pending, such as a second result for the same request, nothing happens.
        val (origin, callback) = geolocation ?: return
        // Cleared before answering so one prompt is never answered twice.
        geolocation = null
        // Here the permission is granted but location services are off: the alert only informs,
        // and the page still receives granted = true.
        if (granted && !CommonUtils.checkLocationEnabled(this))
        {
            AlertDialog.Builder(this)
                .setMessage(R.string.location_off)
                .setPositiveButton(R.string.confirm, LocationFailAlertConfirmListener)
                .setNegativeButton(R.string.cancel, LocationFailAlertCancelListener)
                .show()
        }
        // The third argument false keeps the decision from being retained, so the page's next
        // location request prompts again.
        callback.invoke(origin, granted, false)
    }

    private fun showDebugRow(rowId: Int, key: String)
    {
        findViewById<View>(rowId).visibility = if (PrefManager.getBoolean(this, key, false)) View.VISIBLE else View.GONE
    }

    private fun loadNotificationLink(intent: Intent?)
    {
        val link = intent?.getStringExtra(MHNotificationManager.NOTIFICATION_EXTRA_KEY)
        // Both a missing extra and the Native.a value that loadErrorPage handles like a null url
        // load nothing.
        if (link != null && link != Native.a("000038f797129d799cb8d56b03ae066683257743"))
        {
            loadUrl(link)
        }
    }

    fun loadUrl(url: String)
    {
        // Posted to the UI thread so callers on any thread can use it; on the UI thread itself
        // runOnUiThread runs it at once.
        runOnUiThread(LoadUrlRunnable(url))
    }

    fun callJavaScriptFunction(name: String, vararg args: Any?)
    {
        // Strings are JSON-quoted and everything else goes through toString, so name cb with the
        // text a"b, the number 1 and null gives cb("a\"b",1,null).
        val script = name + args.joinToString(",", "(", ")") { arg ->
            if (arg is String) org.json.JSONObject.quote(arg) else arg.toString()
        }
        // evaluateJavascript must run on the UI thread; the script's result is discarded, and with
        // no main WebView nothing runs.
        runOnUiThread { mWebView?.evaluateJavascript(script, null) }
    }

    fun setCookie()
    {
        val userIdPrefix = Native.a("00004e6933cb781654e692788dd6b28ece563d49")
        val advIdPrefix = Native.a("00004e6ab3b667aae61c5f052d7a7f974b34f899")
        val cookieSuffix = Native.a("000039ebf5ccd18f4b612af9af5bd7120fe9881d")
        val cookieManager = CookieManager.getInstance()
        // The CookieManager is one store for every WebView of the app, so this empties it for all
        // of them before the two cookies below are set.
        cookieManager.removeAllCookies(RemoveAllCookiesCallback)
        cookieManager.removeSessionCookies(RemoveSessionCookiesCallback)
        cookieManager.setAcceptCookie(true)
        // Each cookie string is a prefix, a value and the shared suffix joined together, set for
        // defaultDomain.
        cookieManager.setCookie(MHSession.instance.defaultDomain, userIdPrefix + MHSession.instance.user_pseudo_id[0] + cookieSuffix)
        cookieManager.setCookie(MHSession.instance.defaultDomain, advIdPrefix + MHSession.instance.advertisingId + cookieSuffix)
        // Skipped when setCookie runs before initWebView has set mWebView.
        if (mWebView != null) cookieManager.setAcceptThirdPartyCookies(mWebView, true)
    }

    fun setProxy(proxy: String)
    {
        // Without PROXY_OVERRIDE support in the installed WebView the call does nothing.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.PROXY_OVERRIDE))
        {
            val proxyConfig = ProxyConfig.Builder().addProxyRule(proxy).build()
            // The override applies to every WebView in the app; SetProxyRunnable runs on
            // SetProxyExecutor once it takes effect.
            ProxyController.getInstance().setProxyOverride(proxyConfig, SetProxyExecutor, SetProxyRunnable)
        }
    }

    /**
     * Called by the page through MyhyundaiWVBridge, on the bridge's thread.
     */
    fun requestNotificationPermission()
    {
        // Before Android 13 notifications need no runtime permission, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            runOnUiThread {
                // The answer reaches onRequestPermissionsResult, which acts only on the location
                // request code.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    Constants.PERMISSION_NOTIFICATION_REQUEST_CODE)
            }
        }
    }

    private fun loadErrorPage(url: String?)
    {
        // No path, or the Native.a value also tested in initWebView and loadNotificationLink,
        // falls back to the bundled R.string.ops_error_url, loaded directly rather than through
        // loadUrl.
        if (url == null || url == Native.a("000038f797129d799cb8d56b03ae066683257743"))
        {
            mWebView?.loadUrl(resources.getString(R.string.ops_error_url))
        }
        else
        {
            loadUrl(url)
        }
    }

    /**
     * A request of the page to open a sub screen, named by its class: SubWebActivity or
     * InAppBrowserActivity for an address (Constants.EXTRA_KEY_URL), WashWebActivity for a
     * transaction (Constants.KEY_INSTAWASH_TRANSACTION_ID). Their results come back to
     * onActivityResult.
     */
    private fun openScreen(request: Uri): Boolean
    {
        // Both are read for every screen; one that is absent is passed on as a null extra.
        val url = request.getQueryParameter(Constants.EXTRA_KEY_URL)
        val transactionId = request.getQueryParameter(Constants.KEY_INSTAWASH_TRANSACTION_ID)
        // The path is what comes before ? in the text after the app-command prefix, so a remainder
        // SubWebActivity?... opens SubWebActivity; any other path returns false and is tried as a
        // card job.
        when (request.path)
        {
            SubWebActivity::class.java.simpleName -> startActivityForResult(Intent(this, SubWebActivity::class.java)
                .putExtra(Constants.EXTRA_KEY_URL, url), Constants.SUBWEB_ACTIVITY_REQUEST_CODE)
            InAppBrowserActivity::class.java.simpleName -> startActivityForResult(Intent(this, InAppBrowserActivity::class.java)
                .putExtra(Constants.EXTRA_KEY_URL, url), Constants.INAPPBROWSER_RESULT_CODE)
            WashWebActivity::class.java.simpleName -> startActivityForResult(Intent(this, WashWebActivity::class.java)
                .putExtra(Constants.KEY_INSTAWASH_TRANSACTION_ID, transactionId), Constants.SUBWEB_ACTIVITY_REQUEST_CODE)
            else -> return false
        }
        return true
    }

    /**
     * A link that is not a web page goes to another app, as the sub screens' client does: an intent
     * link to its package's app (the store where that is missing), a store link to the store (this
     * app's own to its update), a phone or mail link to the app that views it. Others stay here.
     */
    private fun openOtherApp(url: String): Boolean
    {
        val uri = Uri.parse(url)
        when (uri.scheme)
        {
            "intent" ->
            {
                // A malformed intent link returns false, and the WebView then tries to load it
                // itself.
                val target = try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { return false }
                val pkg = target.`package`
                when
                {
                    // Without a package, the link's data goes to whichever app views it.
                    pkg == null -> startOtherApp(Intent(Intent.ACTION_VIEW, target.data))
                    target.dataString == null -> CommonUtils.runApp(this, pkg)
                    else -> CommonUtils.runAppWithScheme(this, pkg, target.dataString!!)
                }
            }
            "market" ->
            {
                val id = if (uri.isHierarchical) uri.getQueryParameter("id") else null
                when (id)
                {
                    packageName -> CommonUtils.updatePlaystore(this)
                    null -> startOtherApp(Intent(Intent.ACTION_VIEW, uri))
                    else -> CommonUtils.openAppPlaystore(this, id)
                }
            }
            "tel", "mailto" -> startOtherApp(Intent(Intent.ACTION_VIEW, uri))
            else -> return false
        }
        // True tells the WebView the link is handled, even when startOtherApp found no app and
        // only logged.
        return true
    }

    private fun startOtherApp(intent: Intent)
    {
        // A link no installed app can open is logged and dropped instead of ending the activity.
        try
        {
            startActivity(intent)
        }
        catch (e: ActivityNotFoundException)
        {
            LogControl.d(TAG, e.toString())
        }
    }

    /** A job's answer with no data: (1, -2), or (-1, the error code). */
    private fun codeCallback(callback: String) = { result: Unit?, error: CardServiceError?, message: String? ->
        CardDataCodeCallback(webViewClient, callback)(result?.let { CardDataDAO("", "") }, error, message)
    }

    /** A third-party card's answer: (number, payload, -2), or (placeholder, placeholder, the error code). */
    private fun thirdPartyCardCallback(callback: String) = { card: ThirdPartyCardDAO?, error: CardServiceError?, message: String? ->
        CardDataCallback(webViewClient, callback)(card?.let { CardDataDAO(it.cardNumber, it.payload) }, error, message)
    }

    /**
     * A card request from the page: app command prefix, the TCOEvService job's name, then its fields
     * and the name of the page's function that gets the answer. A missing field is answered with
     * RESULT_CODE_FALSE and its RESULT_CODE_NO_* code.
     */
    private fun requestCard(request: Uri)
    {
        // Without a callback name there is no one to answer, so the request is dropped.
        val callback = request.getQueryParameter("callback") ?: return
        // Pairs of query field and the code reported when it is absent, in the order they are
        // checked; the when below takes the slice each job needs.
        val fields = listOf("cid" to Constants.RESULT_CODE_NO_CID, "serviceCode" to Constants.RESULT_CODE_NO_SERVICE_CODE,
            "cardNumber" to Constants.RESULT_CODE_NO_CARD_NUMBER, "ciHash" to Constants.RESULT_CODE_NO_CIHASH)
        // For example, reactivateCard checks cardNumber then ciHash (indices 2 and 3),
        // readyForTaggingToEvTerminal checks only cardNumber, and jobs not listed check nothing.
        val needed = when (request.path) {
            "registerCard" -> fields
            "reactivateCard" -> fields.subList(2, 4)
            "registerThirdPartyCardByManualType" -> listOf("issuer" to Constants.RESULT_CODE_NO_TYPE, fields[2])
            "readyForTaggingToEvTerminal" -> fields.subList(2, 3)
            else -> emptyList()
        }
        // Only the first gap in list order is reported: a registerCard lacking both cid and
        // cardNumber answers RESULT_CODE_NO_CID. An empty value counts as missing.
        val missing = needed.firstOrNull { request.getQueryParameter(it.first).isNullOrEmpty() }
        if (missing != null)
        {
            callJavaScriptFunction(callback, Constants.RESULT_CODE_FALSE, missing.second)
            return
        }
        // The !! holds because every field read through value below is in its job's checked list;
        // payload is read separately and may be null.
        val value = { name: String -> request.getQueryParameter(name)!! }
        try
        {
            // A path that matches no branch starts no job and sends no answer.
            when (request.path)
            {
                "registerCard" -> TCOEvService.registerCard(value("cardNumber"), value("cid"), value("ciHash"), value("serviceCode"),
                    CardDataCallback(webViewClient, callback))
                "reactivateCard" -> TCOEvService.reactivateCard(value("cardNumber"), value("ciHash"), CardDataCodeCallback(webViewClient, callback))
                "deleteCard" -> TCOEvService.deleteCard(codeCallback(callback))
                "updateEvCardStatus" -> TCOEvService.updateEvCardStatus(CardDataMessageCallback(webViewClient, callback))
                "registerThirdPartyCardByManualType" ->
                {
                    // Matched exactly against each Issuer's NAME, case included; no match answers
                    // RESULT_CODE_NO_TYPE, the same code as a missing issuer.
                    val issuer = Issuer.values().firstOrNull { it.NAME == value("issuer") }
                    if (issuer == null) callJavaScriptFunction(callback, Constants.RESULT_CODE_FALSE, Constants.RESULT_CODE_NO_TYPE)
                    else TCOEvService.registerThirdPartyCardByManualType(issuer, value("cardNumber"), thirdPartyCardCallback(callback))
                }
                // The card comes with the next tag (onNewIntent).
                "registerThirdPartyCard" -> tagCallback = callback
                "readyForTaggingToEvTerminal" -> TCOEvService.readyForTaggingToEvTerminal(value("cardNumber"),
                    request.getQueryParameter("payload"), this, HCEService::class.java, codeCallback(callback))
                "finishedForTaggingToEvTerminal" -> TCOEvService.finishedForTaggingToEvTerminal(this, HCEService::class.java, codeCallback(callback))
            }
        }
        catch (e: IllegalStateException)
        {
            // A field of the wrong length.
            callJavaScriptFunction(callback, Constants.RESULT_CODE_FALSE, Constants.ERROR_CODE_UNKNOWN)
        }
    }

    /****************************************************************************************************
     * Inner class
     */
    inner class MHWebViewClient : WebViewClient()
    {
        /**
         * Gives code that holds only this client a way to reach the activity.
         */
        val mainActivity: MainActivity
            get() = this@MainActivity

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
        {
            LogControl.d(TAG, Native.a("00003c364408aa79cf98508f30529e2dc4176217") + url)
            // Every starting address shows in the debug URL row, popup pages included, since each
            // popup has its own MHWebViewClient.
            findViewById<TextView>(R.id.debug_tv_url_info).text = url
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String)
        {
            LogControl.d(TAG, Native.a("00003c323c2ead91c4d4fcb9b95332301e0f8408") + url)
            // Writes cookies the page set to storage, so they survive the app process being
            // killed.
            CookieManager.getInstance().flush()
            // The splash is hidden by the first page to finish; later pages, popups included, hide
            // the already hidden views again.
            findViewById<View>(R.id.splash_iv_logo_hyundai).visibility = View.GONE
            findViewById<View>(R.id.splashLoadingBar).visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
        {
            super.onReceivedError(view, request, error)
            // Only a lost connection swaps in the offline page: error -2 is
            // WebViewClient.ERROR_HOST_LOOKUP, and the description must also match
            // ERR_INTERNET_DISCONNECTED.
            if ((error?.errorCode == -2) && (error.description.toString() == Constants.ERR_INTERNET_DISCONNECTED))
            {
                loadErrorPage(MHSession.instance.local_net_error_path)
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse)
        {
            super.onReceivedHttpError(view, request, errorResponse)
            when (errorResponse.statusCode)
            {
                // 500 and 404 show the error page only when the failing request is the page's own
                // address, so a missing image on a page changes nothing.
                500, 404 -> if (view?.url.toString() == request?.url.toString()) loadErrorPage(MHSession.instance.error_url)
                // A 401 or 403 on the main frame resets the cookies, then reloads defaultDomain
                // through loadErrorPage, whose fallback applies when defaultDomain is null or the
                // Native.a value.
                401, 403 -> if (request?.isForMainFrame == true)
                {
                    setCookie()
                    loadErrorPage(MHSession.instance.defaultDomain)
                }
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean
        {
            val appCommand = Native.a("00003c073cf17b75587800f46a9d0b9752c4002d")
            // Other links go to openOtherApp, whose false lets the WebView load an ordinary web
            // address itself.
            if (!url.startsWith(appCommand)) return openOtherApp(url)
            // Cutting the prefix leaves a relative reference: its path names the screen or job and
            // its query carries the fields.
            val request = Uri.parse(url.substring(appCommand.length))
            // A path that is no screen is tried as a card job; returning true keeps the WebView
            // from loading the command address either way.
            if (!openScreen(request)) requestCard(request)
            return true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError)
        {
            AlertDialog.Builder(this@MainActivity)
                .setMessage(R.string.notification_error_ssl_cert_invalid)
                .setPositiveButton(R.string.confirm, SslProceedListener(handler))
                .setNegativeButton(R.string.cancel, SslCancelListener(handler))
                .create()
                .show()
        }
    }

    inner class MHWebChromeClient : WebChromeClient()
    {
        val mainActivity: MainActivity
            get() = this@MainActivity

        override fun onCreateWindow(view: WebView?, dialog: Boolean, userGesture: Boolean, resultMsg: Message?): Boolean
        {
            // Saved before the popup, a child of the main WebView, covers the page.
            wvScrollYBeforePopup = mWebView!!.scrollY
            popupWebView = WebView(this@MainActivity)
            // A new MHWebViewClient, so links in the popup get the same command and app handling
            // as the main page.
            popupWebView!!.webViewClient = MHWebViewClient()
            popupWebView!!.settings.javaScriptEnabled = true
            popupWebView!!.settings.domStorageEnabled = true
            popupWebView!!.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            mWebView!!.addView(popupWebView)
            // PopupWebChromeClient receives this client, whose mainActivity leads back to the
            // activity.
            popupWebView!!.webChromeClient = PopupWebChromeClient(this)
            (resultMsg!!.obj as WebView.WebViewTransport).webView = popupWebView
            // sendToTarget loads the page's new window into the popup; returning true reports that
            // a window was made.
            resultMsg.sendToTarget()
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback)
        {
            // Stored before asking so the permission result can answer it; a second prompt before
            // that answer replaces the first, which then gets no answer.
            geolocation = origin to callback
            // Only fine location counts as already granted; otherwise fine and coarse are both
            // requested, and onRequestPermissionsResult accepts either.
            if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                answerGeolocation(true)
            }
            else
            {
                ActivityCompat.requestPermissions(this@MainActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION), Constants.PERMISSION_LOCATION_REQUEST_CODE)
            }
        }

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean
        {
            // Not cancelable, and returning true makes this client own the result, so the page's
            // script waits until a button listener answers it.
            AlertDialog.Builder(this@MainActivity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, JsAlertOkListener(result))
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean
        {
            // Same waiting rule as onJsAlert, with OK and Cancel each given the result.
            AlertDialog.Builder(this@MainActivity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, JsConfirmOkListener(result))
                .setNegativeButton(android.R.string.cancel, JsConfirmCancelListener(result))
                .setCancelable(false)
                .create()
                .show()
            return true
        }

        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String?, result: JsPromptResult): Boolean
        {
            // defaultValue goes to the OK listener because the dialog shows only the message and
            // has no input field.
            AlertDialog.Builder(this@MainActivity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, JsPromptOkListener(result, defaultValue))
                .setNegativeButton(android.R.string.cancel, JsPromptCancelListener(result))
                .setCancelable(false)
                .create()
                .show()
            return true
        }
    }
}
