/*
 * On click, loads one fixed decoded URL into the main activity, ignoring the clicked view and all
 * field contents.
 */
package com.welvara.myhyundai.activity

import android.view.View
import com.taltedex.Native

internal class DebugLinkClickListener(
    private val mainActivity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        mainActivity.loadUrl(
            Native.a("00003cd6a1172f8d520a37e58d421d3ba27dbbc5afcfb2def1c362faa518ef19949fd6f80cc01a1c1ec7d5cb962416da5b856221")
        )
    }
}
