package app.card.command;

import com.alnoto.evcard.CardStructure.v1.Common.CardMode;

/** Ordinal lookup table for switches over {@link CardMode}. */
public abstract class CardModeEnumMap {
    public static final int[] CARD_MODE = new int[CardMode.values().length];

    static {
        // Each package keeps its own table; unlisted modes map to 0.
        CARD_MODE[CardMode.NOT_SELECTED.ordinal()] = 1;
        CARD_MODE[CardMode.CONFIG.ordinal()] = 2;
        CARD_MODE[CardMode.EP.ordinal()] = 3;
    }
}
