package app.card.network.status;

import app.network.model.ApiResultCode;

/** Ordinal lookup table for switches over {@link ApiResultCode}. */
public abstract class ResultStatusSwitchMap {
    public static final int[] RESULT_CODE = new int[ApiResultCode.values().length];

    static {
        // Only OK maps to 1; every other result code reads 0.
        RESULT_CODE[ApiResultCode.OK.ordinal()] = 1;
    }
}
