package com.welvara.myhyundai.activity

import android.webkit.ValueCallback
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

internal object CookieCallbackSecond : ValueCallback<Boolean> {
    /**
     * The result r is never checked, so success and failure log the same message.
     */
    override fun onReceiveValue(r: Boolean?) {
        LogControl.d(
                Native.a("00003c2942f0421cea6e401358c48c687695790b"),
                Native.a("00003c236789b1fb4f36bb4e15665799bc7a0ff778489e122350c23c2ce784d61689e8e2")
        )
    }
}
