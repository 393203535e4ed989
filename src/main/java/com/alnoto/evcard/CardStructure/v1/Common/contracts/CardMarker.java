/*
 * Empty marker interface that CardSource, ExtendedCardData, FullCardData and VersionedCardData
 * extend as a shared tag.
 */
package com.alnoto.evcard.CardStructure.v1.Common.contracts;

public interface CardMarker {
}
