/*
 * Connects Android NFC card emulation to TCOEv: each incoming command goes to
 * TCOEv.processCommandAPDU, and that call's response bytes are returned to the reader. When the
 * result asks for a card number, the service stores the card and tag numbers and sets
 * flagSelectAid. It then starts processEvCard on a new thread. On deactivation it submits the
 * stored values, runs both finish hooks and stops itself. Subclasses supply processEvCard and
 * processFinish.
 */
package com.alnoto.tcoev.Model

import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import android.os.Handler
import app.cache.CardInfo
import app.card.update.SubmitCardTask
import app.device.BugfenderLogger
import app.util.codec.CodecHelper
import com.alnoto.evcard.APDU.ApduError
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Service.TCOEv
import com.alnoto.tcoev.Service.TCOEvService

abstract class TCOEvHostApduService : HostApduService() {
    /**
     * Set only when a Get_Card_Number result arrives and the numbers resolve; otherwise submission
     * on deactivation sends the prior value.
     */
    var cardNumber = ""
    var taggingCardNumber = ""
    /**
     * Set true once both numbers are stored; reset only inside the submit task's callback, not
     * synchronously.
     */
    var flagSelectAid = false

    override fun onCreate() {
        super.onCreate()
        BugfenderLogger.infoFormat("TCOHostApduService onCreate()")
        // The handler lives in the companion, so this clears callbacks queued by any instance.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDeactivated(reason: Int) {
        BugfenderLogger.infoFormat("TCOHostApduService onDeactivated() : $reason")
        // Runs on every deactivation, even when no card number was obtained.
        SubmitCardTask(
            CardInfo(
                cardNumber,
                flagSelectAid,
                taggingCardNumber
            )
        ).execute { _, _, _ ->
            flagSelectAid = false
        }
        TCOEv.processFinish(applicationContext)
        processFinish()
        this.stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        BugfenderLogger.infoFormat("TCOHostApduService onDestroy")
    }

    override fun onLowMemory() {
        BugfenderLogger.infoFormat("TCOHostApduService onLowMemory()")
    }

    override fun processCommandApdu(apdu: ByteArray, extras: Bundle?): ByteArray? {
        BugfenderLogger.debugFormat("processCommandApdu Called")

        try {
            // Exceptions from here or below fall to the outer catch and yield the error response.
            val message = TCOEv.processCommandAPDU(this.applicationContext, apdu)
            val type = message.type
            val errorString = message.errorString
            val sendAPDU: ByteArray? = message.sendAPDU

            when (type) {
                TCOEvMessage.APDU_Type.Get_Card_Number -> {
                    try {
                        val number = TCOEvService.cardNumber
                        if (number == null) {
                            throw CardServiceException(CardServiceError.NO_CARD, "Fail to get ev card number.")
                        }
                        this.cardNumber = number

                        // For TCO_EV the tag number equals the card number; for third-party cards
                        // it is the message's cardId, which may be absent.
                        val tagCardNo = when (TCOEv.cardServiceType) {
                            TCOEv.CardServiceType.TCO_EV       -> this.cardNumber
                            TCOEv.CardServiceType.THIRD_PARTY_EV -> TCOEv.thirdPartyCardMessage?.cardId
                        }
                        if (tagCardNo == null) {
                            throw CardServiceException(CardServiceError.NO_CARD, "Fail to get tag card number.")
                        }
                        this.taggingCardNumber = tagCardNo

                        this.flagSelectAid = true

                        // processEvCard runs off the calling thread, so the response bytes return
                        // without waiting for it.
                        Thread(Runnable {
                            processEvCard(type, errorString)
                        }).start()
                    } catch (e: Throwable) {
                        BugfenderLogger.debugFormat("Exception has caught while report to user.", e)
                        // Rethrown so the outer catch logs it and returns the error response.
                        // Errors that aren't Exceptions escape that catch.
                        throw e
                    }
                }

                else -> {
                    // Do nothing
                }
            }

            return sendAPDU
        } catch (e: Exception) {
            BugfenderLogger.errorFormat(e, "TCOHostApduService")
        }

        // Reached only after an exception; the response is the ERR_6A82 bytes passed through
        // CodecHelper.decode.
        return CodecHelper.decode(ApduError.ERR_6A82.getBytes())
    }

    @Deprecated("더 이상 사용되지 않습니다.")
    abstract fun processStart()

    abstract fun processEvCard(apdu_type: TCOEvMessage.APDU_Type, errorString: String)

    abstract fun processFinish()

    companion object {
        private val handler = Handler()
    }
}
