/*
 * Builds an HttpRequester for the given server, or for a built-in default address when the server
 * is null or empty. A malformed address becomes an IllegalArgumentException.
 */
package com.bugfender.sdk.internal.core.client;

import android.text.TextUtils;

import com.bugfender.sdk.internal.core.remote.http.HttpRequester;
import com.taltedex.Native;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpRequestFactory {
    public HttpRequester createRequest(String server, String token, String contentType) {
        try {
            return new HttpRequester(new URL(TextUtils.isEmpty(server) ? Native.a("00000dde57979c3d4323f7137249da187bfa6d79d20c320f3eb831b798523e459638a440") : server), token, contentType);
        } catch (MalformedURLException e) {
            // The MalformedURLException is not attached, so the caller sees only this fixed
            // message.
            throw new IllegalArgumentException(Native.a("00000ea19f757083d14707b379eac29cfcd331fd"));
        }
    }
}
