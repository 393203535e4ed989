/*
 * Registers a card with the server and turns the reply into a CardDataDAO. CardServiceTask runs
 * RegisterCardLambda with server and sessionTerminated set, and passes the reply to parseResponse
 * and HTTP failures to mapError. Unlike FetchCardDataTask, card state is not checked up front, and
 * a reply saying the card is already registered takes the OK path. Any card instance
 * CardServiceImpl.FACTORY already holds is reset before the new data is verified.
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
 * Calls the card API to register the card and verifies the returned card data
 * Parameters: userId, sessionToken, cardNumber, deviceId
 */
class RegisterCardTask(
    userId: String,
    sessionToken: String,
    cardNumber: String,
    deviceId: String
) : CardServiceTask<CardSession, CardDataDAO>(
    RegisterCardLambda(
        userId,
        sessionToken,
        cardNumber,
        deviceId
    ), server = true, sessionTerminated = true
) {

    override fun parseResponse(response: ApiResponse<CardSession>): CardDataDAO {
        // Check API transaction status
        when (val code = response.code) {
            // PERSO_ALREADY_REGISTERD shares the OK branch, so a repeat registration still
            // verifies and returns the card the server sends.
            ApiResultCode.OK,
            ApiResultCode.PERSO_ALREADY_REGISTERD -> {
                // Verify card data
                if (CardServiceImpl.FACTORY.getInstance() != null)
                    // The reset runs only when an instance exists; after it, the card returned
                    // below depends only on what verify sets up from this reply.
                    CardServiceImpl.FACTORY.reset()
                val cardSession = response.data!!
                // Both data and card are forced non-null here, so a success reply without them
                // throws a NullPointerException instead of a CardServiceException.
                val cardDAO = response.data!!.card!!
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
                    val cardInfo = CardServiceImpl.FACTORY.getInstance()
                        ?: throw CardServiceException(CardServiceError.NO_CARD)
                    return CardDataDAO(cardInfo.cardId, cardInfo.cardStatus)
                } else {
                    // A failed verification throws FAIL carrying the text Native.a returns, not a
                    // result code.
                    throw  CardServiceException(CardServiceError.FAIL, Native.a("000025e0d7950b0a5f6b49f2acda4e379a8b990d914908a51378fdd8e78bfa0a9d285831"))
                }
            }
            else -> {
                // checkCardState runs only for non-OK codes on this path, and a FAIL carrying the
                // code's string form is thrown afterwards.
                checkCardState(response)
                throw CardServiceException(CardServiceError.FAIL, code.toString())
            }
        }
    }

    override fun mapError(code: Int, msg: String)
            : Pair<CardServiceError, String> = mapHttpError(code, msg)

}
