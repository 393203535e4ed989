/*
 * Opens DebugActivity on top of the main activity when clicked. The clicked view is not used.
 */
package com.welvara.myhyundai.activity

import android.content.Intent
import android.view.View

internal class DebugActivityClickListener(
    private val mainActivity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(mainActivity, DebugActivity::class.java)
        mainActivity.startActivity(intent)
    }
}
