/*
 * Encrypts and decrypts strings with a key made of a fixed half joined to a random half drawn for
 * each message, plus a fixed IV. encrypt draws the random half and writes it, behind a zero-filled
 * block, ahead of the encoded cipher text. decrypt reads the random half back from that prefix and
 * rebuilds the same key. Each call builds its own Cipher, so calls share nothing but the two
 * constants.
 */
package app.device.crypto

import app.util.codec.CodecHelper
import com.taltedex.Native
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AesCrypter {

    private val SALT = Native.a("0000011568738eccc0c80a7f445df1f8955eb8b67673b3b36bd83266393e023be2fe9872ba423e7ce80339356d2507ebb56db6ba")
    /**
     * Every message uses this same IV; only the random half of the key changes between messages.
     */
    private val IV_HEX = Native.a("000001168c9ecafadec50b3e9255aedbe6997637b6d6cebc5681eb967591f6492d83321c98b6e343214b01c1217936ce65f3b4af")

    private fun createKey(saltBytes: ByteArray): Key {
        return SecretKeySpec(saltBytes, Native.a("003d169540a894ab5fabbf066b384306a4874446"))
    }

    private fun createIv(): AlgorithmParameterSpec {
        return IvParameterSpec(CodecHelper.decode(IV_HEX))
    }

    private fun randomSalt(): ByteArray {
        val random = SecureRandom()
        // Sixteen fresh bytes per call; decrypt expects their encoded form to fill characters 32
        // to 63.
        val result = ByteArray(16)
        random.nextBytes(result)
        return result
    }

    // The first 64 characters stand for the encoded key: its fixed half is not written (zeros stand in
    // its place, so text written with the whole key still reads), then its random half; the rest is
    // the encoded cipher text.
    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun decrypt(encrypted: String): String {
        val cipher = Cipher.getInstance(Native.a("000001128ce4da718cd60111207afd5cecc9795a8b061a50e83fc37ee2ecdcccb8e44a76"))
        // Characters 0 to 31 are skipped, so the fixed half always comes from SALT and never from
        // the message; input shorter than 64 characters makes substring throw.
        val salt = CodecHelper.decode(SALT) + CodecHelper.decode(encrypted.substring(32, 64))

        cipher.init(Cipher.DECRYPT_MODE, createKey(salt), createIv())

        val doFinal = cipher.doFinal(CodecHelper.decode(encrypted.substring(64)))
        return String(doFinal)
    }

    @Throws(
        InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class,
        BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class
    )
    fun encrypt(raw: String): String {
        val cipher = Cipher.getInstance(Native.a("000001128ce4da718cd60111207afd5cecc9795a8b061a50e83fc37ee2ecdcccb8e44a76"))
        val random = randomSalt()
        val salt = CodecHelper.decode(SALT)
        val saltKey: ByteArray = salt + random

        cipher.init(Cipher.ENCRYPT_MODE, createKey(saltKey), createIv())

        // The zero block has the fixed half's length, so the prefix is as wide as the whole key.
        var encrypted = CodecHelper.encode(ByteArray(salt.size) + random)
        encrypted += CodecHelper.encode(cipher.doFinal(raw.toByteArray()))
        return encrypted
    }
}
