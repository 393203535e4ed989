/*
 * Runs StatusQueryLambda and accepts the reply only when its code is OK. The task is built with
 * server false and with strict and sessionTerminated set. parseResponse delegates to checkStatus,
 * which on OK calls CardServiceImpl.FACTORY.isAvailable. On any other code, checkStatus runs
 * checkCardState and then throws FAIL carrying the code's string form.
 */
package app.card.data

import app.cache.CardServiceTask
import cardservice.CardServiceImpl
import app.network.model.ApiResponse
import app.network.model.ApiResultCode
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Model.CardServiceError

class StatusCheckTask : CardServiceTask<Boolean, Unit>(
    StatusQueryLambda, server = false, strict = true, sessionTerminated = true
) {

    override fun parseResponse(response: ApiResponse<Boolean>) {
        checkStatus(response)
    }

    override fun mapError(code: Int, msg: String)
            : Pair<CardServiceError, String> = mapHttpError(code, msg)

    protected fun checkStatus(response: ApiResponse<Boolean>) {
        when (val code = response.code) {
            ApiResultCode.OK -> {
                if (code.value == ApiResultCode.OK.value) {
                    CardServiceImpl.FACTORY.isAvailable()
                }
            }
            else -> {
                checkCardState(response)
                throw CardServiceException(CardServiceError.FAIL, code.toString())
            }
        }
    }
}
