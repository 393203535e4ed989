/*
 * Forwards encoding and decoding to ApduTransmitter, and !! turns a null result into a
 * NullPointerException.
 */
package app.util.codec

import app.device.ApduTransmitter

internal object CodecHelper {

    @JvmStatic
    fun encode(raw: ByteArray): String {
        return ApduTransmitter.encode(raw)!!
    }

    @JvmStatic
    fun decode(hex: String): ByteArray {
        return ApduTransmitter.decode(hex)!!
    }

}
