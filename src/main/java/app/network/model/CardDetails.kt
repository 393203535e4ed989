/*
 * Card record as sent by the server, with every field kept as a raw string, so dates and amounts
 * such as balMax are not parsed or checked here. Eight fields can be read publicly; regTimeDt,
 * regDt, edtDt, cid, ciHash and cardCompatible are private and serve only equals, hashCode and
 * toString. Gson sets all fields by reflection through the SerializedName keys. The three methods
 * share one field order, which any added field must follow.
 */
package app.network.model

import com.taltedex.Native
import com.google.gson.annotations.SerializedName

class CardDetails {

    /**
     * Although it cannot be read from outside, this field and the other private ones still count
     * in equals, so two cards with identical public values can differ.
     */
    @SerializedName("regTimeDt")
    private var regTimeDt: String? = null

    @SerializedName("cardNo")
    var cardNo: String? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("regDt")
    private var regDt: String? = null

    @SerializedName("edtDt")
    private var edtDt: String? = null

    @SerializedName("cid")
    private var cid: String? = null

    @SerializedName("ciHash")
    private var ciHash: String? = null

    @SerializedName("cardCompatible")
    private var cardCompatible: String? = null

    @SerializedName("cardAid")
    var cardAid: String? = null
        private set

    @SerializedName("idCenter")
    var idCenter: String? = null
        private set

    @SerializedName("diss")
    var diss: String? = null
        private set

    @SerializedName("dexp")
    var dexp: String? = null
        private set

    @SerializedName("cardType")
    var cardType: String? = null
        private set

    /**
     * Stored as a string, not a number: any numeric use needs parsing by the caller, which has to
     * handle null or non-numeric text.
     */
    @SerializedName("balMax")
    var balMax: String? = null
        private set

    /**
     * Compares all fourteen fields in declaration order and returns false at the first mismatch; a
     * field that is null on both sides counts as equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CardDetails) return false

        val that = o

        // If this value is set it is compared; otherwise the other object's value must also be
        // null.
        if (if (regTimeDt != null) regTimeDt != that.regTimeDt else that.regTimeDt != null) return false
        if (if (cardNo != null) cardNo != that.cardNo else that.cardNo != null) return false
        if (if (status != null) status != that.status else that.status != null) return false
        if (if (regDt != null) regDt != that.regDt else that.regDt != null) return false
        if (if (edtDt != null) edtDt != that.edtDt else that.edtDt != null) return false
        if (if (cid != null) cid != that.cid else that.cid != null) return false
        if (if (ciHash != null) ciHash != that.ciHash else that.ciHash != null) return false
        if (if (cardCompatible != null) cardCompatible != that.cardCompatible else that.cardCompatible != null)
            return false
        if (if (cardAid != null) cardAid != that.cardAid else that.cardAid != null) return false
        if (if (idCenter != null) idCenter != that.idCenter else that.idCenter != null) return false
        if (if (diss != null) diss != that.diss else that.diss != null) return false
        if (if (dexp != null) dexp != that.dexp else that.dexp != null) return false
        if (if (cardType != null) cardType != that.cardType else that.cardType != null) return false
        return if (balMax != null) balMax == that.balMax else that.balMax == null
    }

    override fun hashCode(): Int {
        // Seeds from the first field (0 when null), then each further field multiplies the running
        // total by 31 and adds its own hash, with Int overflow wrapping silently. For example,
        // with only cardNo set to hash c the result is c, and with only regTimeDt set to hash r it
        // is r times 31 to the thirteenth power, wrapped.
        var result = regTimeDt?.hashCode() ?: 0
        result = 31 * result + if (cardNo != null) cardNo.hashCode() else 0
        result = 31 * result + if (status != null) status.hashCode() else 0
        result = 31 * result + if (regDt != null) regDt.hashCode() else 0
        result = 31 * result + if (edtDt != null) edtDt.hashCode() else 0
        result = 31 * result + if (cid != null) cid.hashCode() else 0
        result = 31 * result + if (ciHash != null) ciHash.hashCode() else 0
        result = 31 * result + if (cardCompatible != null) cardCompatible.hashCode() else 0
        result = 31 * result + if (cardAid != null) cardAid.hashCode() else 0
        result = 31 * result + if (idCenter != null) idCenter.hashCode() else 0
        result = 31 * result + if (diss != null) diss.hashCode() else 0
        result = 31 * result + if (dexp != null) dexp.hashCode() else 0
        result = 31 * result + if (cardType != null) cardType.hashCode() else 0
        result = 31 * result + if (balMax != null) balMax.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // Builds a debug string of all fourteen values, the private ones included; null values
        // print as null.
        return Native.a("000000828246bc0beea13316cd735e567d7c5d06") + regTimeDt + Native.a("00000083f0c2da404a47c3a2db2c518c94f00b42") + cardNo + Native.a("000000846754aff990aa85b74ae684cd46a29820") + status +
        Native.a("0000008561787a85336391cdded16754b676bba4") + regDt + Native.a("00000086d6aadd8bb1fcb8955f78e714c1f90433") + edtDt +
        Native.a("000000870ce204f9bd6dddc8a945ac9360654703") + cid + Native.a("000000886196eaf7658233744e75cdb67001973c") + ciHash + Native.a("00000089a889ed1e10632939656e60ca2eea95a179dd5848d14bffccb51303e5f4d96110") +
        cardCompatible + Native.a("0000008a3d4f86789d74ad5bea84f69293d867f7") + cardAid + Native.a("0000008b9ee3678f7fb094f946ad34d53eb058c5") + idCenter +
        Native.a("0000008c64620dc6ceccdd41f6786a73a3816de8") + diss + Native.a("0000008d38b43d81b7c62b0626f3a6642c823002") + dexp + Native.a("0000008e4646f6927c22ef814a5727115454d132") + cardType +
        Native.a("0000008fed99d66f417859b652f43415e9ab4e0f") + balMax + Native.a("0000003eef946fbb4ae668fbac0ee5c73777aae2")
    }
}
