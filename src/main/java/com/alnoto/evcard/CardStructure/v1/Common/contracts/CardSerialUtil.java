/*
 * Reads a serial by passing a VersionedCardData straight to DataExtractor.getPayload, as
 * CardDataUtil does for ids.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

public abstract class CardSerialUtil {


    public static String readCardSerial(final VersionedCardData versionedCardData) {

        return DataExtractor.getPayload(versionedCardData);
    }

}
