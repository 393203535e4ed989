/*
 * On click, loads a decoded base URL with the error code field's text appended. If the field is
 * missing, the decoded placeholder is appended instead. An empty field appends nothing.
 */
package com.welvara.myhyundai.activity

import android.view.View
import com.taltedex.Native

internal class DebugErrorCodeClickListener(
    private val mainActivity: MainActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val errorCode = mainActivity.mErrorCodeView
            ?.text
            ?.toString()
            ?: Native.a("000038f797129d799cb8d56b03ae066683257743")
        mainActivity.loadUrl(
            Native.a("00003cd5cece41221e2361edf44283faecfdc4915fed92099a1822d9a23034a4c08c352f")
                    + errorCode
        )
    }
}
