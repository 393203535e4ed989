/*
 * Wraps each third-party card endpoint as a CardServiceTask with server set. The shared base
 * builds the QueryLambda. At call time it sets the client's port from the brand code, creates the
 * ThirdPartyCardApi service and passes the registered card id along with the subclass's own
 * arguments. dataOf turns any non-OK code into an exception, and each subclass decides what
 * missing data means.
 */
package app.card.network.result

import app.cache.CardServiceTask
import app.card.data.QueryLambda
import app.card.model.BrandConfig
import app.card.network.api.ThirdPartyCardApi
import app.card.network.log.ApiClient
import app.network.model.ApiResponse
import app.network.model.ApiResultCode
import app.network.model.CardEnrollmentData
import app.network.model.PayloadRequest
import cardservice.CardServiceImpl
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Model.CardServiceError

/**
 * The third-party card calls, each on behalf of the registered EV card. OK gives the data; any
 * other code is checked for a card state error, then fails with the code.
 */
abstract class ThirdPartyCardLoader<R, T>(call: (ThirdPartyCardApi, String) -> retrofit2.Call<ApiResponse<R>>)
    : CardServiceTask<R, T>(object : QueryLambda<R> {
        override fun invoke(apiClient: ApiClient): retrofit2.Call<ApiResponse<R>> {
            apiClient.setPort(BrandConfig.INSTANCE.brandCode)
            // Reads the card id at call time from the registered card. With none registered,
            // CardManager.getCardId gives the empty string.
            return call(apiClient.createService(ThirdPartyCardApi::class.java), CardServiceImpl.FACTORY.getCardId())
        }
    }, server = true) {

    protected fun dataOf(response: ApiResponse<R>): R? {
        // Any code but OK fails. Card-state codes map to their own errors first, and the rest
        // become FAIL with the code's name as detail, e.g. (FAIL, "PERSO_ALREADY_REGISTERD").
        if (response.code != ApiResultCode.OK) {
            checkCardState(response)
            throw CardServiceException(CardServiceError.FAIL, response.code.toString())
        }
        // With OK the data may still be null; each subclass chooses whether that is an error.
        return response.data
    }
}

/** Registers the third-party card read over NFC. */
class CardItemSaveLoader(payload: String, accessToken: String) : ThirdPartyCardLoader<PayloadRequest, PayloadRequest>(
    { api, cardNumber -> api.registerThirdPartyCard(cardNumber, payload, accessToken) }) {
    // An OK answer without data is refused as FAIL_TO_READ_CARD.
    override fun parseResponse(response: ApiResponse<PayloadRequest>): PayloadRequest =
        dataOf(response) ?: throw CardServiceException(CardServiceError.FAIL_TO_READ_CARD)
}

/** Registers a third-party card typed in by hand. */
class CardItemLoader(issuer: String, thirdPartyCard: String) : ThirdPartyCardLoader<PayloadRequest, PayloadRequest>(
    { api, cardNumber -> api.registerManualType(cardNumber, issuer, thirdPartyCard) }) {
    // Follows the same rule as NFC registration: no data means FAIL_TO_READ_CARD.
    override fun parseResponse(response: ApiResponse<PayloadRequest>): PayloadRequest =
        dataOf(response) ?: throw CardServiceException(CardServiceError.FAIL_TO_READ_CARD)
}

/** Decodes a third-party card's payload for tagging. */
class CardStatusLoader(payload: String, thirdPartyCard: String) : ThirdPartyCardLoader<CardEnrollmentData, CardEnrollmentData?>(
    { api, cardNumber -> api.decodeThirdPartyPayload(cardNumber, thirdPartyCard, payload) }) {
    // Null data with OK passes through as a null result, so the handler then gets neither a result
    // nor an error.
    override fun parseResponse(response: ApiResponse<CardEnrollmentData>): CardEnrollmentData? = dataOf(response)
}

/** The numbers of the third-party cards registered with the EV card. */
class CardListLoader : ThirdPartyCardLoader<List<PayloadRequest>, List<String>>(
    { api, cardNumber -> api.getThirdPartyCards(cardNumber) }) {
    // Null data gives an empty list, and entries without a number are dropped, so three entries
    // with one null number give two strings.
    override fun parseResponse(response: ApiResponse<List<PayloadRequest>>): List<String> =
        dataOf(response).orEmpty().mapNotNull { it.thirdPartyCardNo }
}

/** Deletes a third-party card from the EV card. */
class CardResetLoader(thirdPartyCard: String) : ThirdPartyCardLoader<Unit, Unit>(
    { api, cardNumber -> api.deleteThirdPartyCard(cardNumber, thirdPartyCard) }) {
    // Only the code matters: dataOf throws on any non-OK code, and the data is ignored.
    override fun parseResponse(response: ApiResponse<Unit>) {
        dataOf(response)
    }
}
