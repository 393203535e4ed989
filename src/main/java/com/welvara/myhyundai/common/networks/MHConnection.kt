/*
 * Makes blocking HTTP calls on the calling thread, so callers must run it off the Android main
 * thread. Each entry point sets the userAgent value on two headers plus one more fixed header.
 * getJoinHtml and sendPost read the body only on status 200, while get keeps just the status code.
 * Every exception is recorded with Crashlytics and printed, and the method then returns its
 * initial value instead of throwing. The only state shared between calls is TAG.
 */
package com.welvara.myhyundai.common.networks

import com.taltedex.Native
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welvara.myhyundai.common.utils.LogControl

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder

import org.json.JSONObject

object MHConnection {

    private val TAG: String = Native.a("00003db5943fe8a8daea8f0ee511ec935f6f9416")

    /**
     * Returns the page text on status 200. It returns the initial html value when any argument is
     * null, when the status is not 200, or when the request fails.
     */
    fun getJoinHtml(urlString: String?, userID: String?, accKey: String?): String {
        val userAgent = Native.a("00003db64823a0447e4823d437de094131cd1933a5d57b248a97c689ea6acdf0f629699c")
        LogControl.d(
            TAG,
            Native.a("00003db825d351822f17d4b1321eb7cff8a2fe93") + urlString + Native.a("00003dc4de852af01dd6dc2b46a79f93d788a47f") + userID
        )

        var html = Native.a("000038f797129d799cb8d56b03ae066683257743")
        // accKey is checked here because it is only used later, as a header value.
        if (urlString == null || userID == null || accKey == null) {
            return html
        }

        // Builds the fixed part of the query from two constant pieces, each URL-encoded as UTF-8
        // and joined by a separator.
        val addedParam =
            Native.a("000038f797129d799cb8d56b03ae066683257743") + URLEncoder.encode(
                Native.a("00003dc6fe16cb1c750a2b1592d721ce694266a1"),
                Native.a("00003a0f2beab7188e35edc47ae8a1fdcd52c077")
            ) +
                    Native.a("000038d98fb7f7e0b92b13c14aff03de97055348") + URLEncoder.encode(
                Native.a("00003dc7470e154b71582a46cefd6fd0f4e2f6d9"),
                Native.a("00003a0f2beab7188e35edc47ae8a1fdcd52c077")
            )

        // userID is the only caller value in the query. Encoding it keeps characters such as
        // spaces or ampersands from breaking the query string.
        val param = addedParam + Native.a("000039e4dea377708a101d446cc09342ce9bea1d") +
                URLEncoder.encode(
                    Native.a("00003cd86b4ee64351ffaede12867b43751f53bc"),
                    Native.a("00003a0f2beab7188e35edc47ae8a1fdcd52c077")
                ) + Native.a("000038d98fb7f7e0b92b13c14aff03de97055348") + URLEncoder.encode(
            userID,
            Native.a("00003a0f2beab7188e35edc47ae8a1fdcd52c077")
        )

        LogControl.d(
            TAG,
            Native.a("00003dc8d17e40a57b594b6b9f196395d9fe71e0fc090ae9991e44f602c4fdadbdbbfbbb") + urlString + "?" + param
        )
        try {
            val conn = URL(urlString + "?" + param).openConnection() as HttpURLConnection

            conn.requestMethod = Native.a("00003db9aa7bba67a04a6936df5e24e992160d22")
            // Connect and read each wait up to 30 seconds, so this call can block for about a
            // minute in the worst case.
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false
            conn.setRequestProperty(Native.a("00003dba1ab8f7e9afb3931ae0bf75b83f9167ac"), userAgent)
            conn.setRequestProperty(Native.a("00003dbbd928e2495ce3df579b86a38fa38179cb"), userAgent)
            conn.setRequestProperty(
                Native.a("00003dbc672b3b902558e3ebe7661f3e43f8dc92"),
                Native.a("00003dbdd1800f1356f211492c8d906fa382fac1")
            )

            // accKey is appended to a fixed prefix to form one header value. All request
            // properties must be set before headerFields is read below, because reading it sends
            // the request.
            conn.setRequestProperty(
                Native.a("00003c8e8815e690086ab919bd2def8bc60ec773"),
                Native.a("00003c8d3e3416565bb7f1c25ac86848df2f3174") + accKey
            )

            // Header...
            val map = conn.headerFields
            LogControl.d(
                TAG,
                Native.a("00003dbeecfd67970a4476d12d7ef2fe8ea836d96fceaccae552ca461f6a33e534418c00") + map
            )
            // For each header, every value is appended with a separator in front. substring(1)
            // then drops the first character of the joined text before it is logged.
            map.keys.forEach { key ->
                with(map[key]!!) {
                    val buffer = StringBuffer()
                    for (i in 0 until this.size) {
                        buffer.append(Native.a("000039ebf5ccd18f4b612af9af5bd7120fe9881d") + this[i])
                    }
                    LogControl.d(
                        TAG,
                        Native.a("00003dbf3229cdfbbfe21ce87148ec7acb911e5d") + "$key" + Native.a("000038d98fb7f7e0b92b13c14aff03de97055348") + buffer.substring(
                            1
                        )
                    )
                }

            }

            // Only status 200 replaces html. Any other code leaves the initial value and is not
            // reported to the caller.
            if (conn.responseCode == 200) {
                val br = BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8))
                val buffer = StringBuilder()
                // readLine strips line endings, so each line gets a suffix appended before it is
                // added to the buffer.
                br.forEachLine { line ->
                    buffer.append(line + Native.a("000039ca0262ab0de919d202b9f8cc4ebafa209f"))
                }
                br.close()

                html = buffer.toString()
            }

            LogControl.d(TAG, Native.a("00003dc2331005e9c60604a0a30e9a515e2973e7") + html)
        } catch (e: MalformedURLException) {
            // The specific catches come first because the first matching catch wins. All three
            // record the error and leave html unchanged.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } finally {
        }

        return html
    }

    /**
     * Sends paramMap as JSON text in the request body and returns the response text on status 200.
     * Otherwise it returns the initial value.
     */
    fun sendPost(urlString: String, paramMap: JSONObject): String {
        val userAgent = Native.a("00003db64823a0447e4823d437de094131cd1933a5d57b248a97c689ea6acdf0f629699c")
        LogControl.d(
            TAG,
            Native.a("00003db825d351822f17d4b1321eb7cff8a2fe93") + urlString + Native.a("00003dc4de852af01dd6dc2b46a79f93d788a47f") + paramMap
        )

        var result = Native.a("000038f797129d799cb8d56b03ae066683257743")
        try {
            // openConnection returns a plain URLConnection here. The cast to HttpURLConnection
            // happens only when the status is read, so a non-HTTP URL reaches the generic catch at
            // that point.
            val connection = URL(urlString).openConnection()

            // Connect and read each time out after 5 seconds, much shorter than the 30 seconds
            // used by the other two methods.
            connection.setConnectTimeout(5000)
            connection.setReadTimeout(5000)
            connection.setDoInput(true)
            connection.setDoOutput(true)
            connection.setUseCaches(false)
            connection.setRequestProperty(Native.a("00003dba1ab8f7e9afb3931ae0bf75b83f9167ac"), userAgent)
            connection.setRequestProperty(Native.a("00003dbbd928e2495ce3df579b86a38fa38179cb"), userAgent)
            connection.setRequestProperty(
                Native.a("00003dbc672b3b902558e3ebe7661f3e43f8dc92"),
                Native.a("00003dbdd1800f1356f211492c8d906fa382fac1")
            )

            // No method is set. With doOutput on, calling getOutputStream turns
            // HttpURLConnection's default GET into POST.
            val os = connection.getOutputStream()
            // The body is the compact string form of paramMap, encoded as UTF-8 bytes.
            os.write(paramMap.toString().toByteArray(Charsets.UTF_8))
            os.flush()

            val buffer = StringBuffer()
            if ((connection as HttpURLConnection).responseCode == 200) {
                val br = BufferedReader(
                    InputStreamReader(
                        connection.getInputStream(),
                        Charsets.UTF_8
                    )
                )

                var line = br.readLine()
                while (line != null) {
                    // Each line gets the same suffix as in getJoinHtml, so multi-line responses
                    // keep their line breaks.
                    buffer.append(line + Native.a("000039ca0262ab0de919d202b9f8cc4ebafa209f"))
                    line = br.readLine()
                }
                br.close()

                result = buffer.toString()

            }

            LogControl.d(TAG, Native.a("00003dceca14b66e15f2c239d20437627f9320a2") + result)
        } catch (e: MalformedURLException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } finally {
        }

        return result
    }

    /**
     * Returns the HTTP status code and also passes it to listener. The code is 0 when the request
     * throws before a status is read.
     */
    fun get(urlString: String, listener: MyResponse): Int {
        val userAgent = Native.a("00003db64823a0447e4823d437de094131cd1933a5d57b248a97c689ea6acdf0f629699c")
        LogControl.d(TAG, Native.a("00003db825d351822f17d4b1321eb7cff8a2fe93") + urlString +"]")

        // Stays 0 on any exception, so a 0 means no status was received.
        var responseCode = 0

        try {
            val url = URL(urlString)
            val conn = url.openConnection() as HttpURLConnection

            conn.requestMethod = Native.a("00003db9aa7bba67a04a6936df5e24e992160d22")
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            conn.doInput = true
            conn.doOutput = true
            conn.useCaches = false
            conn.setRequestProperty(Native.a("00003dba1ab8f7e9afb3931ae0bf75b83f9167ac"), userAgent)
            conn.setRequestProperty(Native.a("00003dbbd928e2495ce3df579b86a38fa38179cb"), userAgent)
            conn.setRequestProperty(
                Native.a("00003dbc672b3b902558e3ebe7661f3e43f8dc92"),
                Native.a("00003dbdd1800f1356f211492c8d906fa382fac1")
            )

            // Header...
            val map = conn.headerFields
            // Reading headerFields has already sent the request, so what is logged here describes
            // the response.
            LogControl.d(
                TAG,
                Native.a("00003dbeecfd67970a4476d12d7ef2fe8ea836d96fceaccae552ca461f6a33e534418c00") + map
            )
            map.keys.forEach { key ->
                with(map[key]!!) {
                    val buffer = StringBuffer()
                    for (i in 0 until this.size) {
                        buffer.append(Native.a("000039ebf5ccd18f4b612af9af5bd7120fe9881d") + this[i])
                    }
                    LogControl.d(
                        TAG,
                        Native.a("00003dbf3229cdfbbfe21ce87148ec7acb911e5d") + "$key" + Native.a("000038d98fb7f7e0b92b13c14aff03de97055348") + buffer.substring(
                            1
                        )
                    )
                }

            }
            // Reading responseCode does not read the body. This method never reads the body.
            responseCode = conn.responseCode

            LogControl.d(TAG, Native.a("00003dc2331005e9c60604a0a30e9a515e2973e7") + responseCode)
        } catch (e: MalformedURLException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } finally {
        }

        // The listener is called once, on the calling thread, before returning. This happens even
        // on failure, with code 0.
        listener.onResponse(responseCode)
        return responseCode
    }
}
