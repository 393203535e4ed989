/*
 * Compares the running SDK level with HONEYCOMB. EditTextLogger uses the answer to decide whether
 * two more password variations count.
 */
package com.bugfender.sdk.a.c.a;

import android.os.Build;

/** Whether the platform has the password input types added in API 11. */
public final class PasswordInputTypes {
    private PasswordInputTypes() {
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
