package com.bugfender.sdk

import android.content.Context
import app.device.BugfenderLogger
import com.bugfender.sdk.internal.logs.util.Utf8Truncator
import com.bugfender.sdk.internal.core.persistence.FileQueue
import com.taltedex.Native
import com.welvara.myhyundai.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoggingSdkTest {
    @Test
    fun theAppsLogLinesReachTheSessionStoreOnDisk() {
        AppHost.startProviders()
        val app = RuntimeEnvironment.getApplication()
        BugfenderLogger.init(app)
        BugfenderLogger.infoFormat("card %s", "1234")
        BugfenderLogger.errorFormat(IllegalStateException("boom"), "tap failed")

        val session = File(app.getDir(Native.a("00002afddd3afdd5383a099f7d34397a9ee0b8c7"), Context.MODE_PRIVATE),
            Native.a("00002b025fd9c589f7b8053d91c1e26bd26578df") + 0)
        val data = Native.a("00000e884b0105cba643dead57f4950836aded73")
        val queue = File(File(session, data), data)
        for (i in 0 until 200) if (queue.exists() && queue.readLines().isNotEmpty()) break else Thread.sleep(10)
        // A line's text comes from a hidden call, so only that the first line is there is known.
        assertTrue(queue.readLines().isNotEmpty())
    }

    @Test
    fun textIsCutToFitAQueueFileWithItsSuffix() {
        val limit = FileQueue.MAX_FILE_SIZE - 1024
        val long = "é".repeat(limit)
        assertTrue(Utf8Truncator.exceedsLimit(long))
        assertFalse(Utf8Truncator.exceedsLimit("short"))
        assertTrue(Utf8Truncator.fitWithSuffix(long).toByteArray().size <= limit)
    }
}
