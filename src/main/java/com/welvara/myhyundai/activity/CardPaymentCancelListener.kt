/*
 * Relays the card service's payment cancel and payment setting events to the web page by calling a
 * JavaScript function in the main activity.
 */
package com.welvara.myhyundai.activity

import com.taltedex.Native
import com.straffic.cardemullib.CardService

class CardPaymentCancelListener(
    private val webViewClient: MainActivity.MHWebViewClient
) : CardService.OnPaymentCancelListener {
    /**
     * Each event calls its own decoded function name and passes no arguments.
     */
    override fun onPaymentCancel() {
        webViewClient.mainActivity.callJavaScriptFunction(
                Native.a("00004885ec2fbdcdc9263fc499b20990927c5edc14c64f5fe9ac870b083c9fa4fa02f61c")
        )
    }

    override fun onPaymentSetting() {
        webViewClient.mainActivity.callJavaScriptFunction(
                Native.a("00004886ec2fbdcdc9263fc499b20990927c5edcc73775eb5b41943f1ee43475e6556437")
        )
    }
}
