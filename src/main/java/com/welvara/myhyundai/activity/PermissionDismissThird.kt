/*
 * Dialog click listener object with an empty handler, so its clicks have no effect.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface

internal object PermissionDismissThird : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, button: Int) {
        // Do nothing.
    }
}
