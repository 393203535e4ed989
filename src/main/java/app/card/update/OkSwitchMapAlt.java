/*
 * Maps ApiResultCode ordinals to case numbers, where only OK is set to 1 and all other codes
 * remain 0.
 */
package app.card.update;

import app.network.model.ApiResultCode;

/**
 * Switch case indices for {@link ApiResultCode}.
 */
public abstract class OkSwitchMapAlt {
    public static final int[] RESULT_CODE = new int[ApiResultCode.values().length];

    static {
        RESULT_CODE[ApiResultCode.OK.ordinal()] = 1;
    }
}
