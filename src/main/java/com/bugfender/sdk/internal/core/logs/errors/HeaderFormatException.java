/*
 * Unchecked and message-only, so callers need not declare it.
 */
package com.bugfender.sdk.internal.core.logs.errors;

/** A log line whose header cannot be read. */
public class HeaderFormatException extends RuntimeException {
    public HeaderFormatException(String message) {
        super(message);
    }
}
