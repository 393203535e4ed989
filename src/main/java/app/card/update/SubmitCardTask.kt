/*
 * Sends a CardInfo through SubmitCardLambda and treats the reply as plain success or failure,
 * since no data comes back. The task is built with server false and with strict and
 * sessionTerminated set. It accepts only OK. Any other code runs checkCardState and then throws
 * FAIL whose message is the code's string form.
 */
package app.card.update

import app.cache.CardInfo
import app.cache.CardServiceTask
import app.network.model.ApiResponse
import app.network.model.ApiResultCode
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Model.CardServiceError

class SubmitCardTask (card: CardInfo) : CardServiceTask<Unit, Unit>(
    SubmitCardLambda(card), server = false, strict = true, sessionTerminated = true
) {

    override fun parseResponse(response: ApiResponse<Unit>) {
        checkResult(response)
    }

    override fun mapError(code: Int, msg: String)
            : Pair<CardServiceError, String> = mapHttpError(code, msg)

    protected fun checkResult(response: ApiResponse<Unit>) {
        when (val code = response.code) {
            // OK needs no further work, and the task yields Unit.
            ApiResultCode.OK -> {
            }
            else -> {
                checkCardState(response)
                throw CardServiceException(CardServiceError.FAIL, code.toString())
            }
        }
    }
}
