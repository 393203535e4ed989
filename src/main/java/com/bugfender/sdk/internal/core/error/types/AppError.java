/*
 * Unchecked base of the server-call failures, built from a message or from a cause whose toString
 * becomes the message.
 */
package com.bugfender.sdk.internal.core.error.types;

/** A failure of the SDK's server calls, as the tasks see it. */
public class AppError extends RuntimeException {
    public AppError(String message) {
        super(message);
    }

    public AppError(Throwable cause) {
        super(cause);
    }
}
