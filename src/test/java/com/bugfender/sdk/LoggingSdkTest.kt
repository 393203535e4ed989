/*
 * Exercises the logging SDK under Robolectric from several entry points: a service started with no
 * activity, a watcher on a password field, installation of the crash handler, parsing of stored
 * entries, the preference and session stores, and the UTF-8 truncator. The process-level tests
 * call AppHost.startProviders first, because the SDK is brought up by the manifest's content
 * providers. They then read back what reached the core through AppHost.loggedLines. The remaining
 * tests build their objects directly and need no start-up.
 */
package com.bugfender.sdk

import android.text.InputType
import android.widget.EditText
import app.device.BugfenderLogger
import app.util.codec.CodecHelper
import com.bugfender.sdk.internal.crash.CrashHandler
import com.bugfender.sdk.internal.core.persistence.FileStore
import com.bugfender.sdk.logs.LogController
import com.bugfender.sdk.prefs.PreferenceStore
import com.bugfender.sdk.storage2.SessionStore
import com.bugfender.sdk.model.LogEntry
import com.bugfender.sdk.storage.entry.EntryJsonConverter
import com.taltedex.Native
import org.json.JSONObject
import org.junit.Assert.assertEquals
import com.bugfender.sdk.internal.logs.util.Utf8Truncator
import com.bugfender.sdk.internal.core.persistence.FileQueue
import com.welvara.myhyundai.AppHost
import com.welvara.myhyundai.service.HCEService
import org.robolectric.Robolectric
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoggingSdkTest {
    @Test
    fun aProcessStartedForATerminalLogsThroughBugfenderIntoTheCore() {
        // A terminal's APDU starts the process for HCEService alone: no activity runs.
        AppHost.startProviders()
        // The service is created before its APDU is processed, so its onCreate line is already
        // logged when the assertions run.
        val service = Robolectric.buildService(HCEService::class.java).create().get()
        service.processCommandApdu(CodecHelper.decode("00A4040007D410000003000100"), null)
        // Logging with a throwable through errorFormat is expected to store the line at ERROR
        // level, which the second assertion checks by ordinal.
        BugfenderLogger.errorFormat(IllegalStateException("boom"), "tap failed")

        // Messages are matched by suffix or substring rather than equality, so any text the core
        // adds before the logged message does not break the checks.
        val lines = AppHost.loggedLines()
        assertTrue(lines.any { it.message.endsWith("TCOHostApduService onCreate()") && it.debugLevel == LogEntry.Level.INFO.ordinal })
        assertTrue(lines.any { it.message.contains("tap failed") && it.debugLevel == LogEntry.Level.ERROR.ordinal })
    }

    @Test
    fun aPasswordFieldIsLoggedWithoutItsTextWhateverFlagsItCarries() {
        val lines = LinkedBlockingQueue<String>()
        // The controller keeps only plain log() messages, in a blocking queue, so the test can
        // wait for the watcher's line from whichever thread writes it; logEntry calls are dropped.
        val logger = com.bugfender.sdk.a.b.c.EditTextLogger(object : LogController {
            override fun log(tag: String, message: String) { lines += message }
            override fun logEntry(line: Int, method: String, file: String, level: LogEntry.Level, tag: String, message: String) {}
        }, false, true)
        val field = EditText(RuntimeEnvironment.getApplication())
        // The password variation is combined with another class bit and an extra flag, so the
        // check must find the password variation inside a wider inputType, not by equality.
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        logger.a(field)
        field.setText("hunter2")
        // poll waits up to five seconds; if nothing arrives it returns null and the !! fails the
        // test.
        val line = lines.poll(5, TimeUnit.SECONDS)!!
        // The logged line is the assertion message, so a failure shows exactly what was written.
        assertFalse(line, line.contains("hunter2"))
    }

    @Test
    fun crashReportingIsInstalledWhenTheProcessStarts() {
        AppHost.startProviders()
        // It looks the session's text queue up when a crash happens. The report's throwable and
        // time pass through a hidden helper, so under the stand-in the writing ends there.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
    }

    @Test
    fun aStoredIssueTakesItsTagFromTheOlderKeyWhenTheNewOneIsAbsent() {
        // A stored entry built as JSON under keys from Native.a; the fourth key holds the older
        // tag, and the newer tag key is left out, so the parser must fall back to it.
        val line = JSONObject(mapOf(
            Native.a("000006493a943d0bea89a216e2ff762184e14497") to "text",
            Native.a("0000062e56fec543965f0dd32fe396ee82fc7860") to "title",
            Native.a("000014ceb9598ae0b686a910b337701e6d0934a8") to 5L,
            Native.a("000000671aa210ab7eb507ffc33d83388434052b") to "old tag")).toString()
        assertEquals("old tag", EntryJsonConverter().parseEntry(line).tag)
        // A line whose uuid is malformed is skipped, not thrown.
        assertEquals(null, EntryJsonConverter().parseEntry(JSONObject(line).put(Native.a("00000e5a13421387e49d9ced738f60724b398d76"), "not-a-uuid").toString()))
    }

    @Test
    fun theStoresAnswerForWhatTheyNoLongerHold() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceStore(context)
        // Writing, removing and writing the same key again must leave the value readable: a
        // removal may not block a later write.
        prefs.putString("key", "value")
        prefs.remove("key")
        prefs.putString("key", "value")
        assertEquals("value", prefs.getString("key"))
        // A session with no directory has no files.
        assertEquals(emptyList<java.io.File>(), SessionStore(context, null, null, null, null, null, null).listFilesSorted(42, FileStore.ORDER))
    }

    @Test
    fun textIsCutToFitAQueueFileWithItsSuffix() {
        // The limit is 1024 bytes below the queue file's maximum, the room the assertion leaves
        // for the text plus its suffix.
        val limit = FileQueue.MAX_FILE_SIZE - 1024
        // Each é takes two bytes in UTF-8, so this string is twice the limit in bytes while its
        // character count equals the limit.
        val long = "é".repeat(limit)
        assertTrue(Utf8Truncator.exceedsLimit(long))
        assertFalse(Utf8Truncator.exceedsLimit("short"))
        // The cut text with its suffix is measured in encoded bytes; a count of characters would
        // allow up to twice the limit for this input.
        assertTrue(Utf8Truncator.fitWithSuffix(long).toByteArray().size <= limit)
    }
}
