/*
 * Four-string result that Gson fills from JSON; each field can be read publicly but set only
 * inside the class. equals, hashCode and toString cover all four fields in the same order and
 * treat two nulls as equal, so a field added later has to be handled in each of them.
 */
package app.network.model

import com.taltedex.Native
import com.google.gson.annotations.SerializedName

class CardEnrollmentData {

    @SerializedName("configData")
    var configData: String? = null
        private set

    @SerializedName("epAid")
    var epAid: String? = null
        private set

    @SerializedName("epData")
    var epData: String? = null
        private set

    @SerializedName("thirdPartyCardNo")
    var thirdPartyCardNo: String? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CardEnrollmentData) return false

        val that = o

        if (if (configData != null) configData != that.configData else that.configData != null) return false
        if (if (epAid != null) epAid != that.epAid else that.epAid != null) return false
        if (if (epData != null) epData != that.epData else that.epData != null) return false
        // The last field decides the result directly: equal values or both null give true.
        return if (thirdPartyCardNo != null) thirdPartyCardNo == that.thirdPartyCardNo else that.thirdPartyCardNo == null
    }

    override fun hashCode(): Int {
        // Example: with only epData set to a value hashing to e, the result is e times 31, because
        // the epData step gives e and the thirdPartyCardNo step multiplies it once more.
        var result = configData?.hashCode() ?: 0
        result = 31 * result + if (epAid != null) epAid.hashCode() else 0
        result = 31 * result + if (epData != null) epData.hashCode() else 0
        result = 31 * result + if (thirdPartyCardNo != null) thirdPartyCardNo.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return Native.a("00000092d15cfd46e400d4dc7487b0bd4f00afa1e588b2692fd23a12bfd1c95e59942f7b009c0b33e68f84b74bb182a162aeb4ae") + configData + Native.a("0000009302d18c63074f3dd4a6ee35e8a8874114") + epAid +
        Native.a("000000942f66a2cacc741cfd04ff27161e607251") + epData + Native.a("00000095179fe00780f9d02bc7a548a61576406715dfe2de9cf53cd6b679ca3574334a9d") + thirdPartyCardNo +
        Native.a("0000003eef946fbb4ae668fbac0ee5c73777aae2")
    }
}
