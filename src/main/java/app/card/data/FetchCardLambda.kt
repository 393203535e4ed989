/*
 * Builds the Retrofit call that FetchCardDataTask runs. It sets the ApiClient port from the
 * configured brand code, then asks CardRegistrationApi to reactivate the card for the given user
 * id and session token.
 */
package app.card.data

import app.card.model.BrandConfig
import app.card.network.api.CardRegistrationApi
import app.card.network.log.ApiClient
import app.network.model.ApiResponse
import app.network.model.CardSession
import retrofit2.Call

internal class FetchCardLambda(val userId : String, val sessionToken: String) : QueryLambda<CardSession> {
    override fun invoke(apiClient: ApiClient): Call<ApiResponse<CardSession>> {
        apiClient.setPort(BrandConfig.INSTANCE.brandCode)
        return apiClient.createService(CardRegistrationApi::class.java)
            .reactivateCard(userId, sessionToken)
    }
}
