package app.card.apdu;

import com.taltedex.Native;

/**
 * Singleton holding two strings resolved through {@link Native} when the
 * class loads.
 */
public final class NativeStringPair {

    // Singleton instance
    public static final NativeStringPair INSTANCE = new NativeStringPair();

    // Private constructor prevents external instantiation
    private NativeStringPair() {}

    /**
     * Resolved once during class initialization; if Native.a throws, the class fails to load.
     */
    private static final String primaryValue =
            Native.a("000000054d77e936deeaa8a7b02edc0d131f4968");

    /**
     * Both values stay fixed for the life of the loaded class.
     */
    private static final String secondaryValue =
            Native.a("000000068e598b17022109235e0c8d7b9866a80c");

    /**
     * Returns the first resolved string.
     */
    public String getPrimaryValue() {
        return primaryValue;
    }

    /**
     * Returns the second resolved string.
     */
    public String getSecondaryValue() {
        return secondaryValue;
    }
}
