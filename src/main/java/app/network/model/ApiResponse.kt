/*
 * Generic envelope that Gson fills from a response body: status fields plus a payload of type T.
 * Only code and data can be read from outside; the other five fields serve only equals, hashCode
 * and toString. Those three methods walk the same seven fields in the same order, so a new field
 * must be added to all three.
 */
package app.network.model

import com.taltedex.Native
import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName("timestamp")
    private var timestamp: String? = null

    @SerializedName("uniqueCode")
    private var uniqueCode: String? = null

    @SerializedName("code")
    var code: ApiResultCode? = null
        private set

    @SerializedName("additionalCode")
    private var additionalCode: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("path")
    private var path: String? = null

    /**
     * Gson resolves T from the full generic type it is given; equals and hashCode defer to T's own
     * methods.
     */
    @SerializedName("data")
    var data: T? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ApiResponse<*>) return false

        val that = o

        // Null-safe comparison: two nulls match, but one null against a value does not.
        if (if (timestamp != null) timestamp != that.timestamp else that.timestamp != null) return false
        if (if (uniqueCode != null) uniqueCode != that.uniqueCode else that.uniqueCode != null) return false
        if (if (code != null) code != that.code else that.code != null) return false
        if (if (additionalCode != null) additionalCode != that.additionalCode else that.additionalCode != null)
            return false
        if (if (message != null) message != that.message else that.message != null) return false
        if (if (path != null) path != that.path else that.path != null) return false
        return if (data != null) data == that.data else that.data == null
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold where a null field adds 0; with only data set to a value
        // hashing to h, the result is h.
        var result = timestamp?.hashCode() ?: 0
        result = 31 * result + if (uniqueCode != null) uniqueCode.hashCode() else 0
        result = 31 * result + if (code != null) code.hashCode() else 0
        result = 31 * result + if (additionalCode != null) additionalCode.hashCode() else 0
        result = 31 * result + if (message != null) message.hashCode() else 0
        result = 31 * result + if (path != null) path.hashCode() else 0
        result = 31 * result + if (data != null) data.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // Field values are appended as they are, so a null shows as the text null.
        return Native.a("0000007b45cc32c2c088e52317a515193077ca10915e9dc328207240ab28f8fc37d4ae75") + timestamp + Native.a("0000007c1d30488784148903058aaab0e59ce23b") +
        uniqueCode + Native.a("0000007db413f240d32c235ebfeb9c15c197f8d4") + code + Native.a("0000007e8e64ff800b424a84dabff226fbd12ed7142123a98c106d87d23af3645a9d0d3e") +
        additionalCode + Native.a("0000007f2cfb95be6fc028ba61981cfa2e2f7000") + message + Native.a("00000080d81d7e2fe395bb9ce1625e97818c4d47") +
        path + Native.a("0000008196de1b02adc92ec47f837bb83764722f") + data + Native.a("0000003eef946fbb4ae668fbac0ee5c73777aae2")
    }
}
