/*
 * A CardDataSource tagged with CardMarker that also exposes a serial number string.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

public interface VersionedCardData extends CardDataSource,CardMarker {


    String getSerialNumber() ;
}
