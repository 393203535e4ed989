/*
 * An AppError made from a message and told apart from the others only by its type.
 */
package com.bugfender.sdk.internal.core.error.types;

/** The server failed to answer. */
public class ServerError extends AppError {
    public ServerError(String message) {
        super(message);
    }
}
