/*
 * On click, loads whatever is typed in the URL field. A missing field yields the text "null".
 */
package com.welvara.myhyundai.activity

import android.view.View

internal class DebugUrlClickListener(
    private val mainActivity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = mainActivity.mUrlView
            ?.text
            .toString()
        mainActivity.loadUrl(url)
    }
}
