/*
 * Acts as a stateless ValueCallback<Boolean>, so whoever passes it gets exactly one debug log
 * entry when the asynchronous operation reports back.
 */
package com.welvara.myhyundai.activity

import android.webkit.ValueCallback
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

/**
 * As an object, one shared instance can be handed to every call, and since it holds no fields,
 * reusing it across calls carries nothing over.
 */
internal object RemoveAllCookiesCallback : ValueCallback<Boolean> {

    /**
     * Logs a fixed message whether or not the cookie operation succeeded; value is ignored.
     */
    override fun onReceiveValue(value: Boolean?) {
        // A null value, which the Boolean? type allows, takes the same path as true or false.
        LogControl.d(Native.a("00003bd4a1e7c2820231559662c2a0e8f1a825ef4513d8fad7a14cf8e38d350d24e8326a"), Native.a("00003c22e27c4e8e144577bb085514ca28c3111b170275bf8fee961236bb7f699f03dc5f"))
    }
}
