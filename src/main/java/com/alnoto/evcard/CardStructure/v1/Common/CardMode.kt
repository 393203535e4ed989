/*
 * Three states: NOT_SELECTED, CONFIG and EP.
 */
package com.alnoto.evcard.CardStructure.v1.Common

/** The modes a card's file structure can be in. */
enum class CardMode {
    NOT_SELECTED, CONFIG, EP
}
