/*
 * Checked, unlike SessionStorageException, so callers must handle or declare it. It carries only
 * the cause.
 */
package com.bugfender.sdk.internal.core.persistence;

/** A session's files could not be read. */
public class StorageException extends Exception {
    public StorageException(Throwable cause) {
        super(cause);
    }
}
