/*
 * Maps each ApiResultCode ordinal to a switch case number: OK gets 1, the already-registered code
 * gets 2, and every other code stays 0.
 */
package app.card.data;

import app.network.model.ApiResultCode;

/**
 * Switch case indices for {@link ApiResultCode}, including the already-registered case.
 */
public abstract class OkAndRegisteredSwitchMap {
    public static final int[] RESULT_CODE = new int[ApiResultCode.values().length];

    static {
        RESULT_CODE[ApiResultCode.OK.ordinal()] = 1;
        RESULT_CODE[ApiResultCode.PERSO_ALREADY_REGISTERD.ordinal()] = 2;
    }
}
