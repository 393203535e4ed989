/*
 * On click, passes the proxy field's text to setProxy. A missing field yields the text "null".
 */
package com.welvara.myhyundai.activity

import android.view.View

internal class DebugProxyClickListener(
    private val mainActivity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        mainActivity.setProxy(
            mainActivity.mProxyLink
                ?.text
                .toString()
        )
    }
}
