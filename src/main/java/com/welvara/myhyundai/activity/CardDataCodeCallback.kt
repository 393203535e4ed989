/*
 * Tells the named JavaScript function only whether a card data request succeeded, without sending
 * any card details. The request string is ignored.
 */
package com.welvara.myhyundai.activity

import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO

internal class CardDataCodeCallback(
    private val webViewClient: MainActivity.MHWebViewClient,
    private val callbackName: String
) : ((CardDataDAO?, CardServiceError?, String?) -> Unit) {
    override fun invoke(dao: CardDataDAO?, e: CardServiceError?, rq: String?) {
        // Success sends 1 with -2 as the code.
        if (dao != null) {
            webViewClient.mainActivity.callJavaScriptFunction(
                    callbackName,
                    1,
                    -2
            )
        } else {
            // Failure sends -1 with the error code, or -1 twice when the error is null.
            webViewClient.mainActivity.callJavaScriptFunction(
                    callbackName,
                    -1,
                    e?.errorCode ?: -1
            )
        }
    }
}
