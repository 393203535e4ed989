package com.welvara.myhyundai.activity

import android.view.MotionEvent
import android.view.View

class WebViewTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val action = event?.action
        // Actions 0 and 1 are ACTION_DOWN and ACTION_UP. Focus is requested so the touched view
        // can take key input.
        if (action != null && action == 0 || action != null && action == 1) {
            if (view != null && !view.hasFocus()) {
                view.requestFocus()
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false
    }
}
