package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.JsPromptResult

internal class JsPromptCancelListener(private val result: JsPromptResult) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result.cancel()
    }
}
