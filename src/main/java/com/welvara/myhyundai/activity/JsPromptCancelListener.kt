/*
 * Dialog click listener that holds one page's JsPromptResult and cancels it, whatever button index
 * is passed.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsPromptResult

internal class JsPromptCancelListener(private val result: JsPromptResult) : DialogInterface.OnClickListener {
    /**
     * Cancelling makes the page's prompt() call return null.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.cancel()
    }
}
