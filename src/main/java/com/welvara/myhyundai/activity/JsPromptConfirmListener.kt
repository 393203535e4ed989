/*
 * Answers the page's prompt() with the value given at construction and never with typed input, so
 * prompt() returns defaultValue.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsPromptResult

internal class JsPromptConfirmListener(private val result: JsPromptResult, private val defaultValue: String?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.confirm(defaultValue)
    }
}
