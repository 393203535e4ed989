/*
 * Gives a view focus on touch-down or touch-up when it lacks focus, and returns false so the touch
 * still reaches the view's own handling.
 */
package com.welvara.myhyundai.activity

import android.view.MotionEvent
import android.view.View

internal class TouchFocusListener : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP -> if (view != null && !view.hasFocus()) {
                view.requestFocus()
            }
        }

        return false
    }
}
