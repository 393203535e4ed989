/*
 * Carries a payload string, a third-party card number and a manuallyGenerated flag, with JSON keys
 * fixed by SerializedName. None of the fields has a public setter, and the flag has no public
 * getter either, so outside code sees it only through equals, hashCode and toString.
 */
package app.network.model

import com.taltedex.Native
import com.google.gson.annotations.SerializedName

class PayloadRequest {

    @SerializedName("payload")
    var payload: String? = null
        private set

    @SerializedName("thirdPartyCardNo")
    var thirdPartyCardNo: String? = null
        private set

    /**
     * Primitive with a default of false, so a JSON body without this key leaves it false rather
     * than null.
     */
    @SerializedName("manuallyGenerated")
    private var manuallyGenerated: Boolean = false

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PayloadRequest) return false

        val that = o

        if (if (payload != null) payload != that.payload else that.payload != null) return false
        if (if (thirdPartyCardNo != null) thirdPartyCardNo != that.thirdPartyCardNo else that.thirdPartyCardNo != null)
            return false
        return manuallyGenerated == that.manuallyGenerated
    }

    override fun hashCode(): Int {
        var result = payload?.hashCode() ?: 0
        result = 31 * result + if (thirdPartyCardNo != null) thirdPartyCardNo.hashCode() else 0
        // The Boolean adds 1 for true and 0 for false; with both strings null and the flag true,
        // the hash is 1.
        result = 31 * result + if (manuallyGenerated) 1 else 0
        return result
    }

    override fun toString(): String {
        return Native.a("000000fb724937389d784d01a7c11432fe8ac3d21d83f3bd9b3f7fcdb0b9f2d333e60a73") + payload + Native.a("00000095179fe00780f9d02bc7a548a61576406715dfe2de9cf53cd6b679ca3574334a9d") + thirdPartyCardNo +
        Native.a("000000fce59e5780900f913b6e49e0e6a9868a42f91e3132d89928463eda57774819bff9") + manuallyGenerated + Native.a("0000003eef946fbb4ae668fbac0ee5c73777aae2")
    }
}
