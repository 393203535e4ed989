package app.card.network.status;

import app.ev.card.network.remote.model.ResultCode;

/** Ordinal lookup table for switches over {@link ResultCode}. */
public abstract class ResultStatusSwitchMap {
    public static final int[] RESULT_CODE = new int[ResultCode.values().length];

    static {
        // Only OK maps to 1; every other result code reads 0.
        RESULT_CODE[ResultCode.OK.ordinal()] = 1;
    }
}
