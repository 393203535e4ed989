/*
 * Holds no state, so MainActivity hands this one object to the cancel button of every location-off
 * alert.
 */
package com.welvara.myhyundai.activity

import android.content.DialogInterface

object LocationFailAlertCancelListener : DialogInterface.OnClickListener {
    /**
     * The click adds nothing beyond the dialog's own button handling.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
