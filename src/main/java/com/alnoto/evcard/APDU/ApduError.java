/*
 * Pairs each status word with a readable description. getCode and getBytes both return the same
 * hex text, so OK_9000 gives "9000".
 */
package com.alnoto.evcard.APDU;

/**
 * ISO 7816-4 status words that the card answers with; getBytes gives the status word in hex.
 */
public enum ApduError {
    OK_9000("9000", "Success."),
    ERR_6A82("6A82", "File or application not found.");

    private final String code;
    private final String description;

    ApduError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns hex text; sendRawCommand appends it to the answer data.
     */
    public String getBytes() {
        return code;
    }
}
