/*
 * Maps a failure of type E to an AppError. translate takes any object, and its unchecked cast
 * fails only once the implementation uses it.
 */
package com.bugfender.sdk.error.map;

import com.bugfender.sdk.internal.core.error.types.AppError;

/** Turns a failure into the AppError that the tasks handle. */
public interface ErrorTranslator<E> {
    AppError mapError(E error);

    default AppError translate(Object error) {
        return mapError((E) error);
    }
}
