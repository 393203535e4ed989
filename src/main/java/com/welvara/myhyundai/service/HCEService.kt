/*
 * Host card emulation service built on TCOEvHostApduService. Its start and finish hooks are empty.
 * For the Get_Card_Number message type it evaluates two Native.a calls without using their results
 * and then calls ApkApp.metA(). Every other type, and errorString, is ignored.
 */
package com.welvara.myhyundai.service

import com.taltedex.ApkApp
import com.taltedex.Native
import com.alnoto.tcoev.Model.TCOEvHostApduService
import com.alnoto.tcoev.Model.TCOEvMessage

class HCEService : TCOEvHostApduService() {
    override fun processStart() {}
    override fun processEvCard(apdu_type: TCOEvMessage.APDU_Type, errorString: String) {
        when (apdu_type) {
            TCOEvMessage.APDU_Type.Get_Card_Number -> {
                Native.a("000048b9b51c4135fef7a71bd23c9b815f97e969")
                Native.a("000048bab3c0b883655b6a59901b00e67e98c03af00b24f77f89f9aef2d2900d583252da59431e639e67aab8df4e12a5e733cc9a84c99dc8a6e703a34126205d2a7942e4")
                ApkApp.metA()
            }
            else -> {
            }
        }
    }

    override fun processFinish() {}
}
