package app.util.codec

import app.device.ApduTransmitter

internal object CodecHelper {

    @JvmStatic
    fun encode(raw: ByteArray): String {
        return ApduTransmitter.encode(raw)!!
    }

    @JvmStatic
    fun decode(base64: String): ByteArray {
        return ApduTransmitter.decode(base64)!!
    }

}
