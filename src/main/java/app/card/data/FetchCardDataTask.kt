/*
 * Turns the server's reply to a card reactivation request into a CardDataDAO. The base
 * CardServiceTask runs FetchCardLambda with server and strict set, then hands the reply to
 * parseResponse and HTTP failures to mapError. parseResponse first checks card state. On OK it
 * passes the returned card fields and apiToken to CardServiceImpl.FACTORY.verify, then reads the
 * resulting instance back for its id and status. Every other path ends in a CardServiceException.
 */
package app.card.data

import app.cache.CardServiceTask
import cardservice.CardServiceImpl
import app.network.model.ApiResponse
import app.network.model.ApiResultCode
import app.network.model.CardSession
import com.taltedex.Native
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO

/**
 * Fetches card data from the API server and verifies it
 * Parameters: userId, sessionToken
 */

class FetchCardDataTask(userId: String, sessionToken: String)
    : CardServiceTask<CardSession, CardDataDAO>(
    FetchCardLambda(userId, sessionToken), server = true, strict = true
) {

    override fun parseResponse(response: ApiResponse<CardSession>): CardDataDAO {
        // Check card state
        checkCardState(response)

        // Check API transaction status
        when (val code = response.code) {
            ApiResultCode.OK -> {
                // Verify card data
                val cardSession = response.data!!
                val cardDAO = cardSession.card!!
                if (CardServiceImpl.FACTORY.verify(
                        cardDAO.cardAid, // cardAid
                        cardDAO.cardNo, // cardNo
                        cardDAO.idCenter, // idCenter
                        cardDAO.diss, // diss
                        cardDAO.dexp, // dexp
                        cardDAO.cardType, // cardType
                        cardDAO.balMax, // balMax
                        cardDAO.status, // status
                        cardSession.apiToken // apiToken
                    )
                ) {
                    // The id and status come from the instance FACTORY holds after verify, not
                    // from the reply, so verify must run first; with no instance the error is
                    // NO_CARD.
                    val cardInfo = CardServiceImpl.FACTORY.getInstance()
                        ?: throw CardServiceException(CardServiceError.NO_CARD)
                    return CardDataDAO(cardInfo.cardId, cardInfo.cardStatus)
                } else {
                    throw CardServiceException(CardServiceError.FAIL, Native.a("000025e0d7950b0a5f6b49f2acda4e379a8b990d914908a51378fdd8e78bfa0a9d285831"))
                }
            }
            else -> {
                checkCardState(response)
                // Any code other than OK becomes FAIL with the code's string form as its message.
                throw CardServiceException(CardServiceError.FAIL, code.toString())
            }
        }
    }

    override fun mapError(code: Int, msg: String)
            : Pair<CardServiceError, String> = mapHttpError(code, msg)

}
