/*
 * Immutable value holding a card number and its payload string.
 */
package com.alnoto.tcoev.Model.POJO


data class ThirdPartyCardDAO(
    val cardNumber: String,
    val payload: String
)
