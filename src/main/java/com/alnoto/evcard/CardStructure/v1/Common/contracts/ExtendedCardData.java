/*
 * Tags CardDataSource with CardMarker and adds no members of its own.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

public interface ExtendedCardData extends CardDataSource,CardMarker {
}
