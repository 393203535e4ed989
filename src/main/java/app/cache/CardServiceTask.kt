/*
 * Runs one card-server request on a shared thread pool and posts the outcome to the main looper.
 * execute builds the Retrofit call through the QueryLambda and runs it synchronously on the
 * worker. A successful body goes to the subclass's parseResponse, a failed status goes to
 * mapError, and each kind of exception becomes an error. A subclass refuses an answer by throwing
 * CardServiceException, whose error and detail reach the handler unchanged.
 */
package app.cache

import android.os.Handler
import android.os.Looper
import app.card.data.QueryLambda
import app.card.network.log.ApiClient
import app.device.BugfenderLogger
import app.network.model.ApiResponse
import app.network.model.ApiResultCode
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Model.CardServiceError
import java.io.IOException
import java.util.concurrent.Executors

/**
 * A card server call run off the main thread; its handler gets (result, null, null) or
 * (null, error, message) on the main thread. The three flags are the callers' settings of the call.
 */
abstract class CardServiceTask<R, T>(
    private val lambda: QueryLambda<R>,
    val server: Boolean = false,
    val strict: Boolean = false,
    val sessionTerminated: Boolean = false
) {
    /** Turns a successful answer into the result; throws CardServiceException to refuse it. */
    abstract fun parseResponse(response: ApiResponse<R>): T

    /** Turns an HTTP error status into the error handed to the caller. */
    open fun mapError(code: Int, msg: String): Pair<CardServiceError, String> = mapHttpError(code, msg)

    /**
     * The default mapping always gives FAIL and joins status and reason, e.g. 404 with Not Found
     * gives (FAIL, "404 Not Found").
     */
    protected fun mapHttpError(code: Int, msg: String): Pair<CardServiceError, String> =
        Pair(CardServiceError.FAIL, "$code $msg")

    /** Throws the card state errors that the server reports instead of a result. */
    protected fun checkCardState(response: ApiResponse<*>) {
        // Codes outside these three, OK included, pass without effect, so callers must still check
        // for OK themselves.
        when (response.code) {
            ApiResultCode.PERSO_CARD_DISABLED -> throw CardServiceException(CardServiceError.CARD_DISABLED)
            ApiResultCode.SECURITY_UNMATCHED_ACCOUNT -> throw CardServiceException(CardServiceError.UNMATCHED_ACCOUNT)
            ApiResultCode.CHARGE_OVER_MAX -> throw CardServiceException(CardServiceError.CHARGE_OVER_MAX)
            else -> {}
        }
    }

    fun execute(handler: (T?, CardServiceError?, String?) -> Unit) {
        executor.execute {
            var result: T? = null
            var error: CardServiceError? = null
            var message: String? = null
            try {
                val response = lambda.invoke(ApiClient).execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    result = parseResponse(body)
                } else {
                    val mapped = mapError(response.code(), response.message())
                    error = mapped.first
                    message = mapped.second
                }
            } catch (e: CardServiceException) {
                error = e.error
                message = e.detail
            } catch (e: IOException) {
                error = CardServiceError.NETWORK
                message = e.toString()
            } catch (e: Throwable) {
                BugfenderLogger.errorThrowable(e)
                error = CardServiceError.UNEXCPETION
                message = e.toString()
            }
            // Posted on every path, since every Throwable is caught above, so the handler runs
            // once per execute.
            mainThread.post { handler(result, error, message) }
        }
    }

    companion object {
        /**
         * Shared by all tasks. The cached pool starts a thread when none is idle, so tasks can run
         * at once and finish in any order.
         */
        private val executor = Executors.newCachedThreadPool()
        private val mainThread = Handler(Looper.getMainLooper())
    }
}
