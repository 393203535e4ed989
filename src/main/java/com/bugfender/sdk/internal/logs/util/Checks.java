/*
 * On null, throws NullPointerException with the given name as its message; otherwise returns the
 * value, so a check can wrap an assignment. requireNonNull runs the same check.
 */
package com.bugfender.sdk.internal.logs.util;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value, String name) {
        if (value == null) throw new NullPointerException(name);
        return value;
    }

    public static <T> T requireNonNull(T value, String name) {
        return notNull(value, name);
    }
}
