/*
 * Watches a WorkManager job and, once it has succeeded, logs a decoded message and sets the cookie
 * through the owner's main activity.
 */
package com.welvara.myhyundai.activity

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

internal class FirebaseIdsObserver(
    private val owner: FirebaseIdsListener
) : Observer<WorkInfo> {
    override fun onChanged(info: WorkInfo?) {
        // Throws when the work state is missing
        info!!.state?.isFinished!!
        // Only SUCCEEDED acts. Running, failed and cancelled states do nothing.
        when (info.state) {
            WorkInfo.State.SUCCEEDED -> {
                LogControl.d(
                    Native.a("00003c2942f0421cea6e401358c48c687695790b"),
                    Native.a("000048aaf01219b5a1de4fd5bceb1ab11dafb4e6b012e57cb18aa415b8f185286ab3f74ffbb28fc07e90fbb82bd93bd723b35fe6")
                )
                owner.mainActivity.setCookie()
            }
            else -> { }
        }
    }
}
