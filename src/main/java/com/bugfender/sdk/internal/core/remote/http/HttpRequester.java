/*
 * Posts a body to a path resolved against a base URL, sending the stored token in an authorization
 * header, and returns the response body as a string. postWithLength opens the connection, sets
 * headers and timeouts, and writes the body. It then reads the body of a 2xx response, or throws
 * ApiException with the status code, status message and error body. post hands the path, the body
 * and -1 to NativeCaller. -1 equals NONE, the value for which postWithLength sends no length
 * header.
 */
package com.bugfender.sdk.internal.core.remote.http;

import com.bugfender.sdk.internal.core.remote.api.error.ApiException;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class HttpRequester {
    /**
     * Marks that the caller gave no body length, so no length header is sent.
     */
    private static final int NONE = -1;
    private final URL baseUrl;
    private final String contentType;
    private final String token;

    public HttpRequester(URL baseUrl, String token, String contentType) {
        this.baseUrl = baseUrl;
        this.token = token;
        this.contentType = contentType;
    }

    /**
     * Returns null for a null stream, which getErrorStream can give when there is no error body.
     * Otherwise it reads 4096-char chunks in the platform charset until read returns -1, then
     * closes the reader.
     */
    private String readStream(InputStream stream) throws IOException {
        if (null == stream) {
            return null;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringWriter writer = new StringWriter();
        char[] buffer = new char[4096];
        while (true) {
            int charsRead = reader.read(buffer);
            if (-1 == charsRead) {
                reader.close();
                return writer.toString();
            }
            writer.write(buffer, 0, charsRead);
        }
    }

    public String post(String method, String json) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(883, this instanceof HttpRequester, this);
        return (String) caller.objectMethod(method, json, -1L);
    }

    public String postWithLength(String method, String json, long length) {
        try {
            URL url;
            String GENERIC_ERROR = Native.a("00000e94527152cbd784723666b66b2e509e9084");
            try {
                // The method is resolved relative to the base URL. With base path /api/v1 and
                // method logs, the result is /api/logs. With /api/v1/ it is /api/v1/logs.
                url = new URL(this.baseUrl, method);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }

            HttpURLConnection conn;
            try {
                conn = (HttpURLConnection) url.openConnection();
            } catch (IOException e) {
                // Every failure is reported with error code 1 and a fixed prefix in front of the
                // underlying message.
                throw new ApiException(1, GENERIC_ERROR + e.getMessage());
            }

            try {
                String authHeader = Native.a("00000e954abc26028fa7f30d7e772904aa91f88c");
                String authPrefix = Native.a("00000e96586f89c834edbbc16929a6be26ec9f9bd22209d5a30b52c1644668a180712e3a");
                String authorization = authPrefix + this.token;
                conn.setRequestProperty(authHeader, authorization);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setDefaultUseCaches(false);
                // A chunk length of 0 selects the default chunk size. The body is streamed and not
                // buffered to work out its length.
                conn.setChunkedStreamingMode(0);
                // The connect timeout is 20 seconds and the read timeout is 60 seconds, both
                // converted to milliseconds as ints.
                conn.setConnectTimeout(((int) TimeUnit.SECONDS.toMillis(20)));
                conn.setReadTimeout(((int) TimeUnit.SECONDS.toMillis(60)));
                conn.setRequestProperty(Native.a("00000e971ab8f7e9afb3931ae0bf75b83f9167ac"), Native.a("00000e984823a0447e4823d437de094131cd1933d3ff20945e6f3f22c08867c2ff5012b7"));
                conn.setRequestProperty(Native.a("00000e999baa0c0dd9fcd603d582c297bcb5b2cc"), this.contentType);
                if (length != NONE) {
                    conn.setRequestProperty(Native.a("00000e9a9035bf5174e1d05ccbc1bdf3e18d2a54"), String.valueOf(length));
                }
                // Getting the output stream starts the request, so the later connect() call has no
                // further effect. The body is encoded with the platform charset.
                OutputStream contentBodyStream = new BufferedOutputStream(conn.getOutputStream());
                contentBodyStream.write(json.getBytes());
                contentBodyStream.flush();
                contentBodyStream.close();
                conn.connect();
                // Blocks until the response status arrives, and is bounded by the read timeout.
                int code = conn.getResponseCode();

                // Any status from 200 to 299 counts as success.
                if (200 <= code && code <= 299) {
                    try {
                        return this.readStream(conn.getInputStream());
                    } catch (IOException ex2) {
                        throw new ApiException(1, GENERIC_ERROR + ex2.getMessage());
                    }
                } else {
                    String message = conn.getResponseMessage();
                    String errBody = this.readStream(conn.getErrorStream());
                    // When the server sent no error body, errBody is null and is concatenated as
                    // the text null.
                    throw new ApiException(1, (Native.a("00000e9b2bfaf487a84903c151593dd4a0499948") + code + Native.a("00000e9c38136e4ad645dadb28405a7888525321ee6cd4e5940a7f0ecb02d932ce4c1a77") + message) + Native.a("00000e9d433d21690fbefc9af82675eb1d5e7f94") + errBody);
                }
            } catch (IOException e) {
                // I/O failures while writing the body or reading the status become ApiException
                // with code 1.
                throw new ApiException(1, GENERIC_ERROR + e.getMessage());
            } finally {
                // Runs on every path, including after a successful return or a thrown
                // ApiException.
                conn.disconnect();
            }
        } catch (Throwable undeclared) {
            // Rethrows whatever was caught unchanged, so ApiException and RuntimeException reach
            // the caller with their original types.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it on the caller.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // whatever its type.
        throw (T) thrown;
    }
}
