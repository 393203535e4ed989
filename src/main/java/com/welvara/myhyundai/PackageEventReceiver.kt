/*
 * Logs the action of every broadcast it receives. For one particular action it also checks whether
 * the intent's data string contains a given text. Nothing follows from that check, so the log line
 * is the only visible effect.
 */
package com.welvara.myhyundai

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

class PackageEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        LogControl.i(Native.a("00003bd217123ae70d58b9d78f0df3fed200c19167e0316ae7f3bb6abd0651ba374aa2ff"), Native.a("00003bd098552aefdfecf3f843af489599639c6033e88170e54719db851c9fa883b292751654cda9d3d427c863aba8c2e9711f2d") + intent.action + Native.a("00003bd1047a83a9343a4d5a4c54f0746d4224a9"))

        if (intent.action == Native.a("00003bd3d230dbe0473bcc79aa8fa89fcdd6181bd6d2f340ce0f68cf8df54d817c81dfa8a7edd99178a2aeb350db0092f2b5b9c6")) {
            // dataString may be null; the safe call then yields null, and the comparison with true
            // fails.
            val packageName = intent.dataString
            if (packageName?.contains(Native.a("00003bc741f56675944b6b1e228654b10dbb701a75e58eee153a0066264bda30606d601e")) == true) {
                // No action is taken on a match.
            }
        }
    }
}
