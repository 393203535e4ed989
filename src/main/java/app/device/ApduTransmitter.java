/*
 * Static helpers that convert between byte arrays and upper-case hex text.
 */
package app.device;

/**
 * Hex codec for APDUs and stored records: bytes to upper-case hex and back.
 */
public final class ApduTransmitter {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private ApduTransmitter() {
    }

    public static String encode(byte[] raw) {
        if (raw == null) return null;
        char[] out = new char[raw.length * 2];
        for (int i = 0; i < raw.length; i++) {
            // High nibble first; the & 0xF masks the sign extension, so byte -1 (0xFF) gives "FF".
            out[i * 2] = DIGITS[(raw[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[raw[i] & 0xF];
        }
        return new String(out);
    }

    public static byte[] decode(String hex) {
        // Null in gives null out; any other input gets the strict checks of hexToBytes.
        return hex == null ? null : hexToBytes(hex);
    }

    /** Throws IllegalArgumentException for an odd length or a character that is not hex. */
    public static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException("Odd hex length: " + hex.length());
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Character.digit accepts either case and returns -1 for a non-hex character, so "0G"
            // fails on G.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) throw new IllegalArgumentException("Not hex: " + hex);
            // Recombines the two nibbles, e.g. high 10 and low 15 give 0xAF.
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
