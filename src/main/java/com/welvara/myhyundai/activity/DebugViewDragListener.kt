/*
 * Lets a debug view be dragged with a finger, keeping the touch offset in the main activity's nowX
 * and nowY between events.
 */
package com.welvara.myhyundai.activity

import android.view.MotionEvent
import android.view.View

internal class DebugViewDragListener(
    private val mainActivity: MainActivity
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            // Stores the offset from the finger to the view's edge. For example, a view at x 100
            // touched at raw x 130 gives nowX -30.
            MotionEvent.ACTION_DOWN -> {
                mainActivity.nowX = view!!.x - event!!.rawX
                mainActivity.nowY = view.y - event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                view!!.animate()
                    .setDuration(0)
                    .x(event!!.rawX + mainActivity.nowX)
                    .y(event.rawY + mainActivity.nowY)
                    .start()
            }
        }
        // Returning true for every event keeps move events arriving after the down event.
        return true
    }
}
