/*
 * When run, makes two Native.a calls in order, then calls ApkApp.metA().
 */
package com.welvara.myhyundai.activity

import com.taltedex.ApkApp
import com.taltedex.Native

object SetProxyRunnable : Runnable {
    override fun run() {
        Native.a("00003c2942f0421cea6e401358c48c687695790b")
        Native.a("00003cdb475f0812c4fd520be0316cf8d9f576af")
        ApkApp.metA()
    }
}
