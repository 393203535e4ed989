/*
 * Forwards the result of a card data request to the JavaScript function named by callbackName in
 * the main activity's web view. As a function object it can be passed wherever a callback taking
 * card data, an error and a string is expected. The string argument is ignored.
 */
package com.welvara.myhyundai.activity

import com.taltedex.Native
import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO

internal class CardDataCallback(
    private val webViewClient: MainActivity.MHWebViewClient,
    private val callbackName: String
) : ((CardDataDAO?, CardServiceError?, String?) -> Unit) {
    override fun invoke(dao: CardDataDAO?, e: CardServiceError?, rq: String?) {
        // On success, the card number and card flag are sent with -2 as the status code.
        if (dao != null) {
            webViewClient.mainActivity.callJavaScriptFunction(
                    callbackName,
                    dao.cardNumber,
                    dao.cardFlag,
                    -2
            )
        } else {
            // Without card data, both text arguments get the same decoded placeholder. The code is
            // the error's code, or -1 when no error object came.
            val noCard = Native.a("000038f797129d799cb8d56b03ae066683257743")
            webViewClient.mainActivity.callJavaScriptFunction(
                    callbackName,
                    noCard,
                    noCard,
                    e?.errorCode ?: -1
            )
        }
    }
}
