/*
 * Singleton that builds one Retrofit instance and holds the credentials and base URL that the
 * interceptors read on each request. A call through a service from createService passes
 * BaseUrlInterceptor, then the logger, then BasicAuthInterceptor, so the logger sees the rewritten
 * URL but not the auth header. Because the values are read per call, setPort and setCredentials
 * affect later requests without rebuilding the client.
 */
package app.card.network.log

import app.card.model.BrandConfig
import com.taltedex.Native
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    var username = Native.a("0000007397129d799cb8d56b03ae066683257743")
        private set
    /**
     * Starts equal to username until setCredentials replaces both.
     */
    var password = username
        private set

    var baseUrl = BrandConfig.INSTANCE.brandString + Native.a("00000074f1d4ba67917bd54f06e258800037fe6d") + BrandConfig.INSTANCE.brandCode + Native.a("00000075025916db628be0a89c9a34bcd2943e45")
        private set


    private val retrofit: Retrofit

    init {

        val interceptor = HttpLoggingInterceptor(HttpLogger.INSTANCE)
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)

        val client = OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor())
            .addInterceptor(interceptor)
            .addInterceptor(BasicAuthInterceptor())
            .build()


        retrofit = Retrofit.Builder()
            .baseUrl(Native.a("0000007676fc6a202456c10576dae9eb419daaf93504788e1a8ab04df9f60ac621b40245"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
    }


    fun <T> createService(service: Class<T>): T {
        return retrofit.create(service)
    }

    fun setPort(port: Int) {
        // Leaves out brandCode and the middle segment of the default; port 8080 gives brandString,
        // ":8080", then the same tail.
        baseUrl = BrandConfig.INSTANCE.brandString + ":" + port + Native.a("00000075025916db628be0a89c9a34bcd2943e45")
    }

    fun setCredentials(username: String, password: String) {
        this.username = username
        this.password = password
    }
}
