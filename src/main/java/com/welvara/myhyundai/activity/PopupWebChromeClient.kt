/*
 * Tears down a popup web view when its page closes the window, and returns the main web view to
 * the scroll position saved before the popup opened.
 */
package com.welvara.myhyundai.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.taltedex.Native
import com.welvara.myhyundai.common.utils.LogControl

class PopupWebChromeClient(
    private val chromeClient: MainActivity.MHWebChromeClient
) : WebChromeClient() {

    override fun onCloseWindow(window: WebView?) {
        LogControl.d(
            Native.a("00003c2942f0421cea6e401358c48c687695790b"),
            Native.a("00003bd5ed96b8e6761763f18474c93b103d83e2a6677f25dd272568a8b79627f56b6be4")
        )
        // The scroll is restored first, from the Y offset kept in wvScrollYBeforePopup.
        MainActivity.mWebView!!.scrollTo(0, chromeClient.mainActivity.wvScrollYBeforePopup)
        window!!.visibility = View.GONE
        MainActivity.mWebView!!.removeView(window)
        window.destroy()
        // Clearing popupWebView after destroy leaves no reference to the destroyed popup.
        chromeClient.mainActivity.popupWebView = null
    }
}
