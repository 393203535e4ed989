/*
 * Logs a failed link task under a decoded tag, with the exception's text appended to a decoded
 * message. Nothing else is done with the failure.
 */
package com.welvara.myhyundai.activity

import com.taltedex.Native
import com.google.android.gms.tasks.OnFailureListener
import com.welvara.myhyundai.common.utils.LogControl

internal object ManualLinkFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        LogControl.d(
            Native.a("00003c2942f0421cea6e401358c48c687695790b"),
            Native.a("0000488498124b5d4f115b9c302b9109617c0dc3dcc14f5afd0f8ae200489c209b195958") + e.toString()
        )
    }
}
