/*
 * A static helper that returns the source's card id unchanged; a null source throws
 * NullPointerException.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

/** Reads what identifies a card's data: its card id. */
public final class DataExtractor {
    private DataExtractor() {
    }

    public static String getPayload(CardDataSource source) {
        return source.getCardId();
    }
}
