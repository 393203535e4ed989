/*
 * Unchecked exception carrying an HTTP status code with its message. The no-argument form uses
 * code 0 and a null message.
 */
package com.bugfender.sdk.internal.core.remote.api.error;

/** An HTTP call that ended with an error status. */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException() {
        this(0, null);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
