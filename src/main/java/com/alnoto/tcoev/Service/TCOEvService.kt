/*
 * Validates card arguments and passes them to task and loader objects, each of which answers
 * through a (result, error, msg) callback. Local card state comes from CardServiceImpl.FACTORY:
 * isRegistered, cardNumber and cardFlag all read its current instance, and deleteLocalEvCard
 * resets it. readyForTaggingToEvTerminal decides whether the target is the own card or a
 * third-party card. It records the service type, and for a third-party card a session in
 * TCOEv.thirdPartyCardMessage, then runs readyBeforeTagging to register AIDs and the preferred
 * service. finishedForTaggingToEvTerminal removes that setup and clears the flag and session the
 * preparation set.
 */
package com.alnoto.tcoev.Service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcManager
import android.nfc.cardemulation.HostApduService
import app.cache.CommandFields
import app.cache.NfcCardReader
import cardservice.CardServiceImpl
import app.card.command.LabelValue
import app.card.command.NullValue
import app.card.command.PairValue
import app.card.command.TextValue
import app.util.codec.Digests
import app.intent.IntentTokenReader
import app.device.BugfenderLogger as DebugLogger
import app.network.model.CardEnrollmentData as DecodedPayload
import app.network.model.PayloadRequest as PayloadResponse
import app.card.data.FetchCardDataTask
import app.card.data.RegisterCardTask
import app.card.data.StatusCheckTask
import app.card.network.status.CardDataLoader
import app.card.network.result.CardItemLoader
import app.card.network.result.CardItemSaveLoader
import app.card.network.result.CardListLoader
import app.card.network.result.CardResetLoader
import app.card.network.result.CardStatusLoader
import com.alnoto.evcard.CardStructure.v1.Common.CardRecord
import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO
import com.alnoto.tcoev.Model.POJO.Issuer
import com.alnoto.tcoev.Model.POJO.ThirdPartyCardDAO

/**
 * As a Kotlin object it has a single instance. Its own mutable fields are only adminUsername and
 * adminPassword; card state is read from CardServiceImpl.FACTORY and TCOEv.
 */
object TCOEvService {

    /**
     * <h1>EV 통합결제 가입 멤버의 카드 등록을 위하여 사용되는 API입니다.</h1>
     * @param cardNumber 카드번호 16 자리
     * @param cid Card Identification
     * @param ciHash cid Hash (256 자리)
     * @param serviceCode 카드등록용 서비스 코드
     * @param handler 호출 핸들러로서 반환 데이터로는 (결과 데이터, 에러, 메시지)
     * */
    fun registerCard(cardNumber: String, cid: String, ciHash: String, serviceCode: String, handler:(result:CardDataDAO? , error: CardServiceError?, msg:String?)->Unit) {
        DebugLogger.debugFormat("registerCard() call")
        // A failed validation throws IllegalStateException synchronously and never reaches the
        // handler, so callers must catch it. All checks run before RegisterCardTask is created.
        if (cardNumber.length != 16) throw IllegalStateException("cardNumber's length should be 16")
        // cid may have any length up to 256, including empty. ciHash must be exactly 256, which is
        // the length getCiHash pads to.
        if (cid.length > 256) throw IllegalStateException("cid's length should be 256 at most.")
        if (ciHash.length != 256) throw IllegalStateException("ciHash's length should be 256.")
        RegisterCardTask(cardNumber, cid, ciHash, serviceCode).execute(handler)
    }

    /**
     * Uses the same cardNumber and ciHash length checks as registerCard, but has no cid or
     * serviceCode, and delegates to FetchCardDataTask.
     */
    fun reactivateCard(cardNumber: String, ciHash: String, handler:(result: CardDataDAO?, error: CardServiceError?, msg: String?)->Unit) {
        DebugLogger.debugFormat("reactivateCard() call")
        if (cardNumber.length != 16) throw IllegalStateException("cardNumber's length should be 16.")
        if (ciHash.length != 256) throw IllegalStateException("ciHash's length should be 256.")
        FetchCardDataTask(cardNumber, ciHash).execute(handler)
    }

    /**
     * <h1>app unregisterCard<h1/>
     * <br>
     * @param handler Unit, Error Code, Error Message
     * */
    fun deleteCard(handler:(result: Unit?, error: CardServiceError?, msg: String?)->Unit) {
        DebugLogger.debugFormat("deleteCard() call")
        // Only runs StatusCheckTask with the handler. It does not reset the local instance;
        // deleteLocalEvCard does that separately.
        StatusCheckTask().execute(handler)

    }

    /**
     * <h1>로컬에 등록된 카드 제거용으로 사용된다.</h1>
     * */
    fun deleteLocalEvCard() {
        DebugLogger.debugFormat("deleteLocalEvCard() call")
        // isRegistered, cardNumber and cardFlag all read FACTORY.getInstance(), so what they
        // return changes with this reset.
        CardServiceImpl.FACTORY.reset()
    }

    /**
     * <h1>제3사 카드 등록용 API입니다.</h1>
     * <br>    nfc(third party) 카드 태깅 intent 로부터 카드 데이터를 읽어 카드 등록을 요청한다. <br>
     * @param intent nfc 카드 태깅 intent
     * @param handler 핸들러 ( 반환 타입: result(결과 데이터), error(에러), msg(메시지) )
     * */
    fun registerThirdPartyCard(intent: Intent, handler:(result: ThirdPartyCardDAO?, error: CardServiceError?, msg:String?)->Unit) {
        DebugLogger.debugFormat("registerThirdPartyCard() call")
        // A null connection means the tag in the intent could not be opened. The handler gets
        // FAIL_TO_READ_CARD and nothing further runs, so there is nothing to disconnect.
        val connection = NfcCardReader.connectFromIntent(intent)
        if (connection == null) {
            handler(null, CardServiceError.FAIL_TO_READ_CARD, CardServiceError.FAIL_TO_READ_CARD.errorMessage)
            return
        }
        // The try/finally runs connection.disconnect() on every exit below, including the early
        // returns and any exception thrown by parsing or by a !! assertion.
        try {
            val payload = IntentTokenReader.extractToken(intent)
            if (payload == null) {
                handler(null, CardServiceError.FAIL_TO_READ_CARD, CardServiceError.FAIL_TO_READ_CARD.errorMessage)
                return
            }
            val decodedPayload = CommandFields.PARSER.parse(payload)
            // segmentF of the parsed token must be present. If it is absent, the !! throws
            // NullPointerException out of this method instead of reporting through the handler.
            val accessToken = IntentTokenReader.extractVerifiedToken(decodedPayload.segmentF!!, intent)
            if (accessToken == null) {
                handler(null, CardServiceError.FAIL_TO_READ_CARD, CardServiceError.FAIL_TO_READ_CARD.errorMessage)
                return
            }
            // On success the response must carry both thirdPartyCardNo and payload, each asserted
            // with !!. The error passed on at that point is always null.
            CardItemSaveLoader(payload, accessToken).execute { body:PayloadResponse?, error:CardServiceError?, msg:String? ->
                if (error != null) {
                    handler(null, error, msg)
                    return@execute
                }
                handler(ThirdPartyCardDAO(body!!.thirdPartyCardNo!!, body.payload!!), error, msg)
            }
        } finally {
            connection.disconnect()
        }
    }

    /**
     * <h1>제 3자 카드 등록용 API입니다.</h1>
     * @param issuer 카드 Issuer 정보 <br>
     * @param thirdPartyCard 카드 아이디 (16 자리) <br>
     * @param handler 핸들러 ( 반환 타입: result(결과 데이터), error(에러), msg(메시지) )
     * */
    fun registerThirdPartyCardByManualType(issuer: Issuer, thirdPartyCard: String, handler:(result: ThirdPartyCardDAO?, error: CardServiceError?, msg: String?)->Unit) {
        DebugLogger.debugFormat("registerThirdPartyCardByManualType() call")
        // Only the length is checked, not the characters, before issuer.name and the number go to
        // CardItemLoader.
        if (thirdPartyCard.length != 16) throw IllegalStateException("thirdPartyCardNumber's length should be 16.")
        CardItemLoader(issuer.name, thirdPartyCard).execute { payload: PayloadResponse?, error: CardServiceError?, msg: String? ->
            if (error != null) {
                handler(null, error, msg)
                return@execute
            }
            handler(ThirdPartyCardDAO(payload!!.thirdPartyCardNo!!, payload.payload!!), error, msg)
        }
    }

    /**
     * <h1>등록된 카드의 상태 업데이트</h1>
     * @param handler 핸들러 ( 반환 타입: result(결과 데이터), error(에러), msg(메시지) )
     * */
    fun updateEvCardStatus(handler:(result: CardDataDAO?, error: CardServiceError?, msg: String?)->Unit) {
        DebugLogger.debugFormat("updateEvCardStatus() call")
        CardDataLoader().execute(handler)
    }

    /**
     * <h1>태깅 전 AID 등록 및 우선 서비스 설정</h1>
     */
    private fun readyBeforeTagging(cardNumber: String? = null, act: Activity, cls: Class<out HostApduService>, handler: (result: Unit?, error: CardServiceError?, msg: String?) -> Unit) {
        // Runs four TCOEv steps in a fixed order and stops at the first one that returns false,
        // reporting that step's own error. Steps that already succeeded are left in place.
        DebugLogger.debugFormat("readyBeforeTagging() call")
        if (!TCOEv.registerSelectAID(act, cls)) {
            DebugLogger.debug("select Aid를 등록 실패")
            handler(null, CardServiceError.FAIL_REGISTER_AID, CardServiceError.FAIL_REGISTER_AID.errorMessage)
            return
        }
        // cardNumber is null on the own-card path and is the token's segmentF on the third-party
        // path.
        if (!TCOEv.registerOwnSelectAID(cardNumber, act, cls)) {
            DebugLogger.debug("자체 select Aid를 등록 실패")
            handler(null, CardServiceError.FAIL_REGISTER_AID, CardServiceError.FAIL_REGISTER_AID.errorMessage)
            return
        }
        if (!TCOEv.isAllowsForegroundPreference(act, cls)) {
            DebugLogger.debug("열려있는 앱을 우선순위로 설정이 불가")
            handler(null, CardServiceError.FAIL_ALLOWS_FOREGROUND, CardServiceError.FAIL_ALLOWS_FOREGROUND.errorMessage)
            return
        }
        if (!TCOEv.setPreferredService(act, cls)) {
            DebugLogger.debug("열려있는 앱을 우선순위로 설정 실패")
            handler(null, CardServiceError.FAIL_PREFERRED_SERVICE, CardServiceError.FAIL_PREFERRED_SERVICE.errorMessage)
            return
        }
        // isEnabled becomes true only after all four steps succeed; finishedForTaggingToEvTerminal
        // sets it back to false.
        TCOEv.isEnabled = true
        handler(Unit, null, null)
    }

    /**
     * <h1>nfc 카드 결재를 위한 작업을 준비</h1>
     * 해당 함수는 nfc 칩카드와 통신을 위한 AIDs를 설정하는 작업을 수행한다.
     */
    fun readyForTaggingToEvTerminal(cardNumber: String, payload:String? = null, act: Activity, cls: Class<out HostApduService>, handler: (result: Unit?, error: CardServiceError?, msg: String?) -> Unit) {
        DebugLogger.debugFormat("""
            readyForTaggingToEvTerminal Call()
            select Card => ${cardNumber}
        """.trimIndent())
        // The NFC and registration checks report through the handler, while a wrong card length
        // throws. For example, with NFC off the handler gets NFC_DISABLED and a 15-character
        // cardNumber is never checked.
        if (!isNfcEnabled(act)) {
            DebugLogger.debug("NFC 설정이 false로 되어있습니다.")
            handler(null, CardServiceError.NFC_DISABLED, CardServiceError.NFC_DISABLED.errorMessage)
            return
        }
        if (!isRegistered()) {
            DebugLogger.debug("자사 카드가 등록되어있지 않습니다.")
            handler(null, CardServiceError.FAIL_UNREGISTER_EV_CARD, CardServiceError.FAIL_UNREGISTER_EV_CARD.errorMessage)
            return
        }
        if (cardNumber.length != 16) {
            throw IllegalStateException("Card's length should be 16")
        }
        // Comparison with the locally registered cardNumber picks the path. An equal number is the
        // own card, and payload is ignored. Any other 16-character number is treated as
        // third-party and requires a payload.
        if (this.cardNumber == cardNumber) {
            DebugLogger.debugFormat("Tagging Target >>> EV Self Card!!!")
            TCOEv.cardServiceType = TCOEv.CardServiceType.TCO_EV
            readyBeforeTagging(act = act, cls = cls, handler = handler)
        } else {
            DebugLogger.debugFormat("Tagging Target >>> Third Party Card!!!")
            if(payload == null) {
                DebugLogger.debug("payload가 없습니다.")
                handler(null, CardServiceError.UNEXCPETION, "Payload is null")
                return
            }

            // CardStatusLoader resolves payload and cardNumber into card data. The rest of the
            // setup, including the final handler call, happens only inside this callback.
            CardStatusLoader(payload, cardNumber).execute { card: DecodedPayload?, error: CardServiceError?, msg: String? ->
                if (error != null) {
                    DebugLogger.debug("payload를 디코딩 실패")
                    handler(null, error, msg)
                    return@execute
                }
                if(card == null) {
                    DebugLogger.debug("payload를 디코딩한 데이터가 없음")
                    handler(null, CardServiceError.UNEXCPETION, "Card should be not null")
                    return@execute
                }
                val decodedPayload = CommandFields.PARSER.parse(card.configData!!)
                DebugLogger.debugFormat("DecodePayloadThread call >>> $decodedPayload")
                DebugLogger.debugFormat("""
                            Decode Card Data >>>
                            ${card.toString()}
                        """.trimIndent())
                // Builds the session from CardRecord, LabelValue, PairValue, TextValue and
                // NullValue. segmentH falls back to "01" when absent. The stored session replaces
                // any earlier one until finishedForTaggingToEvTerminal clears it.
                TCOEv.thirdPartyCardMessage = CardServiceImpl.FACTORY.createSession( CardRecord(
                        card.thirdPartyCardNo!!, card.epAid!!, "0000",
                        decodedPayload.segmentD!!, null
                    ), LabelValue(card.configData!!), PairValue(decodedPayload.segmentH ?: "01", decodedPayload.segmentD!!,
                        decodedPayload.segmentE!!, card.epAid!!, decodedPayload.segmentI!!,
                        decodedPayload.segmentJ!!), TextValue(card.epData!!), NullValue()
                )
                // cardServiceType is set after the session is stored and before AID setup runs. If
                // readyBeforeTagging then fails, both values stay set.
                TCOEv.cardServiceType = TCOEv.CardServiceType.THIRD_PARTY_EV
                DebugLogger.debugFormat("""
                            TCOEv.thirdPartyCardMessage
                            CARD_NUMBER >>> ${TCOEv.thirdPartyCardMessage?.cardId}
                            ID_CENTER >>> ${TCOEv.thirdPartyCardMessage?.cardName ?: null}
                        """.trimIndent())
                // Unlike the own-card path, the third-party segmentF is passed through as
                // cardNumber to registerOwnSelectAID.
                readyBeforeTagging(decodedPayload.segmentF, act, cls, handler)
            }
        }
    }

    /**
     * <h1>해당 칩카드 기기의 이미 등록된 아이디 리스트를 획득 제공.</h1>
     * */
    @Deprecated(message = "Ver.100007부터 보안상의 문제로 사용되지 않는 API입니다.", level = DeprecationLevel.ERROR)
    fun getRegisteredCardList(handler: (result: List<String>?, error: CardServiceError?, msg: String?) -> Unit) {
        // DeprecationLevel.ERROR makes calls fail to compile. The body treats a null list as
        // empty, appends the local cardNumber, and throws through !! if no card is registered.
        CardListLoader().execute { cardList: List<String>?, error: CardServiceError?, msg: String? ->
            if (error == null) {
                val cards = (cardList ?: emptyList()).toMutableList()
                cards.add(cardNumber!!)
                handler(cards, error, msg)
            } else {
                handler(null, error, msg)
            }
        }
    }

    /**
     * Returns false for a null context, a device without an NFC adapter, or an adapter that is
     * turned off.
     */
    private fun isNfcEnabled(context: Context?): Boolean {
        if(context == null) return false
        val nfcManager = context.getSystemService(Context.NFC_SERVICE) as NfcManager
        val nfcAdapter = nfcManager.defaultAdapter
        return nfcAdapter != null && nfcAdapter.isEnabled
    }

    /**
     * <h1>nfc 카드 결재를 위한 작업을 종료</h1>
     * 해당 함수는 nfc 칩카드와 통신을 위한 AIDs를 제거하는 작업을 수행한다.
     */
    fun finishedForTaggingToEvTerminal(act: Activity, cls: Class<out HostApduService>, handler: (result: Unit?, error: CardServiceError?, msg: String?) -> Unit) {
        // With no registered AIDs this reports FAIL_NO_REGISTER_AID, so a second call after a
        // successful one gets that error. Removal and unsetting the preferred service run in that
        // order and stop at the first failure.
        val aids = TCOEv.getAidsForService(act, cls)
        if (aids == null || aids.isEmpty()) {
            DebugLogger.debugFormat("No exist Registered Aid")
            handler(null, CardServiceError.FAIL_NO_REGISTER_AID, CardServiceError.FAIL_NO_REGISTER_AID.errorMessage)
            return
        }
        if (!TCOEv.removeAidsForService(act, cls)) {
            handler(null, CardServiceError.FAIL_REMOVE_AID, CardServiceError.FAIL_REMOVE_AID.errorMessage)
            return
        }
        if (!TCOEv.unsetPreferredService(act)) {
            handler(null, CardServiceError.FAIL_UNSET_PREFERRED_SERVICE, CardServiceError.FAIL_UNSET_PREFERRED_SERVICE.errorMessage)
            return
        }
        // State is cleared only when every step succeeds. On any failure, isEnabled and
        // thirdPartyCardMessage keep their values.
        TCOEv.isEnabled = false
        TCOEv.thirdPartyCardMessage = null
        handler(Unit, null, null)
    }

    /**
     * <h1>카드 등록여부 반환</h1>
     * 어플리케이션에 등록된 카드가 있는지 여부를 반환한다.
     * */
    fun isRegistered(): Boolean {
        // True whenever FACTORY has a current instance. readyForTaggingToEvTerminal requires it on
        // both the own-card and third-party paths.
        return CardServiceImpl.FACTORY.getInstance() != null
    }

    /**
     * <h1>해당 칩카드 기기의 등록된 카드번호 값 반환.</h1>
     * @return 해당 칩카드 기기의 이미 등록된 카드번호가 반환된다.
     *
     * */
    val cardNumber: String?
        get() = CardServiceImpl.FACTORY.getInstance()?.cardId

    /**
     * <h1>해당 칩카드 기기의 상태 획득 제공.</h1>
     * */
    val cardFlag: String?
        get() = CardServiceImpl.FACTORY.getInstance()?.cardStatus

    /**
     * cid + serviceCode 의 해시를 256 자리까지 '0'으로 채워 반환한다.
     * */
    fun getCiHash(serviceCode: String, cid: String): String {
        // Hashes cid followed by serviceCode, then right-pads with '0' to 256 characters, the
        // ciHash length that registerCard and reactivateCard require. For example, a 64-character
        // digest gains 192 zeros. padEnd never truncates, so a digest of 256 or more characters is
        // returned unchanged.
        return Digests.hash(cid + serviceCode).padEnd(256, '0')
    }

    var adminUsername = ""
    var adminPassword = ""

    @Deprecated(message = "Ver10007부터 보안상의 문제로 사용되지 않는 API입니다.", level = DeprecationLevel.ERROR)
    fun deleteThirdPartyCard(thirdPartyCard: String, handler:(result: Unit?, error: CardServiceError?, msg: String?)->Unit) {
        // Only the 16-character length is checked. The loader's callback arguments are forwarded
        // to the handler unchanged.
        if(thirdPartyCard.length != 16) throw IllegalStateException("Check failed.")
        CardResetLoader(thirdPartyCard).execute { result:Unit?, error:CardServiceError?, msg:String? ->
            handler(result, error, msg)
        }
    }
}
