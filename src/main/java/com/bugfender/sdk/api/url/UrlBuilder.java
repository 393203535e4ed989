/*
 * Builds URLs made of a base address, a separator, the encoded key, a module name and an id,
 * joined by that same separator. The key is encoded once when the builder is created, and each
 * public method only supplies its fixed module name to the shared private builder.
 */
package com.bugfender.sdk.api.url;

import com.bugfender.sdk.internal.api.KeyEncoder;
import com.taltedex.Native;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Helper class to create different urls
 */
public class UrlBuilder {

    private final String baseUrl;
    private final String key;

    public UrlBuilder(String key, String baseUrl) {
        this.baseUrl = baseUrl;
        // The raw key is encoded once here and reused for every URL, so callers must pass the key
        // unencoded.
        this.key = KeyEncoder.encode(key);
    }

    private URL buildUrl(String moduleName, String id) {
        String separator = Native.a("0000031ee8612357d712a8e8f43bba4cbe4a4929");
        try {
            StringBuilder stringBuilder = new StringBuilder(this.baseUrl);
            // The separator is appended only when the base lacks a trailing one, so a base given
            // with or without it yields exactly one separator before the key.
            if (!this.baseUrl.endsWith(separator)) {
                stringBuilder.append(separator);
            }
            stringBuilder
                    .append(this.key)
                    .append(separator)
                    .append(moduleName)
                    .append(separator)
                    .append(id);
            return new URL(stringBuilder.toString());
        } catch (MalformedURLException e) {
            // A malformed address yields null instead of an exception, so every module method can
            // return null and callers must check for it.
            return null;
        }
    }

    public URL firstModuleUrl(String id) {
        return buildUrl(Native.a("00000e2da2e7d9286ee763d663d13b1d531d5b13"), id);
    }

    public URL secondModuleUrl(String id) {
        return buildUrl(Native.a("00000e8e242fc532860ad9944f31656e6181ee49"), id);
    }

    public URL thirdModuleUrl(String id) {
        return buildUrl(Native.a("00000e37f2ba29ea93caf82fc78e9ca0060e94de"), id);
    }

}
