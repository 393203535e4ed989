/*
 * Holds a value and a Throwable in final fields; the one-argument constructor leaves the error
 * null, and nothing stops both being set.
 */
package com.bugfender.sdk.sync;

/** A task's value, and the error that cut it short, if any. */
public class TaskResult<T> {
    private final T value;
    private final Throwable error;

    public TaskResult(T value) {
        this(value, null);
    }

    public TaskResult(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public T get() {
        return value;
    }

    public Throwable getError() {
        return error;
    }
}
