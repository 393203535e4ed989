/*
 * Holds one APDU processing result: its type, optional error text and response bytes. The
 * ApduError constructor sets the type to Error and uses the decoded error bytes as the response.
 */
package com.alnoto.tcoev.Model

import app.util.codec.CodecHelper
import com.alnoto.evcard.APDU.ApduError

class TCOEvMessage {
    var type: APDU_Type
    var errorString: String = ""
    var sendAPDU: ByteArray?

    @JvmOverloads
    constructor(type: APDU_Type = APDU_Type.Working, sendAPDU: ByteArray = ByteArray(0)) {
        this.type = type
        this.sendAPDU = sendAPDU
    }

    @JvmOverloads
    constructor(apduError: ApduError, message: String = "") :
            this(APDU_Type.Error, CodecHelper.decode(apduError.getBytes())) {
        this.errorString = message
    }

    enum class APDU_Type {
        Select_Aid, Error, Working, Get_Balance, Get_Card_Number
    }
}
