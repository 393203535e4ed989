package app.card.network.result;

import app.ev.card.network.remote.model.ResultCode;

/** Ordinal lookup table for switches over {@link ResultCode}. */
public abstract class ServiceStatusSwitchMap {
    public static final int[] RESULT_CODE = new int[ResultCode.values().length];

    static {
        // Only OK maps to 1; other result codes stay 0.
        RESULT_CODE[ResultCode.OK.ordinal()] = 1;
    }
}
