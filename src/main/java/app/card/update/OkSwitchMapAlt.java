package app.card.update;

import app.network.model.ApiResultCode;

/**
 * Switch case indices for {@link ApiResultCode}.
 */
public abstract class OkSwitchMapAlt {
    public static final int[] $SwitchMap$app$card$response$ResponseCode = new int[ApiResultCode.values().length];

    static {
        $SwitchMap$app$card$response$ResponseCode[ApiResultCode.OK.ordinal()] = 1;
    }
}
