/*
 * Handles a failed dynamic link task by decoding a tag and a message and then calling ApkApp.metA.
 * The exception itself is ignored.
 */
package com.welvara.myhyundai.activity

import com.taltedex.ApkApp
import com.taltedex.Native
import com.google.android.gms.tasks.OnFailureListener

internal object DynamicLinkFailureHandlerB : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The decoded tag and message are not used further
        Native.a("00003c2942f0421cea6e401358c48c687695790b")
        Native.a("000048a9f09702f70fa0754a837cb99feba22a4765bbf72bd6b990075c6d2d9e0950cfb6")
        ApkApp.metA()
    }
}
