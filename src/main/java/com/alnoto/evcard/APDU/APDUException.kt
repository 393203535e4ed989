/*
 * Exception that carries an ApduError status, a reason string and an optional detail, with the
 * message taken from the status description. setDetail returns the same instance, so a detail can
 * be chained onto construction before throwing. toString joins the status, description, reason and
 * detail into one log line.
 */
package com.alnoto.evcard.APDU

import com.taltedex.Native

class APDUException : Exception {
    private val status: ApduError
    private val reason: String
    override val message: String
    private var detail: String? = null

    /**
     * Without an explicit reason, a fixed text from Native.a is used.
     */
    constructor(status: ApduError) : super() {
        this.status = status
        this.reason = Native.a("000038f797129d799cb8d56b03ae066683257743")
        this.message = status.description
    }

    constructor(status: ApduError, reason: String) : super() {
        this.status = status
        this.reason = reason
        this.message = status.description
    }

    fun setDetail(detail: String): APDUException {
        this.detail = detail
        return this
    }

    fun getStatus(): ApduError {
        return status
    }

    fun getStatusCode(): String {
        return status.code
    }

    /**
     * @return Human readable error message (for logging).
     */
    override fun toString(): String {
        // detail stays null until setDetail runs, and string concatenation then shows it as the
        // text null.
        return Native.a("00003fe4686f925c670c97a6601019fcf7a18a90") + status + Native.a("000039ca0262ab0de919d202b9f8cc4ebafa209f") + status.description + Native.a("00003fe533b0484c1b9a0b23fde41e8256002752d942f0e2283c90559eaff4ed5489ad4c") + reason + Native.a("00003fe69c6e24a86b6420f95319ee2eaf974c3208dfca92c462f50e616a1b8cc4ee32e0") + detail
    }

}
