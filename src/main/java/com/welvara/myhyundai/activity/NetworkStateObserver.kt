/*
 * Reacts to connectivity updates by ignoring null values. Otherwise it makes one Native.a call,
 * then a second chosen by connection state, and calls ApkApp.metA() in either branch.
 */
package com.welvara.myhyundai.activity

import androidx.lifecycle.Observer

import com.taltedex.ApkApp
import com.taltedex.Native

object NetworkStateObserver : Observer<Boolean?> {
    override fun onChanged(isConnected: Boolean?) {
        if (isConnected != null) {
            Native.a("00003c2942f0421cea6e401358c48c687695790b")
            if (isConnected) {
                Native.a("000048ae5bd05ed0010da9303804cb420fb4ffa7fe7087fd7461dc10cbbf75f488f75122")
                ApkApp.metA()
            } else {
                Native.a("000048af5bd05ed0010da9303804cb420fb4ffa769fca5bb2d110e29340549c36f7a09a7620a13e0d376145a40b86eb112db1639")
                ApkApp.metA()
            }
        }
    }
}
