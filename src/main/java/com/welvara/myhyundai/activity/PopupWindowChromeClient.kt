/*
 * Chrome client for popup WebViews placed inside a parent WebView. Requests to open further
 * windows go to the shared client, and closing a popup tears it down. scrollYBeforePopup is a
 * shared mutable box that is read only at close time, so it holds whatever value was last written
 * to it.
 */
package com.welvara.myhyundai.activity

import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl
import kotlin.jvm.internal.Ref

internal class PopupWindowChromeClient(private val client: InAppBrowserActivity.MHInAppBrowserWebChromeClient, private val parentView: WebView?, private val scrollYBeforePopup: Ref.IntRef) : WebChromeClient() {

    override fun onCloseWindow(window: WebView?) {
        LogControl.d(Native.a("00003bd4a1e7c2820231559662c2a0e8f1a825ef4513d8fad7a14cf8e38d350d24e8326a"), Native.a("00003bd5ed96b8e6761763f18474c93b103d83e2a6677f25dd272568a8b79627f56b6be4"))

        window!!.clearCache(true)
        window.clearHistory()
        window.visibility = View.GONE
        // Scroll is restored before the popup is removed, and destroy comes last because the popup
        // must not be used after it.
        parentView!!.scrollTo(0, scrollYBeforePopup.element)
        parentView!!.removeView(window)
        window.destroy()
    }

    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
        return client.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }
}
