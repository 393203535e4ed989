/*
 * Turns a card data result into a flag, a text and a code for the named JavaScript function.
 * Unlike the other card callbacks, on success it wraps the card number and flag inside decoded
 * text pieces instead of sending them as separate arguments.
 */
package com.welvara.myhyundai.activity

import com.taltedex.Native
import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO

internal class CardDataMessageCallback(
    private val webViewClient: MainActivity.MHWebViewClient,
    private val callbackName: String
) : ((CardDataDAO?, CardServiceError?, String?) -> Unit) {
    override fun invoke(dao: CardDataDAO?, e: CardServiceError?, rq: String?) {
        if (dao != null) {
            // The message is three decoded pieces interleaved with the card number and then the
            // flag, in that order.
            val message = Native.a("00004cfc4c7c1c28f4286cffdf076878183a1c24") +
                dao.cardNumber +
                Native.a("00004cfdfc9049cf6b6aad36846ab4f2bcafa8ba") +
                dao.cardFlag +
                Native.a("00003fb90cabc6caeda174a2bb582915f84d71bd")
            // Success is reported as flag 1 with code 0.
            webViewClient.mainActivity.callJavaScriptFunction(
                    callbackName,
                    1,
                    message,
                    0
            )
        } else {
            val noCard = Native.a("000038f797129d799cb8d56b03ae066683257743")
            // Both failure branches send -1 and the placeholder text. They differ only in the
            // code, which is the error's code, or -1 when the error is null.
            if (e != null) {
                webViewClient.mainActivity.callJavaScriptFunction(
                        callbackName,
                        -1,
                        noCard,
                        e.errorCode
                )
            } else {
                webViewClient.mainActivity.callJavaScriptFunction(
                        callbackName,
                        -1,
                        noCard,
                        -1
                )
            }
        }
    }
}
