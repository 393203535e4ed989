/*
 * Continues the load despite the SSL error when the dialog button is pressed.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.SslErrorHandler

internal class SslProceedListener(
    private val handler: SslErrorHandler
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.proceed()
    }
}
