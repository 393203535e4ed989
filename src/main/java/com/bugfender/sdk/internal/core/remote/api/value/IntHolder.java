/*
 * Holds one int that is set only in the constructor and read through getValue. It also exposes a
 * string constant obtained from Native.a when the class initializes.
 */
package com.bugfender.sdk.internal.core.remote.api.value;

import com.taltedex.Native;

public class IntHolder {
    public static final String NATIVE_VALUE = Native.a("000004e6e99e53e341021a0e1f80f99676e709cb");
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
