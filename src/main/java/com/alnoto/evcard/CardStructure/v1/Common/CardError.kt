/*
 * Holds a refusal reason, which toString returns as is.
 */
package com.alnoto.evcard.CardStructure.v1.Common

/** Why a card structure is refused. */
class CardError(private val reason: String) {
    override fun toString(): String = reason
}
