/*
 * Reads a card id by passing an ExtendedCardData straight to DataExtractor.getPayload.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

public abstract class CardDataUtil {


    public static String readCardId(final ExtendedCardData cardData) {

        return DataExtractor.getPayload(cardData);
    }

}
