/*
 * Shortens strings so their encoded size stays within a limit 1024 bytes below
 * FileQueue.MAX_FILE_SIZE. exceedsLimit and byteLength measure with the platform default charset.
 * fitWithSuffix reserves the suffix's byte length, cuts the string to the rest and appends the
 * suffix. truncateBytes counts UTF-8 sizes per char when the default charset's display name
 * matches a set value, and otherwise trims by re-encoding.
 */
package com.bugfender.sdk.internal.logs.util;

import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.taltedex.Native;

import java.nio.charset.Charset;

public class Utf8Truncator {
    private static final int maxBytes = FileQueue.MAX_FILE_SIZE - 1024;

    private static String truncateBytes(String str, int maxBytes) {
        if(Charset.defaultCharset().displayName().equals(Native.a("0000026a2beab7188e35edc47ae8a1fdcd52c077"))) {
            return cutAtByteOffset(str, maxBytes);
        }
        return trimToBytes(str, maxBytes);
    }

    public static boolean exceedsLimit(String str) {
        return byteLength(str) > maxBytes;
    }

    public static String fitWithSuffix(String str) {
        String suffix = Native.a("00000e0235eb95de7b5c90397ce3210979fbe25f");
        // For example, with a 1000-byte limit and a 10-byte suffix, the body is cut to 990 bytes,
        // so the total stays within 1000.
        return truncateBytes(str, maxBytes - byteLength(suffix)) + suffix;
    }

    // Sums the UTF-8 size of each char; a surrogate pair counts as four bytes and skips its second char.
    private static String cutAtByteOffset(String str, int maxBytes) {
        int utf8Len = 0;
        int charSize;
        for (int i = 0; i < str.length(); i += charSize + 1) {
            char c = str.charAt(i);
            int charBytes = 3;
            charSize = 0;

            if (c <= '\u007F') {
                charBytes = 1;
            } else if (c <= '\u07FF') {
                charBytes = 2;
            } else if ((c <= '\uD7FF') || (c >= '\uE000')) {
                charBytes = 3;
            } else if (c <= '\uDFFF') {
                charBytes = 4;
                charSize = 1;
            }

            utf8Len += charBytes;
            if (utf8Len > maxBytes) {
                // The char that overflows is left out whole, so a surrogate pair is never split.
                // For example, with maxBytes 4, "aé€" adds 1 and 2 bytes, then the euro sign's 3
                // bytes make 6, so "aé" is returned.
                return str.substring(0, i);
            }
        }
        return str;
    }

    private static int byteLength(String string) {
        int bytes = string.getBytes().length;
        return bytes;
    }

    private static String trimToBytes(String s, int maxBytes) {
        // The first guess scales the char count by maxBytes over the encoded length. For example,
        // 100 chars that encode to 200 bytes with maxBytes 50 give 25 chars.
        int len = (int) Math.round((double) (maxBytes * ((long) s.length())) / s.getBytes().length);

        while (true) {
            s = s.substring(0, len);

            int lenInBytes = s.getBytes().length;
            if (lenInBytes <= maxBytes) {
                return s;
            }

            // When the guess is still too long, one char is dropped per pass until the encoded
            // size fits.
            len = s.length() - 1;
        }
    }

}
