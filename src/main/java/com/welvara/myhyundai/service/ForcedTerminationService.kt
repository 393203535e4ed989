/*
 * Unbound service, since onBind returns null. When the user removes the app's task, it passes the
 * root intent to LogControl, which does nothing with it, and then stops itself.
 */
package com.welvara.myhyundai.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

class ForcedTerminationService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        LogControl.e(Native.a("00003df0e8b660dbb3606a132bb5c90f64aff68b"), Native.a("00003defc765968d1511d29add026ec811b082352a623060b415870699c500528c36c8c711a337b897f429dd1cfeae6fbb0b0c7bbf12be7a21094e4a16a1b68dba062db290dc6b98f33b3a1e2800ede3dfb7376d") + rootIntent)
        stopSelf()
    }
}
