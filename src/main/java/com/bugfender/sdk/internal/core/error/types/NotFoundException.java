/*
 * An AppError built from the underlying cause, whose toString becomes the message.
 */
package com.bugfender.sdk.internal.core.error.types;

/** The server does not know what was asked for. */
public class NotFoundException extends AppError {
    public NotFoundException(Throwable cause) {
        super(cause);
    }
}
