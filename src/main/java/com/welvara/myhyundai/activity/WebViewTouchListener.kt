package com.welvara.myhyundai.activity

import android.view.MotionEvent
import android.view.View

class WebViewTouchListener : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val action = event?.action
        // Focus is requested so the touched view can take key input.
        if (action != null && action == MotionEvent.ACTION_DOWN || action != null && action == MotionEvent.ACTION_UP) {
            if (view != null && !view.hasFocus()) {
                view.requestFocus()
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false
    }
}
