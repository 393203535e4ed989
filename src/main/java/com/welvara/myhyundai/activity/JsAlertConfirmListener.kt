/*
 * Dialog click listener that confirms the page's pending alert() through its JsResult, whichever
 * button was clicked.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsResult

internal class JsAlertConfirmListener(private val result: JsResult) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.confirm()
    }
}
