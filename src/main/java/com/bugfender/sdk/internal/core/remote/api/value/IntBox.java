/*
 * Wraps one int in a public, mutable field with a getter. It also holds a string constant that
 * Native.a produces when the class loads.
 */
package com.bugfender.sdk.internal.core.remote.api.value;

import com.taltedex.Native;

public class IntBox {
    public static final String NATIVE_VALUE = Native.a("000004e6e99e53e341021a0e1f80f99676e709cb");
    public int value;

    public IntBox(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
