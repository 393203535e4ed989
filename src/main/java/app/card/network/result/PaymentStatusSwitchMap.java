package app.card.network.result;

import app.network.model.ApiResultCode;

/** Ordinal lookup table for switches over {@link ApiResultCode}. */
public abstract class PaymentStatusSwitchMap {
    public static final int[] RESULT_CODE = new int[ApiResultCode.values().length];

    static {
        // Only OK maps to 1; other result codes stay 0.
        RESULT_CODE[ApiResultCode.OK.ordinal()] = 1;
    }
}
