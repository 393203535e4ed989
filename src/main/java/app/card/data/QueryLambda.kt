/*
 * Lets each task choose its service and build its Retrofit call lazily, on the task's worker
 * thread.
 */
package app.card.data

import app.card.network.log.ApiClient
import app.network.model.ApiResponse
import retrofit2.Call

/**
 * One card server call: builds the request on the given client.
 */
interface QueryLambda<T> {
    fun invoke(apiClient: ApiClient): Call<ApiResponse<T>>
}
