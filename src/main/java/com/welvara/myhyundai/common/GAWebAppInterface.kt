/*
 * Receives analytics events from scripts in a WebView as JSON strings and forwards them to
 * Firebase Analytics. GA_DATA parses the JSON, sets two user properties from MHSession, then fills
 * one Bundle from several optional fields and nested objects, skipping any value equal to
 * SKIP_VALUE. Depending on EVENT_TYPE it either adds detail fields and an array of per-entry
 * Bundles and logs the event picked by matching EVENT, or logs a fixed-name event from trimmed
 * fields and then possibly a second event built from segments of PACKED_VALUE. The Firebase
 * instance comes from MHSession, both at construction and again on any call where it is still
 * null.
 */
package com.welvara.myhyundai.common

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.taltedex.Native
import com.google.firebase.analytics.FirebaseAnalytics
import com.welvara.myhyundai.common.utils.LogControl
import java.io.UnsupportedEncodingException
import org.json.JSONObject

class GAWebAppInterface(private val context: Context) {

    val TAG = Native.a("00003d3a470e79c6fc3a1c0679ac0a9fbd78e238bdf4bba1e73c6e76e1d359d2b883b95f")
    /**
     * Nullable because MHSession may supply null at construction; GA_DATA reads it again before
     * use, and every later call goes through a non-null assertion.
     */
    var mFirebaseAnalytics : FirebaseAnalytics? = null
    /**
     * Holds the same Context as the constructor parameter and is not read anywhere in this class.
     */
    var mContext : Context = context

    init {
        // First attempt to get the Firebase instance; GA_DATA repeats it if this gave null.
        mFirebaseAnalytics = MHSession.instance.firebaseAnalytics
    }

    /**
     * The annotation lets page scripts call this method once an instance is added to a WebView
     * with addJavascriptInterface, and WebView runs such calls on a background thread rather than
     * the UI thread.
     */
    @JavascriptInterface
    fun GA_DATA(jsondata: String) {

        // KEY_1 to KEY_7 name fields reused in several places below: KEY_7 at the top level,
        // KEY_2, KEY_4, KEY_5 and KEY_6 in the detail object, and KEY_1 and KEY_3 in each item
        // entry.
        val KEY_1 = Native.a("00003d3b593ba881b0408f1f4a75d062545a6b2c")

        val KEY_2 = Native.a("00003d3c3bd6608fe3fc7eaafd112d5912724099")

        val KEY_3 = Native.a("00003d3d35141d11782c50fd58d962399d1f2e42")

        val KEY_4 = Native.a("00003d3eb8529073520a42e967fdc8ccf9a94d2d")

        val KEY_5 = Native.a("00003cd3cfd2c47f1d08d575f29a9710efa1baa0")

        val KEY_6 = Native.a("00003d1857fc00c99b2cbb799df94c1f9bb78189")

        val KEY_7 = Native.a("00003d3f64bf104129eb8161dafa066d01ec464b")

        // Parsing happens outside the try, and the catch below only handles
        // UnsupportedEncodingException, so malformed JSON, or a later get call on a wrong type,
        // throws a JSONException out to the calling script before, or in the middle of, the
        // logging.
        val jsonObject = JSONObject(jsondata)
        val mBundle = Bundle()
        try {

            // Second chance to get the instance if the init block got null; if MHSession still
            // gives null, the assertion on the next line throws.
            if(mFirebaseAnalytics == null){
                mFirebaseAnalytics = MHSession.instance.firebaseAnalytics
            }

            // Only the first element of user_pseudo_id is sent, so an empty collection throws here
            // before any event is logged.
            mFirebaseAnalytics!!.setUserProperty(Native.a("00003d408bdc2253bb994260d072bf409f41b459"), MHSession.instance.user_pseudo_id[0])
            mFirebaseAnalytics!!.setUserProperty(Native.a("00003d419c87befa56ab1b39007aa75c538681a6"), MHSession.instance.advertisingId)

            LogControl.d(TAG, Native.a("00003d423c9921f9fabca8948def1f0df1076297") + jsonObject.toString())

            // EVENT, EVENT_TYPE and PACKED_VALUE start at DEFAULT_VALUE so that the contains
            // checks further down always have a non-null string to test when the JSON lacks those
            // fields.
            val DEFAULT_VALUE : String = Native.a("000038f797129d799cb8d56b03ae066683257743")
            var EVENT : String = DEFAULT_VALUE
            var EVENT_TYPE : String = DEFAULT_VALUE
            var PACKED_VALUE : String = DEFAULT_VALUE
            // SKIP_VALUE marks a field the page wants left out: a value exactly equal to it is not
            // copied into the Bundle or user properties.
            val SKIP_VALUE : String = Native.a("000038d4b140c7b28c30b070e67a30b097e49903")
            if(jsonObject.has(Native.a("00003d437ffb8c271cb77f293e2fe5caae406df1"))){
                EVENT = jsonObject.getString(Native.a("00003d437ffb8c271cb77f293e2fe5caae406df1"))
            }
            // Checked after the previous key, so when the JSON has both, this one's value wins as
            // EVENT.
            if(jsonObject.has(Native.a("00003d457e87d160f50851a61638359c9b125d42"))) {
                EVENT = jsonObject.getString(Native.a("00003d457e87d160f50851a61638359c9b125d42"))
            }

            if(jsonObject.has(Native.a("00003c9ac19b9c5fc90ba2ae354e0ed6c4139ba0"))) {
                EVENT_TYPE = jsonObject.getString(Native.a("00003c9ac19b9c5fc90ba2ae354e0ed6c4139ba0"))
            }

            // A top-level KEY_7 goes into the Bundle under the same name unless its value equals
            // SKIP_VALUE.
            if(jsonObject.has(KEY_7)) {

                val value = jsonObject.getString(KEY_7)

                if(value != SKIP_VALUE) {
                    mBundle.putString(KEY_7, value)
                }
            }

            if(jsonObject.has(Native.a("00003d49f06f75ded99da233dfd3bee218e468d9"))) { // Map Type

                val map = jsonObject.getJSONObject(Native.a("00003d49f06f75ded99da233dfd3bee218e468d9"))

                val keys = map.keys()

                // Every entry of this nested object is copied under its own key as a string; the
                // key order follows the iterator from keys().
                while(keys.hasNext()){
                    val key = keys.next().toString()
                    if(map.getString(key) != SKIP_VALUE) {
                        mBundle.putString(key, map.getString(key))
                    }
                }
            }

            if(jsonObject.has(Native.a("00003d4a514d1a73f2d7f9bbded4d4de7f489ae3"))) { // Map Type

                val map = jsonObject.getJSONObject(Native.a("00003d4a514d1a73f2d7f9bbded4d4de7f489ae3"))

                val keys = map.keys()

                while(keys.hasNext()){
                    val key = keys.next().toString()
                    // The skip test reads the value as a string, but the value is stored with
                    // getInt, so a number-like string such as "42" is stored as the int 42, while
                    // text that is not numeric makes getInt throw.
                    if(map.getString(key) != SKIP_VALUE) {
                        mBundle.putInt(key, map.getInt(key))
                    }
                }
            }

            if(jsonObject.has(Native.a("00003d4b800e6f1e2d190a8a15b6233d4a4716853b467ecb44c82a2391a8beb00200a697"))) { // User Property Type

                val userProperty = jsonObject.getJSONObject(Native.a("00003d4b800e6f1e2d190a8a15b6233d4a4716853b467ecb44c82a2391a8beb00200a697"))

                val keys = userProperty.keys()

                // This inner catch, like the outer one, only handles UnsupportedEncodingException.
                try {
                    while(keys.hasNext()){
                        val key = keys.next().toString()

                        if(userProperty.getString(key) != SKIP_VALUE) {
                            // Each non-skipped entry becomes a Firebase user property with the
                            // same name and value, not a Bundle parameter.
                            mFirebaseAnalytics!!.setUserProperty(key, userProperty.getString(key))

                            // For this one key, the same value is also set as the Firebase user
                            // ID.
                            if(key == Native.a("00003d4c32373c382d9ccf6d79c25af7c6e2ad4c")) {
                                mFirebaseAnalytics!!.setUserId(userProperty.getString(key))
                            }
                        }
                    }
                }catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }

            if(jsonObject.has(Native.a("00003d4d6a0176f8f64bab91be458b10140add83"))) {

                val map = jsonObject.getJSONObject(Native.a("00003d4d6a0176f8f64bab91be458b10140add83"))

                val keys = map.keys()

                while(keys.hasNext()){
                    val key = keys.next().toString()

                    // Same copy rule as the first map: string values, SKIP_VALUE entries left out,
                    // and a key already in the Bundle is overwritten.
                    if(map.getString(key) != SKIP_VALUE) {
                        mBundle.putString(key, map.getString(key))
                    }
                }
            }

            // EVENT_TYPE decides the path: without this marker, the detail and entry-array branch
            // with the EVENT switch runs; with it, the else branch builds a fixed-name event from
            // trimmed fields.
            if (!EVENT_TYPE.contains(Native.a("00003998528b2b514ccee407c64e4c885c8a3323"))) {

                val ITEM_KEY_1 = Native.a("00003d6e81cfef06d7096db4b19e3b61d392ec9d")
                val ITEM_KEY_2 = Native.a("00003d6fa16364d8df3c6206a61e2cb956d224ee")
                val ITEM_KEY_3 = Native.a("00003d70d8f1d65e5bb2efa4f57cc78f5a29cdfc")
                val ITEM_KEY_4 = Native.a("00003d71f7e487406888a69090ca2d726b482792")
                val ITEM_KEY_5 = Native.a("00003d72d445c1efa8e60002a7e8a18fd9ed3909")
                val ITEM_KEY_6 = Native.a("00003d73eb8db57405a95fc1f3849668258f6172")

                if (jsonObject.has(Native.a("00003d6d2507262b9144bfe24a51f1aa2902005f"))) {
                    val detail = jsonObject.getJSONObject(Native.a("00003d6d2507262b9144bfe24a51f1aa2902005f"))

                    // Each detail field is copied only if present, with a fixed type: KEY_2, KEY_4
                    // and KEY_5 as doubles, the rest as strings, so a non-numeric value under a
                    // double key throws.
                    if (detail.has(KEY_6)) mBundle.putString(KEY_6, detail.getString(KEY_6))
                    if (detail.has(ITEM_KEY_6)) mBundle.putString(ITEM_KEY_6, detail.getString(ITEM_KEY_6))
                    if (detail.has(KEY_5)) mBundle.putDouble(KEY_5, detail.getDouble(KEY_5))
                    if (detail.has(ITEM_KEY_5)) mBundle.putString(ITEM_KEY_5, detail.getString(ITEM_KEY_5))
                    if (detail.has(KEY_4)) mBundle.putDouble(KEY_4, detail.getDouble(KEY_4))
                    if (detail.has(KEY_2)) mBundle.putDouble(KEY_2, detail.getDouble(KEY_2))
                    if (detail.has(Native.a("00003d74e06bb595319373d7a670ec156402f240"))) mBundle.putString(Native.a("00003d74e06bb595319373d7a670ec156402f240"), detail.getString(Native.a("00003d74e06bb595319373d7a670ec156402f240")))
                    if (detail.has(Native.a("00003d7562182fc10e88d3f0947f05e5a47951ea"))) mBundle.putString(Native.a("00003d7562182fc10e88d3f0947f05e5a47951ea"), detail.getString(Native.a("00003d7562182fc10e88d3f0947f05e5a47951ea")))
                    if (detail.has(ITEM_KEY_2)) mBundle.putString(ITEM_KEY_2, detail.getString(ITEM_KEY_2))
                    if (detail.has(ITEM_KEY_1)) mBundle.putString(ITEM_KEY_1, detail.getString(ITEM_KEY_1))
                    if (detail.has(ITEM_KEY_4)) mBundle.putString(ITEM_KEY_4, detail.getString(ITEM_KEY_4))
                    if (detail.has(ITEM_KEY_3)) mBundle.putString(ITEM_KEY_3, detail.getString(ITEM_KEY_3))

                }
                if (jsonObject.has(Native.a("00003d765772c8fa70b417bd18b0fd854b823cf8"))) {
                    val entries = jsonObject.getJSONArray(Native.a("00003d765772c8fa70b417bd18b0fd854b823cf8"))
                    val entryCount = entries.length()
                    // Slots are allocated for every array element, but filledCount counts only the
                    // entries processed before the loop stops, so trailing slots may stay null.
                    val arrayBundle = arrayOfNulls<Bundle>(entryCount)
                    var filledCount = 0
                    val ENTRY_KEY_1 = Native.a("00003d77c0cc22d44456097d8e68a71186920602")
                    val ENTRY_KEY_2 = Native.a("00003d78f37c133a9d151543e31895eba889c4d3")
                    val ENTRY_KEY_3 = Native.a("00003d79a88713b3442e3a4b759ee7695f509589")
                    val ENTRY_KEY_4 = Native.a("00003d7a9ec302c0325efe9b9c17e3a3d37e244e")
                    val ENTRY_KEY_5 = Native.a("00003d7b18a2ec20502b925c37fa41018ab5da24")
                    val ENTRY_KEY_6 = Native.a("00003d7cc6f32fff24feb065adb2d6a3b6b0645d")
                    val ENTRY_KEY_7 = Native.a("00003d7d908f724308ada46203d302db73c7859a")
                    val ENTRY_KEY_8 = Native.a("00003d7e14e4dd842489b4e0ced111be2e3cdf9b")
                    val ENTRY_KEY_9 = Native.a("00003d7f7bc27cb9ff234779b8826e5edc56c374")
                    val ENTRY_KEY_10 = Native.a("00003d803d09fbd9943eb6dfe1d8e6ff6d98ab91")


                    for (i in 0 until entryCount) {

                        val entryBundle = Bundle()

                        // An element that is no object ends the loop early. Slots 0 until filledCount
                        // are therefore always filled, which the non-null assertion below relies on.
                        val entry = entries.optJSONObject(i) ?: break

                        // Every entry field is optional and copied with a fixed type: ENTRY_KEY_1
                        // and ENTRY_KEY_9 as longs, ENTRY_KEY_7 and ENTRY_KEY_8 as doubles, the
                        // others as strings.
                        if (entry.has(KEY_3)) entryBundle.putString(KEY_3, entry.getString(KEY_3))
                        if (entry.has(KEY_1)) entryBundle.putString(KEY_1, entry.getString(KEY_1))
                        if (entry.has(ITEM_KEY_4)) entryBundle.putString(ITEM_KEY_4, entry.getString(ITEM_KEY_4))
                        if (entry.has(ITEM_KEY_3)) entryBundle.putString(ITEM_KEY_3, entry.getString(ITEM_KEY_3))

                        if (entry.has(ENTRY_KEY_1)) entryBundle.putLong(ENTRY_KEY_1, entry.getLong(ENTRY_KEY_1))
                        if (entry.has(ENTRY_KEY_2)) entryBundle.putString(ENTRY_KEY_2, entry.getString(ENTRY_KEY_2))
                        if (entry.has(ENTRY_KEY_3)) entryBundle.putString(ENTRY_KEY_3, entry.getString(ENTRY_KEY_3))
                        if (entry.has(ENTRY_KEY_4)) entryBundle.putString(ENTRY_KEY_4, entry.getString(ENTRY_KEY_4))
                        if (entry.has(ENTRY_KEY_5)) entryBundle.putString(ENTRY_KEY_5, entry.getString(ENTRY_KEY_5))
                        if (entry.has(ENTRY_KEY_6)) entryBundle.putString(ENTRY_KEY_6, entry.getString(ENTRY_KEY_6))
                        if (entry.has(ITEM_KEY_6)) entryBundle.putString(ITEM_KEY_6, entry.getString(ITEM_KEY_6))

                        if (entry.has(ENTRY_KEY_7)) entryBundle.putDouble(ENTRY_KEY_7, entry.getDouble(ENTRY_KEY_7))
                        if (entry.has(ITEM_KEY_2)) entryBundle.putString(ITEM_KEY_2, entry.getString(ITEM_KEY_2))

                        if (entry.has(ENTRY_KEY_8)) entryBundle.putDouble(ENTRY_KEY_8, entry.getDouble(ENTRY_KEY_8))
                        if (entry.has(ITEM_KEY_5)) entryBundle.putString(ITEM_KEY_5, entry.getString(ITEM_KEY_5))
                        if (entry.has(ENTRY_KEY_9)) entryBundle.putLong(ENTRY_KEY_9, entry.getLong(ENTRY_KEY_9))
                        // The value read from ENTRY_KEY_10 is stored under ITEM_KEY_1, so the
                        // entry Bundle has no ENTRY_KEY_10 key.
                        if (entry.has(ENTRY_KEY_10)) entryBundle.putString(ITEM_KEY_1, entry.getString(ENTRY_KEY_10))

                        // Slot i matches element i, and filledCount equals i + 1 here, so slots 0
                        // until filledCount stay contiguous; for example, with 4 elements where
                        // element 2 is not an object, filledCount ends at 2 and slots 2 and 3 stay
                        // null.
                        arrayBundle[i] = entryBundle
                        filledCount++
                    }
                    // The new array has exactly filledCount slots, so the null tail of arrayBundle
                    // is left out of the logged parameter.
                    val entryBundles = arrayOfNulls<Bundle>(filledCount)
                    for (i in 0 until filledCount) {
                        // Both branches copy slot i across, so an entry with no recognised fields
                        // still appears as an empty Bundle at the same position.
                        if (arrayBundle[i]!!.isEmpty()) {
                            if (arrayBundle[i] != null) {
                                entryBundles[i] = arrayBundle[i]
                            }
                        } else {
                            entryBundles[i] = arrayBundle[i]
                        }
                    }
                    // The per-entry Bundles are attached as a single Parcelable array parameter
                    // next to the flat fields.
                    mBundle.putParcelableArray(Native.a("00003d8130c26dce59e93308717dd5802b130304"), entryBundles)
                }
                when {

                    // Branches are tried top to bottom and the first match logs; the contains
                    // checks match substrings, so an EVENT containing the text of an earlier name
                    // is logged under that earlier name, not its own.
                    EVENT.contains(Native.a("00003d8240ae92ebf29ee09829dce488d716c952")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d8240ae92ebf29ee09829dce488d716c952"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d83348c8c09950e61b428fee4c3473c6463")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d83348c8c09950e61b428fee4c3473c6463"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d849648927f01b49d529f911ee5d8e5635c")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d849648927f01b49d529f911ee5d8e5635c"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d85b2e4c11d587bd8c24c405612b7c78146")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d85b2e4c11d587bd8c24c405612b7c78146"), mBundle)

                    }
                    EVENT.contains(Native.a("00003d86d8d3ff6c9e50b95f432b5c5f7169a13d")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d86d8d3ff6c9e50b95f432b5c5f7169a13d"), mBundle)
                        }
                    EVENT.contains(Native.a("00003d87301e2d020225676a040b81c0206fa8a0c8efd11a98e3b534a1d7954e4467b731")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d87301e2d020225676a040b81c0206fa8a0c8efd11a98e3b534a1d7954e4467b731"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d886462c4c6fb2d79c34098e49a87a6d814")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d886462c4c6fb2d79c34098e49a87a6d814"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d89c1a3af2ea15bc53511aeaabb29a51085")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d89c1a3af2ea15bc53511aeaabb29a51085"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d8a0381c09dc68153102c604df8a044624729e3a593285443e6bd237455819a74c1")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d8a0381c09dc68153102c604df8a044624729e3a593285443e6bd237455819a74c1"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d8b677502ca894c2debaf25addc08ac9bd4dd00c46c245ddf04845aec2f95b760f4")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d8b677502ca894c2debaf25addc08ac9bd4dd00c46c245ddf04845aec2f95b760f4"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d8c10f80323f7942e629d413cf3cfb0875c")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d8c10f80323f7942e629d413cf3cfb0875c"), mBundle)
                    }
                    EVENT.contains(Native.a("00003d8ddd9f4bd7b7b69c6b0835fa8370f4c250")) -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d8ddd9f4bd7b7b69c6b0835fa8370f4c250"), mBundle)
                    }
                    // From here on the tests need an exact match instead of a substring.
                    EVENT == Native.a("00003d8e9a584b1ac5cdd01b6255be25f5fba957") -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d8e9a584b1ac5cdd01b6255be25f5fba957"), mBundle)
                    }
                    EVENT == Native.a("00003d8f007b7265deb7051946bea9777984ad08") -> {
                        mFirebaseAnalytics!!.logEvent(Native.a("00003d8f007b7265deb7051946bea9777984ad08"), mBundle)
                    }
                    // An exact match on this name logs nothing at all.
                    EVENT == Native.a("00003d9011521ff0899c014b1c47de6bce70f5b9") -> {

                    }
                    else ->
                        mFirebaseAnalytics!!.logEvent(EVENT, mBundle)
                }
            }else {

                val PARAM_KEY = Native.a("00003d4fc4128fc6ab2cd93f01721316086b07fd")

                if(jsonObject.has(Native.a("00003d4e93d18493c09a9246565fd247abf3afc9"))){
                    val value : String =  jsonObject.getString(Native.a("00003d4e93d18493c09a9246565fd247abf3afc9"))
                    // Written without the skip test, and later checks may overwrite PARAM_KEY, so
                    // the last present field among the three wins.
                    mBundle.putString(PARAM_KEY, value.trim())
                }

                if(jsonObject.has(Native.a("00003d526345b01d3e5e47561ddf235bfc19a783"))) {
                    val value : String =  jsonObject.getString(Native.a("00003d526345b01d3e5e47561ddf235bfc19a783"))
                    // PACKED_VALUE keeps the trimmed text for the segment split after the first
                    // event is logged.
                    PACKED_VALUE = value.trim()
                    mBundle.putString(Native.a("00003d54ebf84d093312e49196154dcbf46c48bd"), PACKED_VALUE)
                }

                if(jsonObject.has(Native.a("00003d559ec7b6a61c89f85142b9101bd13cd653"))){
                    val value : String = jsonObject.getString(Native.a("00003d559ec7b6a61c89f85142b9101bd13cd653"))
                    val trimValue : String = value.trim()

                    if(trimValue != SKIP_VALUE) {
                        // Unlike the first write to PARAM_KEY, a value equal to SKIP_VALUE leaves
                        // the earlier value in place.
                        mBundle.putString(PARAM_KEY, trimValue)

                    }
                }

                if(jsonObject.has(Native.a("00003d5789ad6539b83d56029c36d8cf5f0437fae6f80e4b42b28b0359d9f3b420d9df26"))) {
                    val value : String = jsonObject.getString(Native.a("00003d5789ad6539b83d56029c36d8cf5f0437fae6f80e4b42b28b0359d9f3b420d9df26"))
                    // If this field is present, it replaces the PACKED_VALUE set above even when
                    // it equals SKIP_VALUE, which would then still be tested below.
                    PACKED_VALUE = value.trim()
                    if(PACKED_VALUE != SKIP_VALUE) {
                        mBundle.putString(Native.a("00003d54ebf84d093312e49196154dcbf46c48bd"), PACKED_VALUE)
                    }
                }

                if(jsonObject.has(Native.a("00003d59fa120ce72a88a0bc5bbe35e3c8f9a53fd3c321ed305b985acf7de9f5b2adb0ac"))) {
                    val value : String = jsonObject.getString(Native.a("00003d59fa120ce72a88a0bc5bbe35e3c8f9a53fd3c321ed305b985acf7de9f5b2adb0ac"))
                    val trimValue : String = value.trim()

                    if(trimValue != SKIP_VALUE) {
                        mBundle.putString(PARAM_KEY, trimValue)
                    }
                }

                // This event is logged before the split, so it carries only the fields gathered so
                // far and none of the parts extracted below.
                mFirebaseAnalytics!!.logEvent(Native.a("00003d5b02a0333ec77ec8e1828ff886f7385052"), mBundle)

                // split the packed value into segments and store the part after each segment's separator
                if(PACKED_VALUE.contains(Native.a("00003d5cca0b4d8422e539ad25cc7e9f3a304fa8"))) {
                    // The outer split breaks PACKED_VALUE into segments; a segment then goes
                    // through the first marker test it matches, and the text after its separator
                    // becomes a parameter. For example, a segment of the form A, separator, B
                    // gives parts = [A, B] and stores B.
                    val segments = PACKED_VALUE.split(Native.a("000039e4dea377708a101d446cc09342ce9bea1d")).toTypedArray()
                    for (segment in segments) {
                        if (segment.contains(Native.a("00003d5cca0b4d8422e539ad25cc7e9f3a304fa8"))) {
                            val parts = segment.split(Native.a("00003d5e17b2ebf2a4812ea7d9fefc2445b5f7fd")).toTypedArray()
                            // Only parts[1] is kept, so text after a second separator in the same
                            // segment is dropped.
                            val part : String  = parts[1]
                            mBundle.putString(Native.a("00003d5f152dc70cef99c8c796c9d2b7b2016893"), part)
                        }
                        else if (segment.contains(Native.a("00003d607ae1a1699287b22e4fe075b123c1fbd2"))) {
                            val parts = segment.split(Native.a("00003d61a796d6afd44ebd4b60cfc227d3075c09")).toTypedArray()
                            val part : String  = parts[1]
                            mBundle.putString(Native.a("00003d6242914e28295ccc8a6439b761ed4f2a6b"), part)
                        }
                        else if (segment.contains(Native.a("00003d6346101108a675586d1faaeee09d13cf19"))) {
                            val parts = segment.split(Native.a("00003d64589cd5f70c802bdd438cdf9aa3683923")).toTypedArray()
                            val part : String  = parts[1]
                            mBundle.putString(Native.a("00003d65cb33c7416002e2540425e5584d86cb36"), part)
                        }
                        else if (segment.contains(Native.a("00003d6609e89d3dc55edc9c514733b7a9685750"))) {
                            val parts = segment.split(Native.a("00003d674f69afe641b2bff2fe0481dcd97522e7")).toTypedArray()
                            val part : String  = parts[1]
                            mBundle.putString(Native.a("00003d688044a12bc4b7e744aae13c0877975480"), part)
                        }
                        else if (segment.contains(Native.a("00003d695e37c1bfe8eef8731e30628cd9213f49"))) {
                            val parts = segment.split(Native.a("00003d6a1682ea9f2966714a4435f0f2dbd21864")).toTypedArray()
                            val part : String  = parts[1]
                            mBundle.putString(Native.a("00003d6b9c913ab4f957f1d4e48bc8628c21d602"), part)
                        }
                    }
                    // The same Bundle is logged again under a second name, now with the extracted
                    // parts added to the fields already sent in the first event.
                    mFirebaseAnalytics!!.logEvent(Native.a("00003d6c1b2a995b822998fe7da8eb515d3e3a79cc80bce5e210cd115b2870de6120f35b"), mBundle)
                }
            }
        }catch (e: UnsupportedEncodingException) {
            // Only UnsupportedEncodingException is printed here; JSON and null errors raised in
            // the try are not caught and reach the caller.
            e.printStackTrace()
        }
    }
}
