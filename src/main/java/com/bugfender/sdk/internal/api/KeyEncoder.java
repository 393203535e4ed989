/*
 * Encodes the key's UTF-8 bytes as URL-safe Base64 on one line with no padding, so "+", "/" and
 * "=" never appear. For example, "ab" gives "YWI".
 */
package com.bugfender.sdk.internal.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** The app key as it goes into the SDK's server addresses. */
public final class KeyEncoder {
    private KeyEncoder() {
    }

    public static String encode(String key) {
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
