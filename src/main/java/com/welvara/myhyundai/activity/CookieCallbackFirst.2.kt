package com.welvara.myhyundai.activity

import android.webkit.ValueCallback
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

internal object CookieCallbackFirst : ValueCallback<Boolean> {
    /**
     * Logs a fixed message whether or not the cookie operation succeeded; r is ignored.
     */
    override fun onReceiveValue(r: Boolean?) {
        LogControl.d(Native.a("00003c2942f0421cea6e401358c48c687695790b"),
            Native.a("00003c22e27c4e8e144577bb085514ca28c3111b170275bf8fee961236bb7f699f03dc5f"))
    }
}
