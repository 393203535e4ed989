/*
 * An AppError built from a message only, so catching AppError also catches it.
 */
package com.bugfender.sdk.internal.core.error.types;

/** The server refused the request. */
public class FailureResult extends AppError {
    public FailureResult(String message) {
        super(message);
    }
}
