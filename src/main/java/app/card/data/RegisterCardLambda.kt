/*
 * Builds the Retrofit call behind RegisterCardTask. It sets the ApiClient port from the configured
 * brand code, then sends the user id, session token, card number and device id to
 * CardRegistrationApi.registerCard.
 */
package app.card.data

import app.card.model.BrandConfig
import app.card.network.api.CardRegistrationApi
import app.card.network.log.ApiClient
import app.network.model.ApiResponse
import app.network.model.CardSession
import retrofit2.Call

internal class RegisterCardLambda(
    private val userId: String,
    private val sessionToken: String,
    private val cardNumber: String,
    private val deviceId: String
) : QueryLambda<CardSession> {

    override fun invoke(apiClient: ApiClient): Call<ApiResponse<CardSession>> {
        apiClient.setPort(BrandConfig.INSTANCE.brandCode)
        return apiClient.createService(
            CardRegistrationApi::class.java
        ).registerCard(userId, sessionToken, cardNumber, deviceId)
    }
}
