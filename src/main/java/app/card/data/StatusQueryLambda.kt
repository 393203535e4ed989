/*
 * Builds the Retrofit call used by StatusCheckTask. After setting the port from the brand code, it
 * calls CardRegistrationApi.deleteCard with the card id that CardServiceImpl.FACTORY reports when
 * invoke runs.
 */
package app.card.data

import app.card.model.BrandConfig
import app.card.network.api.CardRegistrationApi
import app.card.network.log.ApiClient
import cardservice.CardServiceImpl
import app.network.model.ApiResponse
import retrofit2.Call

internal object StatusQueryLambda : QueryLambda<Boolean> {
    override fun invoke(apiClient: ApiClient): Call<ApiResponse<Boolean>> {
        apiClient.setPort(BrandConfig.INSTANCE.brandCode)
        return apiClient.createService(
            CardRegistrationApi::class.java
        ).deleteCard(CardServiceImpl.FACTORY.getCardId())
    }
}
