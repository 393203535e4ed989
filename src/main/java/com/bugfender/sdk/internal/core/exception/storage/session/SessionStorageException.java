/*
 * Unchecked and message-only, so it can leave methods that declare no exceptions.
 */
package com.bugfender.sdk.internal.core.exception.storage.session;

/** A session's directory or files could not be made. */
public class SessionStorageException extends RuntimeException {
    public SessionStorageException(String message) {
        super(message);
    }
}
