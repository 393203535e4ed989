/*
 * Tests the three sub screens the page opens from MainActivity: a general web screen, the wash
 * payment screen and the in-app browser. Each test asks the main WebViewClient to open a screen
 * through a bridge URL. It then takes the intent MainActivity started for a result and builds the
 * sub activity from it, so extras arrive as the main screen wrote them. Helpers fake an SSL error,
 * a resource request and dialog clicks. Results go back to the main screen through the shadow's
 * receiveResult.
 */
package com.welvara.myhyundai.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import com.taltedex.Native
import com.welvara.myhyundai.AppHost
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SubScreensTest {
    private lateinit var main: MainActivity

    @Before
    fun start() {
        AppHost.startProviders()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The page asks the main screen to open a sub screen; returns the intent it started. */
    private fun open(screen: String, key: String, value: String): Intent {
        val webView = main.findViewById<WebView>(R.id.webview)
        // The bridge URL is a prefix from Native.a, the screen's class name, and one query
        // parameter whose value is Uri-encoded.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            Native.a("00003c073cf17b75587800f46a9d0b9752c4002d") + screen + "?" + key + "=" + android.net.Uri.encode(value))
        // The sub screen is built from exactly the intent the main screen started for a result.
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    private fun clickOnLatestDialog(button: Int) {
        // The dialog may be a platform AlertDialog or an androidx one; the button comes from
        // whichever it is. Idling afterwards runs the work the click posted.
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog as? AlertDialog)?.getButton(button) ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(button)).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * A minimal request where only the address and the main-frame flag vary.
     */
    private fun request(url: String, mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private fun proceedOnSslError(client: android.webkit.WebViewClient, webView: WebView): SslErrorHandler {
        // SslErrorHandler has no public constructor; ReflectionHelpers builds one so that its
        // shadow can record proceed and cancel.
        val handler = ReflectionHelpers.callConstructor(SslErrorHandler::class.java)
        // An untrusted-certificate error for localhost is raised, and the confirm button of the
        // resulting dialog is clicked.
        client.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, android.net.http.SslCertificate("localhost", "localhost", "", ""), "https://localhost/"))
        clickOnLatestDialog(DialogInterface.BUTTON_POSITIVE)
        return handler
    }

    @Test
    fun subWebLoadsItsAddressProceedsOnConfirmAndHandsItsResultBack() {
        val intent = open("SubWebActivity", Constants.EXTRA_KEY_URL, "http://localhost:8080/notice")
        val sub = Robolectric.buildActivity(SubWebActivity::class.java, intent).setup().get()
        val webView = sub.findViewById<WebView>(R.id.webview)
        ShadowLooper.idleMainLooper()
        // The loaded URL is the assertion message, so a failure shows it.
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.endsWith("http://localhost:8080/notice"))
        // On this screen a confirmed error proceeds and is not cancelled.
        proceedOnSslError(shadowOf(webView).webViewClient, webView).let { assertTrue(shadowOf(it).wasProceedCalled() && !shadowOf(it).wasCancelCalled()) }

        // A picture refused with 403 leaves the page; the page itself refused goes to the start.
        val loaded = shadowOf(webView).lastLoadedUrl
        val forbidden = WebResourceResponse("text/html", "utf-8", 403, "Forbidden", null, null)
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request("http://localhost:8080/logo.png", false), forbidden)
        // A refused sub-resource leaves the last loaded URL unchanged.
        assertEquals(loaded, shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request(loaded, true), forbidden)
        // A refused main frame makes the screen load something else.
        assertNotEquals(loaded, shadowOf(webView).lastLoadedUrl)

        // The page's location request waits for the user's answer.
        val answers = mutableListOf<Boolean>()
        shadowOf(webView).webChromeClient.onGeolocationPermissionsShowPrompt("http://localhost:8080",
            GeolocationPermissions.Callback { _, allow, _ -> answers += allow })
        // Nothing is answered until the dialog is clicked; the negative button then gives false.
        assertEquals(emptyList<Boolean>(), answers)
        clickOnLatestDialog(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(false), answers)

        sub.onBackPressed()
        assertTrue(sub.isFinishing)
        // Back finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(sub).resultCode)
    }

    @Test
    fun washPaysForItsTransactionAndReturnsTheResultAddressToTheMainPage() {
        val intent = open("WashWebActivity", Constants.KEY_INSTAWASH_TRANSACTION_ID, "T-100")
        val wash = Robolectric.buildActivity(WashWebActivity::class.java, intent).setup().get()
        val webView = wash.findViewById<WebView>(R.id.washWebview)
        // The transaction id reaches the page as a query parameter.
        assertTrue(shadowOf(webView).lastLoadedUrl.endsWith("?transactionId=T-100"))
        // The payment page loads no plain-HTTP parts and never goes on past a certificate error.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        // Even after the confirm click, this handler is cancelled and never proceeds.
        proceedOnSslError(shadowOf(webView).webViewClient, webView).let { assertTrue(!shadowOf(it).wasProceedCalled() && shadowOf(it).wasCancelCalled()) }

        // The result address is a Native.a prefix followed by "0000".
        val result = Native.a("00003cea80e45a428b7b56377602c7c0f9427ee8") + "0000"
        // A URL holding the Native.a path segment followed by the result address finishes the wash
        // screen with RESULT_OK.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "http://localhost:8080/" + Native.a("00003ce917145cfbc4a52707be5547386d327aae") + result)
        assertTrue(wash.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wash).resultCode)

        // The wash screen's result goes back to the main screen together with the intent that
        // started it; the main page then loads a URL ending in the result address.
        shadowOf(main).receiveResult(intent, shadowOf(wash).resultCode, shadowOf(wash).resultIntent)
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(MainActivity.mWebView).lastLoadedUrl.endsWith(result))
    }

    @Test
    fun theInAppBrowserLoadsItsAddressAndClosesItsPopupOnBack() {
        val intent = open("InAppBrowserActivity", Constants.EXTRA_KEY_URL, "http://localhost:8080/terms")
        val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, intent).setup().get()
        val webView = browser.findViewById<WebView>(R.id.inAppBrowserWebview)
        assertEquals("http://localhost:8080/terms", shadowOf(webView).lastLoadedUrl)

        // A WebViewTransport wrapped in a Message imitates a popup request (not a dialog, with a
        // user gesture).
        val transport = webView.WebViewTransport()
        shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true,
            android.os.Message.obtain(android.os.Handler(android.os.Looper.getMainLooper()), 0, transport))
        // The popup is added as a child view of the WebView.
        assertEquals(1, webView.childCount)
        browser.onBackPressed()
        // The first back closes the popup; only the second finishes the screen with RESULT_OK.
        assertEquals(0, webView.childCount)
        browser.onBackPressed()
        assertTrue(browser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(browser).resultCode)
    }
}
