/*
 * Numbers TCOEv.CardServiceType cases for an int switch: TCO_EV is 1, THIRD_PARTY_EV is 2, and any
 * other type stays 0.
 */
package app.card.util;

import com.alnoto.tcoev.Service.TCOEv;

/** Ordinal lookup table for switches over {@link TCOEv.CardServiceType}. */
public abstract class CardServiceTypeMap {
    public static final int[] CARD_SERVICE_TYPE = new int[TCOEv.CardServiceType.values().length];

    static {
        CARD_SERVICE_TYPE[TCOEv.CardServiceType.TCO_EV.ordinal()] = 1;
        CARD_SERVICE_TYPE[TCOEv.CardServiceType.THIRD_PARTY_EV.ordinal()] = 2;
    }
}
