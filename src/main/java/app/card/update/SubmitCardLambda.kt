/*
 * Builds the Retrofit call behind SubmitCardTask. After setting the port from the brand code, it
 * sends the card number, flagSelectAid and tagCardNo from the given CardInfo to
 * CardTaggingApi.logTagging.
 */
package app.card.update

import app.cache.CardInfo
import app.card.data.QueryLambda
import app.card.model.BrandConfig
import app.card.network.api.CardTaggingApi
import app.card.network.log.ApiClient
import app.network.model.ApiResponse
import retrofit2.Call

internal class SubmitCardLambda (val request: CardInfo) : QueryLambda<Unit> {
    override fun invoke(apiClient: ApiClient): Call<ApiResponse<Unit>> {
        apiClient.setPort(BrandConfig.INSTANCE.brandCode)
        return apiClient.createService(CardTaggingApi::class.java)
            .logTagging(request.cardNumber, request.flagSelectAid, request.tagCardNo)
    }
}
