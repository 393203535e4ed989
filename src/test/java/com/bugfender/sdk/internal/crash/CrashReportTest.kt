/*
 * Checks that a throwable whose trace does not split on the separator gets the fallback text from
 * Native.a as its first line.
 */
package com.bugfender.sdk.internal.crash

import com.taltedex.Native
import org.junit.Assert.assertEquals
import org.junit.Test

class CrashReportTest {
    @Test
    fun aTraceThatDoesNotSplitGivesTheFallbackFirstLine() {
        // Under the stand-in the separator is not in the trace, so the trace is one piece.
        assertEquals(Native.a("00000ea2a13e2ef996b75c472f45416be9d0edc2"), CrashReport.ThrowableInfo(RuntimeException("boom")).firstLine)
    }
}
