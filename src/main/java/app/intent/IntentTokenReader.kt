package app.intent

import android.content.Intent
import app.cache.NfcCardReader
import app.device.BugfenderLogger
import com.taltedex.Native

/**
 * Reads NFC tokens from intents and verification responses.
 */
object IntentTokenReader {

    /**
     * Sends a fixed command to the card of the intent and returns the response
     * without its 4-character status, or null.
     */
    fun extractToken(intent: Intent): String? {
        try {
            val isoDep = NfcCardReader.connectFromIntent(intent)
            if (isoDep != null) {
                val payload = Native.a("000000054d77e936deeaa8a7b02edc0d131f4968")
                // The length field is two decimal digits, zero-padded, so 7 becomes "07".
                val request = Native.a("000001068df6659def205be25841b44e86c54ca8") +
                        7.toString().padStart(2, '0') + payload
                val response = isoDep.transceive(request)
                val status = Native.a("00000107981b6ad6d8ede1cd1bcd5249f7c9dff9")
                // A response shorter than 4 characters makes substring throw. The catch below logs
                // that, and the method returns null.
                if (response.substring(response.length - 4, response.length) == status) {
                    return response.substring(0, response.length - 4)
                }
            }
        } catch (e: Exception) {
            BugfenderLogger.error(Native.a("00000108634adb858aa83ced6e7f8c3fc1c6a951e865805712eb20235286ecff8a92b3b9") + e.message, e)
        }
        return null
    }

    /**
     * Sends the given command to the card of the intent and returns the response
     * without its 4-character status, or null.
     */
    fun extractVerifiedToken(verifyRequest: String, intent: Intent): String? {
        try {
            // If no connection is made, this returns null without logging.
            val isoDep = NfcCardReader.connectFromIntent(intent) ?: return null
            val verifyRequestCmd =
                (Native.a("000001068df6659def205be25841b44e86c54ca8") + (verifyRequest.length / 2).toString(16).padStart(2, '0') + verifyRequest)
            val verifyResponse = isoDep.transceive(verifyRequestCmd)
            val status = Native.a("00000107981b6ad6d8ede1cd1bcd5249f7c9dff9")
            if (verifyResponse.substring(verifyResponse.length - 4, verifyResponse.length) == status) {
                return verifyResponse.substring(0, verifyResponse.length - 4)
            }
        } catch (e: Exception) {
            BugfenderLogger.error(Native.a("0000010a45d47e11ba89cfaa87303587f5b21f046de298b747ee75e21b2860d54634f488") + e.message + " ", e)
        }
        return null
    }
}
