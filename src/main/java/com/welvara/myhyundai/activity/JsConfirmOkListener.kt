/*
 * Answers a JavaScript confirm dialog as accepted, so the page's confirm call gets true.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsResult

internal class JsConfirmOkListener(
    private val result: JsResult
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.confirm()
    }
}
