/*
 * A shared, stateless dialog click listener that ignores both the dialog and the button pressed.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface

internal object ActivityResultDismissListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Do nothing.
    }
}
