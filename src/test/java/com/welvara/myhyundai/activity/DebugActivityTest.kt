/*
 * Tests the debug screen after the providers have started. Its switches must survive into a fresh
 * instance. The short-link button must report failure. Clearing the cache must delete files and
 * say so. A new push token must become what the page bridge returns. Each activity is built fresh,
 * so anything shared between steps lives only in the app's storage.
 */
package com.welvara.myhyundai.activity

import android.widget.Switch
import android.widget.TextView
import com.welvara.myhyundai.AppHost
import com.welvara.myhyundai.R
import com.welvara.myhyundai.common.MyhyundaiWVBridge
import com.welvara.myhyundai.common.fcm.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import com.taltedex.Native
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Before
    fun start() {
        AppHost.startProviders()
    }

    @Test
    fun theSwitchesAreSavedAndShownAgainOnResume() {
        // Only the first three are clicked; the fourth is expected to stay unchecked.
        val ids = listOf(R.id.debug_sw_error_code, R.id.debug_sw_url_load, R.id.debug_sw_url_info, R.id.debug_proxy_url_info)
        val first = Robolectric.buildActivity(DebugActivity::class.java).setup()
        ids.take(3).forEach { first.get().findViewById<Switch>(it).performClick() }
        // The first instance is fully torn down before the second is built, so the second can only
        // show what was saved.
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        assertEquals(listOf(true, true, true, false), ids.map { again.findViewById<Switch>(it).isChecked })
    }

    @Test
    fun aLinkThatCannotBeShortenedGetsTheFailureAnswerAfterTheAppStarted() {
        // MainActivity is set up first, so the link is requested after the app's start-up has run.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        val link = activity.findViewById<TextView>(R.id.link)
        activity.findViewById<android.view.View>(R.id.createLink).performClick()
        // The answer arrives later, so the loop idles the main looper every 50 ms until the text
        // is no longer empty or five seconds pass.
        val deadline = System.currentTimeMillis() + 5_000
        while (link.text.isEmpty() && System.currentTimeMillis() < deadline) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        // The expected failure text comes from Native.a.
        assertEquals(Native.a("00003c3813724fd2a915765cd94bc4faf972e54c"), link.text.toString())
        // With no link created, the copy button stays disabled.
        assertFalse(activity.findViewById<android.view.View>(R.id.copyLink).isEnabled)
    }

    @Test
    fun clearingTheCacheEmptiesItAndSaysSo() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // A file is written into the cache directory beforehand so that deleting it can be
        // observed.
        val page = File(activity.cacheDir, "page.html").apply { writeText("<html/>") }
        val result = activity.findViewById<TextView>(R.id.debug_tv_result_clear_app_cache)
        activity.findViewById<android.view.View>(R.id.debug_btn_clear_app_cache).performClick()
        assertFalse(page.exists())
        assertTrue(result.text.isNotEmpty())
    }

    @Test
    fun aNewPushTokenIsWhatThePageReadsAsTheDeviceToken() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The service and the bridge are separate instances, so the token must reach the bridge
        // through storage they share.
        service.onNewToken("push-token-7")
        assertEquals("push-token-7", MyhyundaiWVBridge(RuntimeEnvironment.getApplication()).getDeviceToken())
    }
}
