/*
 * Checks IsoDateUtil.format with and without milliseconds, using an instant seven milliseconds
 * past a whole second so that the two forms differ.
 */
package com.bugfender.sdk.transport.remote.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class IsoDateUtilTest {
    @Test
    fun datesAreWrittenInIsoFormWithOrWithoutMilliseconds() {
        val date = Date(1_700_000_000_007L)
        assertEquals("2023-11-14T22:13:20.007Z", IsoDateUtil.format(date, true))
        assertEquals("2023-11-14T22:13:20Z", IsoDateUtil.format(date))
    }
}
