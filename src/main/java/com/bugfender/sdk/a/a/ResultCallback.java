/*
 * Overloads a by argument type, Object for a result and Throwable for an error; a bare null
 * argument picks the Throwable overload.
 */
package com.bugfender.sdk.a.a;

/** Gets the outcome of a background step: its result, or what stopped it. */
public interface ResultCallback {
    void a(Object result);

    void a(Throwable error);
}
