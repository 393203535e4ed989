/*
 * Takes a Runnable and appends it to a Native.a string. It then makes one more Native.a call and
 * calls ApkApp.metA().
 */
package com.welvara.myhyundai.activity

import com.taltedex.ApkApp
import com.taltedex.Native

object SetProxyLambda : Function1<Runnable, Unit> {
    override fun invoke(runnable: Runnable) {
        val error = Native.a("00004cfe159cfd855cf176478f746ab5bd10687c") + runnable
        Native.a("00003c2942f0421cea6e401358c48c687695790b")
        ApkApp.metA()
    }
}
