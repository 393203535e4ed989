package app.card.command;

import com.alnoto.evcard.CardStructure.v1.Common;

/** Ordinal lookup table for switches over {@link Common.CardMode}. */
public abstract class CardModeEnumMap {
    public static final int[] CARD_MODE = new int[Common.CardMode.values().length];

    static {
        // Each package keeps its own table; unlisted modes map to 0.
        CARD_MODE[Common.CardMode.NOT_SELECTED.ordinal()] = 1;
        CARD_MODE[Common.CardMode.CONFIG.ordinal()] = 2;
        CARD_MODE[Common.CardMode.EP.ordinal()] = 3;
    }
}
