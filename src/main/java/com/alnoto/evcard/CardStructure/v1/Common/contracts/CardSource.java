/*
 * Joins ExtendedCardSource with the CardMarker tag and adds no members of its own.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

public interface CardSource extends ExtendedCardSource, CardMarker {


}
