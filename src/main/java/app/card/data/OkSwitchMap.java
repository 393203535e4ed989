package app.card.data;

import app.card.response.ResponseCode;

/**
 * Switch case indices for {@link ResponseCode}.
 */
public abstract class OkSwitchMap {
    public static final int[] $SwitchMap$app$card$response$ResponseCode = new int[ResponseCode.values().length];

    static {
        $SwitchMap$app$card$response$ResponseCode[ResponseCode.OK.ordinal()] = 1;
    }
}
