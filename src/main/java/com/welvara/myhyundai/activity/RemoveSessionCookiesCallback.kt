/*
 * Completes an asynchronous boolean operation by writing a single debug entry through LogControl,
 * with no state kept between calls.
 */
package com.welvara.myhyundai.activity

import android.webkit.ValueCallback
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

internal object RemoveSessionCookiesCallback : ValueCallback<Boolean> {
    /**
     * The result value is never checked, so success and failure log the same message.
     */
    override fun onReceiveValue(value: Boolean?) {
        // The first argument is the same string RemoveAllCookiesCallback passes, so both callbacks
        // log under one tag and differ only in the message.
        LogControl.d(Native.a("00003bd4a1e7c2820231559662c2a0e8f1a825ef4513d8fad7a14cf8e38d350d24e8326a"), Native.a("00003c236789b1fb4f36bb4e15665799bc7a0ff778489e122350c23c2ce784d61689e8e2"))
    }
}
