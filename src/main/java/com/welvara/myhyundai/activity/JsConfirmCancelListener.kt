/*
 * Dialog click listener that holds one page's JsResult and cancels it, whatever button index
 * arrives.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsResult

internal class JsConfirmCancelListener(private val result: JsResult) : DialogInterface.OnClickListener {
    /**
     * Cancelling makes the page's confirm() call return false.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.cancel()
    }
}
