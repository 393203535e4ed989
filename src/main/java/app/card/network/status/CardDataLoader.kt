/*
 * Fetches the registered card from the card API and reduces it to its number and status. The
 * request uses the stored card id and the brand's port, and the task is marked as both server and
 * strict.
 */
package app.card.network.status

import app.cache.CardServiceTask
import app.card.data.QueryLambda
import app.card.model.BrandConfig
import app.card.network.api.CardApi
import app.card.network.log.ApiClient
import app.network.model.ApiResponse
import app.network.model.ApiResultCode
import app.network.model.CardDetails
import cardservice.CardServiceImpl
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO
import retrofit2.Call

/** The registered EV card's number and status as the server has them now. */
class CardDataLoader : CardServiceTask<CardDetails, CardDataDAO>(object : QueryLambda<CardDetails> {
    override fun invoke(apiClient: ApiClient): Call<ApiResponse<CardDetails>> {
        apiClient.setPort(BrandConfig.INSTANCE.brandCode)
        return apiClient.createService(CardApi::class.java).fetchCard(CardServiceImpl.FACTORY.getCardId())
    }
}, server = true, strict = true) {
    override fun parseResponse(response: ApiResponse<CardDetails>): CardDataDAO {
        // Runs before the OK check, so a disabled card or an unmatched account gives its own error
        // rather than FAIL.
        checkCardState(response)
        val card = response.data
        // A non-OK code, or OK without data, fails with the code's name as detail.
        if (response.code != ApiResultCode.OK || card == null) {
            throw CardServiceException(CardServiceError.FAIL, response.code.toString())
        }
        // A missing number or status becomes an empty string, never null.
        return CardDataDAO(card.cardNo ?: "", card.status ?: "")
    }
}
