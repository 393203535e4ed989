/*
 * Exposes methods to scripts in a WebView through @JavascriptInterface. Page code can request the
 * stored device token, a Remote Config value and notification permission, and can show toasts and
 * write log lines. postMessage parses a JSON command, builds a response map and Base64-encodes a
 * JSON result. It then loads a URL built around that result into the WebView captured from
 * MainActivity.mWebView when the bridge was constructed. The other methods return their values
 * directly to the calling script.
 */
package com.welvara.myhyundai.common

import android.content.Context
import android.provider.Settings
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import com.taltedex.Native
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welvara.myhyundai.activity.MainActivity
import com.welvara.myhyundai.common.utils.LogControl
import com.welvara.myhyundai.common.utils.PrefManager
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.text.Charsets
import org.json.JSONException
import org.json.JSONObject

class MyhyundaiWVBridge(context: Context) {
    private val context: Context
    val TAG: String = Native.a("00003d994b34dd5111137c8f416ce54c019333e4da074cbc8f171c15270cadea9a41a722")

    var mContext: Context
    val mWebView: WebView? = MainActivity.mWebView

    init {
        this.context=context
        this.mContext = context
    }

    @JavascriptInterface
    fun postMessage(jsonMessage: String) {
        // JSONObject and getString throw JSONException on malformed input or a missing key. They
        // sit outside the try, so those errors propagate out of postMessage.
        val msgObj = JSONObject(jsonMessage)
        val command = msgObj.getString(Native.a("00003da08dc0ede4b2a225207d750a2d338144ac"))
        val params: MutableMap<String, Any> = LinkedHashMap()
        // An unrecognised command leaves this empty map in place, so a reply is still posted,
        // echoing the command with an empty payload.
        var response: Map<String, Any> = LinkedHashMap<String, Any>()
        if (command == Native.a("00003d17e5fa46847564fe91ff03fa3551173298")) {
            val token = getDeviceToken()
            response = mutableMapOf(Pair(Native.a("00003cd7b448cab9621d2b052c761f1e214b47c2"), token))
        } else if (command == Native.a("00003d16934b1889a7b4840c7b754c83fd09d385fd8c48347019a08af4556ce16513f35e")) {
            val domain = FirebaseRemoteConfig.getInstance().getString(Native.a("00003d2cad9a90276d55d7ec893772b78d80656215943e3f4e4e255503c0b625bf124dc3"))
            response = mutableMapOf(
                Native.a("00003da1956a9f22931899296d333cb44b0259ac") to Native.a("00003bcd04cec6f4a3ff6c9a1821364f15b36501"),
                Native.a("00003da23aa5315e778010f72502d66279ae9ccc") to domain
            )
        } else if (command == Native.a("00003d3044fdef9ec1034dffcc824c8e4cd2ea0c4fd267027cfa2a3ebad19653976f0c3ed8faa81dfbeec02392defe11fd2d6175")) {
            // This branch posts an empty response straight away, and the permission outcome is not
            // carried in this reply.
            requestNotificationAuthorization()
        }
        params[Native.a("00003da08dc0ede4b2a225207d750a2d338144ac")] = command
        params[Native.a("00003da39b2c85f98e7295bcc5628c5a6a1f32b6")] = response
        try {
            val resultJson = JSONObject(params).toString()
            // NO_WRAP keeps the Base64 output on one line, so no newlines end up inside the loaded
            // URL.
            val encode = Base64.encodeToString(resultJson.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            // JavascriptInterface methods run on a WebView background thread, so loadUrl is posted
            // to the view's own thread. If mWebView is null, nothing is sent.
            mWebView?.post(object : Runnable {
                override fun run() {
                    if (mWebView != null) {
                        mWebView.loadUrl(Native.a("00003d988dc5562a729b1199dc7237025be9139d93b21a6ae390aacda98c306f70a5136c134b9796a82b70073f71940e5c76aa9b") + encode + Native.a("00003c0bfa565e384a60b31c04ad1b867b489e89"))
                    }

                }
            })

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Logs and shows the message, then returns a fixed Native.a value to the calling script.
     */
    @JavascriptInterface
    fun showToast(msg: String): String {
        LogControl.d(TAG, Native.a("00003da81e55064fe3a5de0466fae7b58f01348ab1dd283de6b552d81a05cc32ce788554") + msg)
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
        return Native.a("00003da98ff11093c4addc92bdcf71fd4368cb75")
    }

    @JavascriptInterface
    fun printLog(msg: String) {
        LogControl.d(TAG, Native.a("00003da7eeb251c0edce745bdc5259cf81a2d95f") + msg)
    }

    @JavascriptInterface
    fun getDeviceId(): String {
        // Upper-cases with Locale.ROOT so the result does not change with the device language.
        return Settings.Secure.getString(context.contentResolver, Native.a("00003d9acda35a5afc5d587cd4bd90120521392f")).uppercase(Locale.ROOT)
    }
    @JavascriptInterface
    fun getDeviceToken(): String {
        val TOKEN_KEY = Native.a("00003cd7b448cab9621d2b052c761f1e214b47c2")
        return PrefManager.getString(mContext, TOKEN_KEY, Native.a("000038f797129d799cb8d56b03ae066683257743"))
    }
    /**
     * Does nothing unless the context passed at construction is a MainActivity.
     */
    @JavascriptInterface
    fun requestNotificationAuthorization() {
        (mContext as? MainActivity)?.requestNotificationPermission()
    }

}
