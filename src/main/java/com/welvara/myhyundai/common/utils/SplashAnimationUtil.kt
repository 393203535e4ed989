/*
 * Runs the fade-in animation on the splash logo in MainActivity and makes the loading progress bar
 * visible once that animation ends. The listener is attached in the same call that starts the
 * animation, so the end callback is what reveals the bar.
 */
package com.welvara.myhyundai.common.utils

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import com.taltedex.Native
import com.welvara.myhyundai.R
import com.welvara.myhyundai.activity.MainActivity

object SplashAnimationUtil {
    val TAG: String = Native.a("00003dedfe12f40f5a050d4c68de4956156c09dd296cee68fcc9e8ea3e01be654e8034fc")

    fun startSplashAnim(activity: Activity) {
        // The cast throws ClassCastException for any activity other than MainActivity, before any
        // view lookup happens.
        activity as MainActivity
        val iv_logo =
                activity.findViewById<ImageView>(R.id.splash_iv_logo_hyundai)
        val pb = activity.findViewById<ProgressBar>(R.id.splashLoadingBar)

        //애니메이션 설정
        val pageInAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_splash_pade_in)

        //애니메이션 시작
        iv_logo.startAnimation(pageInAnim)

        //애니메이션 종료 리스너 설정
        pageInAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                //애니메이션 종료 후. 프로그래스 바 보이게 설정
                LogControl.d(TAG, Native.a("00003debdcf7e646788c796990902ac1dd6b3967"))
                pb.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }
}
