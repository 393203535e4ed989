/*
 * Declares the single call that sets an implementation's watching going.
 */
package com.bugfender.sdk.process;

/** Watches something until it is stopped. */
public interface Monitor {
    void start();
}
