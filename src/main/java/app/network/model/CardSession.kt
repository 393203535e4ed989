/*
 * Pairs an API token with the card it belongs to, as parsed by Gson. Equality, hashing and the
 * string form all hand the card part to CardDetails, so they inherit its field-by-field rules,
 * private fields included.
 */
package app.network.model

import com.taltedex.Native
import com.google.gson.annotations.SerializedName

class CardSession {

    @SerializedName("apiToken")
    var apiToken: String? = null
        private set

    @SerializedName("card")
    var card: CardDetails? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CardSession) return false

        val that = o

        if (if (apiToken != null) apiToken != that.apiToken else that.apiToken != null) return false
        return if (card != null) card == that.card else that.card == null
    }

    override fun hashCode(): Int {
        var result = apiToken?.hashCode() ?: 0
        // A null card adds 0, so a session with only a token hashes to that token's hash times 31.
        result = 31 * result + if (card != null) card.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return Native.a("00000090f3c45fbe2ae1dbec4c9793fb0d1d305155528f7866521eb1e0672f3ee4e6fded") + apiToken + Native.a("00000091edd0161f1172da220286f1c6fc4c884b") + card + Native.a("0000003eef946fbb4ae668fbac0ee5c73777aae2")
    }
}
