/*
 * Adds an HTTP Basic header built from ApiClient's current username and password to every outgoing
 * request.
 */
package app.card.network.log

import com.taltedex.Native
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain
            .request().newBuilder()

        val basic = Credentials.basic(ApiClient.username, ApiClient.password)
        // header() replaces any existing value under that name rather than adding a second one.
        request.header(Native.a("0000247e8815e690086ab919bd2def8bc60ec773"), basic)

        return chain.proceed(request.build())
    }
}
