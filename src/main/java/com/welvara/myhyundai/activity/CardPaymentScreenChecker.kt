/*
 * Tells CardService that the payment screen is showing, with no check made.
 */
package com.welvara.myhyundai.activity

import com.straffic.cardemullib.CardService

object CardPaymentScreenChecker : CardService.PaymentScreenChecker {
    override fun isPaymentScreen(): Boolean {
        return true
    }
}
