/*
 * Loads a URL into the shared MainActivity web view. The URL is used as given when it starts with
 * one of four Native.a prefixes; otherwise MHSession.instance.defaultDomain is prepended. A null
 * web view skips the load.
 */
package com.welvara.myhyundai.activity

import com.taltedex.Native
import com.welvara.myhyundai.common.MHSession

class LoadUrlRunnable(val url: String) : Runnable {
    override fun run() {
        if (url.startsWith(Native.a("00003c119def6b37dd10957da5638e6a0f57adc1")) || url.startsWith(
                Native.a("00003c126c7564db17c6683079e696c698d77f8d")) || url.startsWith(
                Native.a("00003c13dca64116fc80c999aeb7f50d18484824")) || url.startsWith(
                Native.a("00003c2656d965f6acd57b08c5f5b5be4eccc33a"))
        ) {
            MainActivity.mWebView?.loadUrl(url)
        } else {
            MainActivity.mWebView?.loadUrl(MHSession.instance.defaultDomain + url)
        }
    }

}
