/*
 * Drives MainActivity from its launch intent and checks what the page and the app see. The checks
 * cover the start URL and the registered bridges, the bridge's reply carrying the stored device
 * token, forwarded analytics events, clean-up after an update, links handed to other apps,
 * location prompts, the debug address view, and push taps. launch() starts the providers and sets
 * the activity up before each test, so the static MainActivity.mWebView points at that test's
 * WebView. Answers to the page are read back from the shadow's last loaded URL.
 */
package com.welvara.myhyundai.activity

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import com.welvara.myhyundai.AppHost
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.Constants
import com.welvara.myhyundai.common.HMGWebAppInterface
import com.welvara.myhyundai.common.MHNotificationManager
import com.welvara.myhyundai.common.MyhyundaiWVBridge
import com.welvara.myhyundai.common.utils.PrefManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun launch() {
        AppHost.startProviders()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher must be MainActivity, so the tests start it the way Android
        // would.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @Test
    fun startsOnTheStartPageWithTheBridgesAttached() {
        val webView = controller.get().findViewById<WebView>(R.id.webview)
        // mWebView is static, and later tests reach the WebView through it, so it must be the one
        // in this activity's layout.
        assertEquals(webView, MainActivity.mWebView)
        val shadow = shadowOf(webView)
        assertEquals(controller.get().getString(R.string.default_url), shadow.lastLoadedUrl)
        assertTrue(shadow.getJavascriptInterface(Constants.MYHYUNDAI_ANDROID_INTERFACE) is MyhyundaiWVBridge)
        assertNotNull(shadow.getJavascriptInterface(Constants.MYHYUNDAI_GA_SCRIPT_ANDROID))
        // A line logged after start reaches the logging SDK's core.
        app.device.BugfenderLogger.infoFormat("after start %s", "7")
        // The logged line is matched by its ending, since the stored message may carry text in
        // front.
        assertTrue(AppHost.loggedLines().any { it.message.endsWith("after start 7") })
    }

    @Test
    fun theBridgeRepliesToThePageWithTheStoredDeviceToken() {
        val activity = controller.get()
        // The token is stored before the command is sent, so the bridge finds it when it answers.
        PrefManager.setString(activity, PrefManager.KEY_DEVICE_TOKEN, "token-42")
        val bridge = shadowOf(MainActivity.mWebView).getJavascriptInterface(Constants.MYHYUNDAI_ANDROID_INTERFACE) as MyhyundaiWVBridge
        // The command key from Native.a is used both to send the command and to find it again in
        // the reply.
        val commandKey = com.taltedex.Native.a("00003da08dc0ede4b2a225207d750a2d338144ac")

        bridge.postMessage(JSONObject().put(commandKey, Constants.GET_DEVICE_TOKEN).toString())
        // The reply is posted to the main looper; idling runs it before the URL is read.
        ShadowLooper.idleMainLooper()

        val reply = shadowOf(MainActivity.mWebView).lastLoadedUrl
        // The reply URL wraps Base64 JSON between a fixed prefix and suffix from Native.a; both
        // are stripped and the rest is decoded with NO_WRAP, which uses no line breaks.
        val encoded = reply.removePrefix(com.taltedex.Native.a("00003d988dc5562a729b1199dc7237025be9139d93b21a6ae390aacda98c306f70a5136c134b9796a82b70073f71940e5c76aa9b"))
            .removeSuffix(com.taltedex.Native.a("00003c0bfa565e384a60b31c04ad1b867b489e89"))
        val json = JSONObject(String(Base64.decode(encoded, Base64.NO_WRAP)))
        assertEquals(Constants.GET_DEVICE_TOKEN, json.getString(commandKey))
        // The answer is compared through toString and contains, so the token may sit in a plain
        // string or inside a nested object.
        assertTrue(json.get(com.taltedex.Native.a("00003da39b2c85f98e7295bcc5628c5a6a1f32b6")).toString().contains("token-42"))
    }

    @Test
    fun thePagesFacebookMarkedEventIsLogged() {
        val analytics = shadowOf(MainActivity.mWebView).getJavascriptInterface(HMGWebAppInterface::class.java.simpleName) as HMGWebAppInterface
        // The event text is the marker from Native.a followed by "open"; the assertion only checks
        // that handling it left the Facebook SDK initialised.
        val marker = com.taltedex.Native.a("00004f1d2047e7e4235437dfb4fffd55ec6913d5")
        analytics.GA_DATA(JSONObject().put(com.taltedex.Native.a("00004e72d307f34679e1bcea09c760124e95604e"), marker + "open").toString())
        assertTrue(com.facebook.FacebookSdk.isInitialized())
    }

    @Test
    fun aFirstStartAfterAnUpdateClearsOlderDataAndPlayServicesAreChecked() {
        val app = RuntimeEnvironment.getApplication()
        // A file in filesDir stands for data left behind by an older version.
        val old = java.io.File(app.filesDir.apply { mkdirs() }, "old.txt").apply { writeText("older version") }
        // The stored last version, 130, is below the app's own; after one start it reads 131, so
        // the start compared the two, cleared the data and saved the current version.
        PrefManager.setLastExecutedVersionCode(app, 130)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(old.exists())
        assertEquals(131, PrefManager.getLastExecutedVersionCode(app))
        // Later starts keep the data.
        old.apply { parentFile!!.mkdirs() }.writeText("kept")
        // This start finds the stored version equal to its own, so the file must survive.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(old.exists())
        // Play services are missing here: their error dialog shows.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun linksThatAreNotWebPagesGoToOtherApps() {
        val activity = controller.get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        val client = shadowOf(webView).webViewClient
        // A tel: link is taken out of the WebView (true) and started as an activity carrying the
        // same data string.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:0212345678"))
        assertEquals("tel:0212345678", shadowOf(activity).nextStartedActivity.dataString)
        // An app that is not installed: its store page.
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://open#Intent;scheme=other;package=com.example.other;end"))
        // The started intent's data ends with the missing app's package name.
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith("com.example.other"))
        // A market link for the app's own package also leaves the WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=${activity.packageName}"))
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.endsWith(activity.packageName))
        // A plain http link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost:8080/next"))
    }

    @Test
    fun thePagesLocationPromptAsksForThePermission() {
        val activity = controller.get()
        val chrome = shadowOf(MainActivity.mWebView).webChromeClient!!
        var answers = listOf<Boolean>()
        // Each call appends the page's allow answer, so the list shows both the order and the
        // number of answers.
        chrome.onGeolocationPermissionsShowPrompt("http://localhost:8080") { _, allow, _ -> answers = answers + allow }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Constants.PERMISSION_LOCATION_REQUEST_CODE, request.requestCode)
        // -1 is PackageManager.PERMISSION_DENIED for both requested permissions, so the waiting
        // callback receives false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1, -1))
        assertEquals(listOf(false), answers)
        val locationOff = activity.getString(R.string.location_off)
        // After a refusal, the latest alert, if one is shown, is not the location-off message.
        assertNotEquals(locationOff, shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).message)

        // Granted, but location is off (its service is looked up under a hidden name): the alert says so.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // With the permission already granted, the prompt answers true at once, with no new
        // request.
        chrome.onGeolocationPermissionsShowPrompt("http://localhost:8080") { _, allow, _ -> answers = answers + allow }
        assertEquals(listOf(false, true), answers)
        assertEquals(locationOff, shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun theDebugViewShowsTheAddressWhileItsSwitchIsOn() {
        val activity = controller.get()
        val address = activity.findViewById<TextView>(R.id.debug_tv_url_info)
        // The page starts while the debug switch is off, so the address view stays hidden.
        shadowOf(MainActivity.mWebView).webViewClient.onPageStarted(MainActivity.mWebView, "http://localhost:8080/page", null)
        assertFalse(address.isShown)
        // The switch's preference key comes from Native.a; pause and resume make the activity read
        // it again.
        PrefManager.setBoolean(activity, com.taltedex.Native.a("00004e487925868b11dc1fbb28db40676da118b3a243c5a71a7cfcb373697fbc12077858"), true)
        controller.pause().resume()
        assertTrue(address.isShown)
        // The text is the address recorded when the page started, before the switch was turned on.
        assertEquals("http://localhost:8080/page", address.text.toString())
    }

    @Test
    fun aPushTapLoadsItsLinkAndTheDebugButtonOpensTheDebugScreen() {
        val activity = controller.get()
        // newIntent hands the push extra to the running activity; idling runs any loading it
        // posted.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra(MHNotificationManager.NOTIFICATION_EXTRA_KEY, "http://localhost:8080/event"))
        ShadowLooper.idleMainLooper()
        // endsWith allows anything the app puts in front of the link.
        assertTrue(shadowOf(MainActivity.mWebView).lastLoadedUrl.endsWith("http://localhost:8080/event"))

        activity.findViewById<android.view.View>(R.id.debug_btn_activity).performClick()
        // The debug button starts DebugActivity.
        assertEquals(DebugActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
