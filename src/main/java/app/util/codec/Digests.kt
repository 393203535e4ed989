/*
 * Hashes a string's UTF-8 bytes with a new MessageDigest on each call and returns the digest
 * encoded by CodecHelper; digest just calls hash, so both give the same result.
 */
package app.util.codec

import com.taltedex.Native
import java.security.MessageDigest

object Digests {

    @JvmStatic
    fun hash(raw: String): String {
        val input = raw.toByteArray()
        val messageDigest = MessageDigest.getInstance(Native.a("000001467b24da420ce8ae76cbbfc7af19261f34"))
        val digested = messageDigest.digest(input)
        return CodecHelper.encode(digested)
    }

    @JvmStatic
    fun digest(raw: String): String {
        return hash(raw)
    }
}
