/*
 * Tells CardService that every screen counts as the payment screen.
 */
package com.welvara.myhyundai.activity

import com.straffic.cardemullib.CardService

internal object PaymentScreenAlwaysChecker : CardService.PaymentScreenChecker {
    override fun isPaymentScreen() = true
}
