package com.bugfender.sdk

import app.device.BugfenderLogger
import com.bugfender.sdk.a.a.b_2
import com.bugfender.sdk.cache.tasks.session.RestoreSessionTask
import com.bugfender.sdk.model.LogEntry
import com.bugfender.sdk.storage.entry.EntryJsonConverter
import com.taltedex.Native
import org.json.JSONObject
import org.junit.Assert.assertEquals
import com.bugfender.sdk.internal.logs.util.Utf8Truncator
import com.bugfender.sdk.internal.core.persistence.FileQueue
import com.welvara.myhyundai.AppHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoggingSdkTest {
    @Test
    fun theAppsLogLinesGoThroughBugfenderIntoTheCore() {
        AppHost.startProviders()
        BugfenderLogger.init(RuntimeEnvironment.getApplication())
        BugfenderLogger.infoFormat("card %s", "1234")
        BugfenderLogger.errorFormat(IllegalStateException("boom"), "tap failed")

        // The core's start-up stores its session through a hidden step, so under the stand-in it
        // keeps each line's save task until then.
        val core = field(Bugfender::class.java, "core").get(null)
        val parked = field(b_2::class.java, "A").get(core) as List<*>
        val lines = parked.filterIsInstance<RestoreSessionTask>()
            .map { field(RestoreSessionTask::class.java, "entry").get(it) as LogEntry }
        assertTrue(lines.any { it.message.endsWith("card 1234") && it.debugLevel == LogEntry.Level.INFO.ordinal })
        assertTrue(lines.any { it.message.contains("tap failed") && it.debugLevel == LogEntry.Level.ERROR.ordinal })
    }

    @Test
    fun aStoredIssueTakesItsTagFromTheOlderKeyWhenTheNewOneIsAbsent() {
        val line = JSONObject(mapOf(
            Native.a("000006493a943d0bea89a216e2ff762184e14497") to "text",
            Native.a("0000062e56fec543965f0dd32fe396ee82fc7860") to "title",
            Native.a("000014ceb9598ae0b686a910b337701e6d0934a8") to 5L,
            Native.a("000000671aa210ab7eb507ffc33d83388434052b") to "old tag")).toString()
        assertEquals("old tag", EntryJsonConverter().parseEntry(line).tag)
    }

    private fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

    @Test
    fun textIsCutToFitAQueueFileWithItsSuffix() {
        val limit = FileQueue.MAX_FILE_SIZE - 1024
        val long = "é".repeat(limit)
        assertTrue(Utf8Truncator.exceedsLimit(long))
        assertFalse(Utf8Truncator.exceedsLimit("short"))
        assertTrue(Utf8Truncator.fitWithSuffix(long).toByteArray().size <= limit)
    }
}
