/*
 * Holds one card's number, issuer, PIN, expiry and optional holder name as a Gson record with
 * short JSON keys; its CardFileAnnotation is what CardStore reads to pick the file this record is
 * saved to.
 */
package com.alnoto.evcard.CardStructure.v1.Common

import com.taltedex.Native
import com.google.gson.annotations.SerializedName

@CardFileAnnotation(fileName = "e6c70e2eee9315f17aa5b1a9a875148837cd114726c4a2a80037710cdd87f2cf")
data class CardRecord(
    @SerializedName("a")
    var cardNumber: String,
    @SerializedName("b")
    var issuer: String,
    @SerializedName("g")
    var pin: String,
    @SerializedName("h")
    var expiry: String,
    @SerializedName("i")
    var holderName: String?
) : CardBase(0) {

    /**
     * Joins strings from Native.a with every field, the PIN included; a null holderName appears as
     * the text "null" through string concatenation.
     */
    override fun toString(): String {
        return Native.a("00004c19ccfa5feee3fd2d040dc2d693c3e7d909404fafcbb7cc1809d6dd3e91512e2ec0") + cardNumber +
                Native.a("00004c1a32346e5b40eb03683f2b507be4e8fb8c") + issuer +
                Native.a("00004c1bd0911b2fa0cda6fbcd82c1bdb4815cac") + pin +
                Native.a("00004c1c2109c5f0ad9fb9cd4d650dba52053f3f") + expiry +
                Native.a("00004c1d25bb727fc1e3d60ce3ae7c99fad7c036") + holderName +
                Native.a("000038fcef946fbb4ae668fbac0ee5c73777aae2")
    }

}
