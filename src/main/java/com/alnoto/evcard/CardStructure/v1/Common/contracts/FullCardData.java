/*
 * An ExtendedCardSource tagged with CardMarker that also reports balance and expiry as strings.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

public interface FullCardData extends ExtendedCardSource,CardMarker {

    String getBalance()  ;

    String getExpiry()  ;
}
