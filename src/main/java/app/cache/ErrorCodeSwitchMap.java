/*
 * Turns ApiResultCode ordinals into small case numbers for an int switch: three codes get 1, 2 and
 * 3, and every other code keeps 0.
 */
package app.cache;

import app.network.model.ApiResultCode;

/** Ordinal lookup table for switches over {@link ApiResultCode}. */
public abstract class ErrorCodeSwitchMap {
    /**
     * Sized from values(), so every ordinal is a valid index, and Java zero-fills each unset slot.
     */
    public static final int[] RESULT_CODE = new int[ApiResultCode.values().length];

    static {
        RESULT_CODE[ApiResultCode.PERSO_CARD_DISABLED.ordinal()] = 1;
        RESULT_CODE[ApiResultCode.SECURITY_UNMATCHED_ACCOUNT.ordinal()] = 2;
        RESULT_CODE[ApiResultCode.CHARGE_OVER_MAX.ordinal()] = 3;
    }
}
