/*
 * Confirms a JavaScript alert when its dialog button is pressed, so the waiting page script
 * resumes.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsResult

internal class JsAlertOkListener(
    private val result: JsResult
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.confirm()
    }
}
