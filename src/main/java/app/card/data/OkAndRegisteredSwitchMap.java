package app.card.data;

import app.card.response.ResponseCode;

/**
 * Switch case indices for {@link ResponseCode}, including the already-registered case.
 */
public abstract class OkAndRegisteredSwitchMap {
    public static final int[] $SwitchMap$app$card$response$ResponseCode = new int[ResponseCode.values().length];

    static {
        $SwitchMap$app$card$response$ResponseCode[ResponseCode.OK.ordinal()] = 1;
        $SwitchMap$app$card$response$ResponseCode[ResponseCode.PERSO_ALREADY_REGISTERD.ordinal()] = 2;
    }
}
