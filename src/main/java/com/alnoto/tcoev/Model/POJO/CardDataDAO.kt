/*
 * Immutable holder pairing a card number with its flag string; equality compares both fields.
 */
package com.alnoto.tcoev.Model.POJO


data class CardDataDAO(
    val cardNumber: String,
    val cardFlag: String
)
