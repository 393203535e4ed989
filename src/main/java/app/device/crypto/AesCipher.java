/*
 * Decrypts a hex string whose first 32 hex characters are the 16-byte key and whose remainder is
 * the cipher text, using an IV built from a fixed hex value. A null input returns a fixed fallback
 * string instead of failing. Any other failure, such as an input shorter than 32 characters, is
 * rethrown as an unchecked RuntimeException.
 */
package app.device.crypto;

import app.device.ApduTransmitter;

import com.taltedex.Native;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {

    public static String decrypt(String input) {
        if (input == null) return Native.a("0000007397129d799cb8d56b03ae066683257743");
        try {
            Cipher cipher = Cipher.getInstance(Native.a("000001128ce4da718cd60111207afd5cecc9795a8b061a50e83fc37ee2ecdcccb8e44a76"));
            // the first 32 hex characters carry the key, the rest the cipher text
            cipher.init(Cipher.DECRYPT_MODE, buildKey(ApduTransmitter.hexToBytes(input.substring(0, 32))), buildIv());
            // The decrypted bytes become a String through the platform default charset.
            return new String(cipher.doFinal(ApduTransmitter.hexToBytes(input.substring(32))));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private static Key buildKey(byte[] keyBytes) {
        try {
            return new SecretKeySpec(keyBytes, Native.a("003d169540a894ab5fabbf066b384306a4874446"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private static AlgorithmParameterSpec buildIv() {
        return new IvParameterSpec(ApduTransmitter.hexToBytes(Native.a("0000011443bae1bf80c93572f2b0020694b51f23be2844db6112fa3874a81aa4ab86a0741971d1a8c7610c325ce96d45c6a9884a")));
    }

}
