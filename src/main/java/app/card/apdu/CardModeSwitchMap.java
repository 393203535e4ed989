package app.card.apdu;

import com.alnoto.evcard.CardStructure.v1.Common.CardMode;

/** Ordinal lookup table for switches over {@link CardMode}. */
public abstract class CardModeSwitchMap {
    public static final int[] CARD_MODE = new int[CardMode.values().length];

    static {
        // Values start at 1 because unlisted modes keep the array default 0.
        CARD_MODE[CardMode.NOT_SELECTED.ordinal()] = 1;
        CARD_MODE[CardMode.CONFIG.ordinal()] = 2;
        CARD_MODE[CardMode.EP.ordinal()] = 3;
    }
}
