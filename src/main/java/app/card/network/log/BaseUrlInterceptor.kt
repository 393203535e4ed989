/*
 * Replaces the fixed base text given to Retrofit with ApiClient.baseUrl on each request, so the
 * target host follows later changes.
 */
package app.card.network.log

import com.taltedex.Native
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url.toString()
        val base = ApiClient.baseUrl
        // Every occurrence is replaced; if the text is absent, the URL goes out unchanged.
        val splitBase = url.replace(Native.a("0000007676fc6a202456c10576dae9eb419daaf93504788e1a8ab04df9f60ac621b40245"), base)
        val newRequest = request.newBuilder().url(splitBase).build()

        return chain.proceed(newRequest)
    }
}
