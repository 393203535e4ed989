/*
 * An exception whose message is the given CardError's toString text.
 */
package com.alnoto.evcard.CardStructure.v1.Common

class CardStructureException(error: CardError) : Exception(error.toString())
