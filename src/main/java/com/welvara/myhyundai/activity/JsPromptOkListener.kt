/*
 * Confirms a JavaScript prompt with the default value given at construction, not with text typed
 * by the user.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsPromptResult

internal class JsPromptOkListener(
    private val result: JsPromptResult,
    private val defaultValue: String?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.confirm(defaultValue)
    }
}
