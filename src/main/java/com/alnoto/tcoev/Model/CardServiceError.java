/*
 * Each constant carries a fixed negative code and a message. FAIL is -1, the card-state errors run
 * from -110 to -112, and UNEXCPETION is -999.
 */
package com.alnoto.tcoev.Model;

/**
 * The errors that the card jobs hand to their callers, each with its code and message.
 */
public enum CardServiceError {
    /**
     * The catch-all for HTTP errors and non-OK answers; the detail travels in the task's message.
     */
    FAIL(-1, "Request failed."),
    NO_CARD(-100, "No EV card is registered."),
    FAIL_TO_READ_CARD(-101, "Fail to read the card."),
    FAIL_REGISTER_AID(-102, "Fail to register the AIDs."),
    FAIL_ALLOWS_FOREGROUND(-103, "The foreground app cannot be preferred for payment."),
    FAIL_PREFERRED_SERVICE(-104, "Fail to set the preferred service."),
    NFC_DISABLED(-105, "NFC is disabled."),
    /**
     * Has the same message as NO_CARD but its own code, -106, so callers tell the two apart by
     * code.
     */
    FAIL_UNREGISTER_EV_CARD(-106, "No EV card is registered."),
    FAIL_NO_REGISTER_AID(-107, "No AID is registered."),
    FAIL_REMOVE_AID(-108, "Fail to remove the AIDs."),
    FAIL_UNSET_PREFERRED_SERVICE(-109, "Fail to unset the preferred service."),
    CARD_DISABLED(-110, "The card is disabled."),
    UNMATCHED_ACCOUNT(-111, "The card belongs to another account."),
    CHARGE_OVER_MAX(-112, "The charge is over the maximum."),
    /**
     * CardServiceTask gives this for an IOException.
     */
    NETWORK(-113, "The server could not be reached."),
    UNEXCPETION(-999, "Unexpected error.");

    private final int errorCode;
    private final String errorMessage;

    CardServiceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
