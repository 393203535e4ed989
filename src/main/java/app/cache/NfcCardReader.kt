/*
 * Opens an ISO-DEP link from an NFC intent and wraps it so callers exchange hex strings. The
 * caller owns the returned connection and ends it with disconnect.
 */
package app.cache

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import app.util.codec.CodecHelper

/**
 * Talks to the ISO-DEP card of an NFC tag intent in hex commands and hex answers.
 */
object NfcCardReader {
    class Connection(private val isoDep: IsoDep) {
        /**
         * Decodes the hex with CodecHelper, sends the bytes and encodes the raw answer back to
         * hex. IsoDep's IOException passes to the caller.
         */
        fun transceive(command: String): String = CodecHelper.encode(isoDep.transceive(CodecHelper.decode(command)))

        fun disconnect() = isoDep.close()
    }

    /** The connected card, or null when the intent has no ISO-DEP tag or it cannot connect. */
    fun connectFromIntent(intent: Intent): Connection? {
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return null
        val isoDep = IsoDep.get(tag) ?: return null
        return try {
            isoDep.connect()
            Connection(isoDep)
        } catch (e: java.io.IOException) {
            null
        }
    }
}
