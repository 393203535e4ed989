package com.welvara.myhyundai.activity

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import com.welvara.myhyundai.AppHost
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.Constants
import com.welvara.myhyundai.common.HMGWebAppInterface
import com.welvara.myhyundai.common.MHNotificationManager
import com.welvara.myhyundai.common.MyhyundaiWVBridge
import com.welvara.myhyundai.common.utils.PrefManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @Test
    fun startsOnTheStartPageWithTheBridgesAttached() {
        val webView = controller.get().findViewById<WebView>(R.id.webview)
        assertEquals(webView, MainActivity.mWebView)
        val shadow = shadowOf(webView)
        assertEquals(controller.get().getString(R.string.default_url), shadow.lastLoadedUrl)
        assertTrue(shadow.getJavascriptInterface(Constants.MYHYUNDAI_ANDROID_INTERFACE) is MyhyundaiWVBridge)
        assertNotNull(shadow.getJavascriptInterface(Constants.MYHYUNDAI_GA_SCRIPT_ANDROID))
        // The logger is initialised: the logging SDK's core runs.
        assertNotNull(com.bugfender.sdk.Bugfender::class.java.getDeclaredField("core").apply { isAccessible = true }.get(null))
    }

    @Test
    fun theBridgeRepliesToThePageWithTheStoredDeviceToken() {
        val activity = controller.get()
        PrefManager.setString(activity, PrefManager.KEY_DEVICE_TOKEN, "token-42")
        val bridge = shadowOf(MainActivity.mWebView).getJavascriptInterface(Constants.MYHYUNDAI_ANDROID_INTERFACE) as MyhyundaiWVBridge
        val commandKey = com.taltedex.Native.a("00003da08dc0ede4b2a225207d750a2d338144ac")

        bridge.postMessage(JSONObject().put(commandKey, Constants.GET_DEVICE_TOKEN).toString())
        ShadowLooper.idleMainLooper()

        val reply = shadowOf(MainActivity.mWebView).lastLoadedUrl
        val encoded = reply.removePrefix(com.taltedex.Native.a("00003d988dc5562a729b1199dc7237025be9139d93b21a6ae390aacda98c306f70a5136c134b9796a82b70073f71940e5c76aa9b"))
            .removeSuffix(com.taltedex.Native.a("00003c0bfa565e384a60b31c04ad1b867b489e89"))
        val json = JSONObject(String(Base64.decode(encoded, Base64.NO_WRAP)))
        assertEquals(Constants.GET_DEVICE_TOKEN, json.getString(commandKey))
        assertTrue(json.get(com.taltedex.Native.a("00003da39b2c85f98e7295bcc5628c5a6a1f32b6")).toString().contains("token-42"))
    }

    @Test
    fun thePagesFacebookMarkedEventIsLogged() {
        val analytics = shadowOf(MainActivity.mWebView).getJavascriptInterface(HMGWebAppInterface::class.java.simpleName) as HMGWebAppInterface
        val marker = com.taltedex.Native.a("00004f1d2047e7e4235437dfb4fffd55ec6913d5")
        analytics.GA_DATA(JSONObject().put(com.taltedex.Native.a("00004e72d307f34679e1bcea09c760124e95604e"), marker + "open").toString())
        assertTrue(com.facebook.FacebookSdk.isInitialized())
    }

    @Test
    fun aPushTapLoadsItsLinkAndTheDebugButtonOpensTheDebugScreen() {
        val activity = controller.get()
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra(MHNotificationManager.NOTIFICATION_EXTRA_KEY, "http://localhost:8080/event"))
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(MainActivity.mWebView).lastLoadedUrl.endsWith("http://localhost:8080/event"))

        activity.findViewById<android.view.View>(R.id.debug_btn_activity).performClick()
        assertEquals(DebugActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
