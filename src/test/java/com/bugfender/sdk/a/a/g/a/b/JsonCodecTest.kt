/*
 * Checks the JSON reading and writing reached through JsonCodec's nested members: a config parser
 * that needs two flags and a range and accepts an optional tag, a builder for the user payload, a
 * writer for log batches, and a parser for the session id reply. Every JSON key is produced by
 * Native.a and kept in a field or local, so each test uses the same keys as the code it calls. The
 * parsers are expected to answer null, not throw, when a required key is missing or the text is
 * not JSON.
 */
package com.bugfender.sdk.a.a.g.a.b

import com.bugfender.sdk.model.DeviceInfo
import com.bugfender.sdk.model.LogEntry
import com.taltedex.Native
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

// The batch writer formats dates through the SDK's native step, which loads in Robolectric's class loader.
@RunWith(RobolectricTestRunner::class)
class JsonCodecTest {
    private val enabled = Native.a("00000e517a88a8dbfb67b3c0c9f35a7cafd27b03")
    private val visible = Native.a("00000e5271064f80e85b2079c23dd983e5d9485e")
    private val range = Native.a("00000e5362c15407ca38618f89682e64cc47aecf9d96d228df720e8eb579cfb2655b7f6f")
    private val min = Native.a("000002b5d0c787ed179fa9742ae52e99dd0ccfe5")
    private val max = Native.a("00000e54197e627242f4d39fb65b5189dabe9e62")
    private val tag = Native.a("00000e5513724fd2a915765cd94bc4faf972e54c")
    private val tagName = Native.a("0000002feb89ab74cb14057a6511c924f49e12f0")
    private val tagLevel = Native.a("00000e563fb11e14a0e24abb24d0b756cda180c3")

    /**
     * Turns key/value pairs into JSON text and hands it to the parser; nested Kotlin maps become
     * nested JSON objects through JSONObject(Map).
     */
    private fun config(vararg pairs: Pair<String, Any>) = JsonCodec.a_3.b.a(JSONObject(mapOf(*pairs)).toString())

    @Test
    fun configNeedsItsFlagsAndRangeAndTakesAnOptionalTag() {
        val limits = mapOf(min to 1, max to 9)
        val plain = config(enabled to true, visible to false, range to limits)
        assertNotNull(plain!!.range)
        assertNull(plain.tag)
        assertNotNull(config(enabled to true, visible to true, range to limits, tag to mapOf(tagName to "t", tagLevel to 2))!!.tag)
        // A tag that has a name but no level makes the whole config null, not only its tag.
        assertNull(config(enabled to true, visible to true, range to limits, tag to mapOf(tagName to "t")))
        // Without the range the config is rejected even though both flags are present.
        assertNull(config(enabled to true, visible to true))
        assertNull(JsonCodec.a_3.b.a("not json"))
    }

    @Test
    fun theUserPayloadLiftsTheTwoKnownKeysAndNestsTheRest() {
        // Every device field is filled so the builder has a complete DeviceInfo; the values
        // themselves are not checked.
        val device = DeviceInfo.DeviceInfoBuilder().field1("id").field2("pkg").field3("1.0").field4("key").field5("brand")
            .field6("maker").field7("model").field8("14").field9("en").field10("UTC").field11("20191217").build()
        val first = Native.a("00000dfa8bd98db10ec25ecffb0f8514ea394dca")
        val second = Native.a("00000df9c82aaf8a4a29f3e645863c229d7ac710")
        val custom = Native.a("00000e505094ef9559ae095cd5586c174bffa7cf")
        val deviceKey = Native.a("00000e37f2ba29ea93caf82fc78e9ca0060e94de")

        // The map holds the two lifted keys plus one other. The last assertion of this block
        // checks that the caller's map is left holding only "plan", so the builder removes the
        // lifted keys from the map it is given.
        val data = mutableMapOf<String, Any>(first to "a", second to "b", "plan" to 3)
        val json = JSONObject(JsonCodec.a_3.a_4.a("user", device, data)).getJSONObject(deviceKey)
        assertEquals("a", json.getString(first))
        assertEquals("b", json.getString(second))
        assertEquals(3, json.getJSONObject(custom).getInt("plan"))
        assertEquals(mapOf("plan" to 3), data)

        // When only a lifted key is present, nothing is left to nest and the custom object is not
        // written at all.
        val onlyLifted = JSONObject(JsonCodec.a_3.a_4.a("user", device, mutableMapOf<String, Any>(first to "a"))).getJSONObject(deviceKey)
        assertFalse(onlyLifted.has(custom))
    }

    @Test
    fun aLogBatchKeepsItsPositionAndTheOrderOfItsLines() {
        // Every line gets the same date, so only the order of their messages can tell them apart.
        fun line(text: String) = LogEntry.Builder().withDate(Date(0)).withMessage(text).build()
        // Position 7 goes in as an Int and comes back as a long under its own key.
        val json = JSONObject(JsonCodec.e.a_3.a(7, listOf(line("one"), line("two"))))
        assertEquals(7L, json.getLong(Native.a("00000e5b39ded1302f95aa72cdecfacceac51899")))
        val lines = json.getJSONArray(Native.a("00000e884b0105cba643dead57f4950836aded73"))
        val message = Native.a("000008250abc8dec30b16d9d570a8c148fe12bf6")
        assertEquals(listOf("one", "two"), (0 until lines.length()).map { lines.getJSONObject(it).getString(message) })
    }

    @Test
    fun aSessionIdReplyNeedsItsNumber() {
        val key = Native.a("000004e6e99e53e341021a0e1f80f99676e709cb")
        assertEquals(5, JsonCodec.c.b.a(JSONObject(mapOf(key to 5)).toString())!!.value)
        // An empty object lacks the number, so the reply is rejected with null.
        assertNull(JsonCodec.c.b.a("{}"))
    }
}
