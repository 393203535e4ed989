package app.cache;

import app.ev.card.network.remote.model.ResultCode;

/** Ordinal lookup table for switches over {@link ResultCode}. */
public abstract class ErrorCodeSwitchMap {
    public static final int[] RESULT_CODE = new int[ResultCode.values().length];

    static {
        // Three result codes map to 1 through 3; all others read 0.
        RESULT_CODE[ResultCode.PERSO_CARD_DISABLED.ordinal()] = 1;
        RESULT_CODE[ResultCode.SECURITY_UNMATCHED_ACCOUNT.ordinal()] = 2;
        RESULT_CODE[ResultCode.CHARGE_OVER_MAX.ordinal()] = 3;
    }
}
