/*
 * Wraps any Exception, checked or not, as an unchecked AppError that keeps it as the cause.
 */
package com.bugfender.sdk.internal.core.error.types;

/** Any other failure of a server call. */
public class WrappedError extends AppError {
    public WrappedError(Exception cause) {
        super(cause);
    }
}
