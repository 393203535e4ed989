/*
 * Test helpers that perform the start-up steps Robolectric leaves out, and read state back out of
 * the app. startProviders must run before anything that logs, because the logging SDK starts from
 * a provider. loggedLines then reads the saved entries out of the core by reflection. answer sends
 * a request to the page bridge through the main WebViewClient and polls for the JavaScript reply.
 */
package com.welvara.myhyundai

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.webkit.WebView
import com.bugfender.sdk.Bugfender
import com.bugfender.sdk.a.a.LogCore
import com.bugfender.sdk.cache.tasks.session.RestoreSessionTask
import com.bugfender.sdk.model.LogEntry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What Android does when the app's process starts and Robolectric leaves out: the manifest's
 * content providers are created, in their init order, before any activity.
 */
object AppHost {
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        // Android creates providers with a higher initOrder first, hence the descending sort. Each
        // provider is created with its own ProviderInfo, so its authority matches the manifest.
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { provider ->
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java)).create(provider)
        }
    }

    /**
     * The log lines that reached the logging SDK's core. Its start-up stores its session through a
     * hidden step, so under the stand-in the core keeps each line's save task until then.
     */
    fun loggedLines(): List<LogEntry> {
        val core = field(Bugfender::class.java, "core").get(null)
        // Reads the list held in the core's field A and keeps only its RestoreSessionTask items;
        // each of these carries one LogEntry in its entry field.
        return (field(LogCore::class.java, "A").get(core) as List<*>).filterIsInstance<RestoreSessionTask>()
            .map { field(RestoreSessionTask::class.java, "entry").get(it) as LogEntry }
    }

    /** Sends the page's request (then does [after]) and waits for the answer the page's function gets. */
    fun answer(webView: WebView, request: String, after: () -> Unit = {}): String {
        // The script evaluated before the request is remembered, so the reply can be told apart
        // from it.
        val before = shadowOf(webView).lastEvaluatedJavascript
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, com.taltedex.Native.a("00003c073cf17b75587800f46a9d0b9752c4002d") + request)
        after()
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, roughly five seconds,
        // before giving up with an AssertionError.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            val now = shadowOf(webView).lastEvaluatedJavascript
            // !== compares identity, so a reply whose text equals the previous script still counts
            // once it is a new string.
            if (now != null && now !== before) return now
            Thread.sleep(10)
        }
        throw AssertionError("no answer to $request")
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones;
     * isAccessible is set so private fields can be read.
     */
    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
