/*
 * Singleton exposing one string that Native.a resolves once, when the class loads, and getValue
 * returns unchanged on each call.
 */
package app.card.command;

import com.taltedex.Native;

public final class NativeStringHolder {

    public static final NativeStringHolder INSTANCE = new NativeStringHolder();
    private NativeStringHolder() {}

    private static final String value = Native.a("000000054d77e936deeaa8a7b02edc0d131f4968");

    public String getValue() {
        return value;
    }
}
