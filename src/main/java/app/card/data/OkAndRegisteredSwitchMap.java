package app.card.data;

import app.network.model.ApiResultCode;

/**
 * Switch case indices for {@link ApiResultCode}, including the already-registered case.
 */
public abstract class OkAndRegisteredSwitchMap {
    public static final int[] $SwitchMap$app$card$response$ResponseCode = new int[ApiResultCode.values().length];

    static {
        $SwitchMap$app$card$response$ResponseCode[ApiResultCode.OK.ordinal()] = 1;
        $SwitchMap$app$card$response$ResponseCode[ApiResultCode.PERSO_ALREADY_REGISTERD.ordinal()] = 2;
    }
}
