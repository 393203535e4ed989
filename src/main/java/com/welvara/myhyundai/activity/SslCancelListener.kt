/*
 * Cancels the pending load after an SSL error when the dialog button is pressed, so the page is
 * not shown.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface
import android.webkit.SslErrorHandler

internal class SslCancelListener(
    private val handler: SslErrorHandler
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        handler.cancel()
    }
}
