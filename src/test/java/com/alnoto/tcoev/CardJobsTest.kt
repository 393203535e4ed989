/*
 * Tests the card-management path from the WebView bridge down to the response parsers. It covers
 * page requests through AppHost.answer, third-party registration by manual type and by NFC tag,
 * and the length-prefixed verify command sent to an ISO-DEP card. It also checks how
 * RegisterCardTask, FetchCardDataTask and StatusCheckTask turn server codes into CardDataDAO
 * values or CardServiceException errors. Replies are built from JSON with Gson, so parseResponse
 * runs without any network. Registration writes cardNumber and cardFlag into TCOEvService, and
 * CardServiceImpl.FACTORY is reset between the two registrations in one test.
 */
package com.alnoto.tcoev

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.webkit.WebView
import app.card.data.FetchCardDataTask
import app.card.data.RegisterCardTask
import app.card.data.StatusCheckTask
import app.intent.IntentTokenReader
import app.network.model.ApiResponse
import app.network.model.CardSession
import cardservice.CardServiceImpl
import com.alnoto.evcard.Exception.CardServiceException
import com.alnoto.tcoev.Model.CardServiceError
import com.alnoto.tcoev.Model.POJO.CardDataDAO
import com.alnoto.tcoev.Service.TCOEvService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltedex.Native
import com.welvara.myhyundai.AppHost
import com.welvara.myhyundai.R
import com.welvara.myhyundai.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

@RunWith(RobolectricTestRunner::class)
class CardJobsTest {
    private val cardNumber = "1234567812345678"
    /**
     * Exactly 256 characters, the length registerCard and reactivateCard require for ciHash.
     */
    private val ciHash = "a".repeat(256)

    @Before
    fun start() {
        AppHost.startProviders()
    }

    /**
     * The anonymous TypeToken keeps the generic CardSession argument, which a plain class literal
     * would lose to erasure.
     */
    private fun response(json: String): ApiResponse<CardSession> =
        Gson().fromJson(json, object : TypeToken<ApiResponse<CardSession>>() {}.type)

    /**
     * Builds a reply with the given code and card AID D4100000030001. cardNo defaults to the valid
     * 16 digits and is swapped to make verification fail.
     */
    private fun session(code: String, cardNo: String = cardNumber) = response(
        """{"code":"$code","data":{"apiToken":"token","card":{"cardAid":"D4100000030001","cardNo":"$cardNo","status":"A1","idCenter":"01"}}}""")

    /**
     * assertThrows returns the thrown exception, so the CardServiceError inside it can be compared
     * directly.
     */
    private fun errorOf(block: () -> Unit): CardServiceError = assertThrows(CardServiceException::class.java) { block() }.error

    @Test
    fun eachCardRequestOfThePageReachesTheServiceAndComesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webview)
        // The server's address is hidden, so every call ends as an unexpected error (-999).
        val empty = Native.a("000038f797129d799cb8d56b03ae066683257743")
        // On failure, registerCard answers two strings and a code, and both strings equal the
        // value held in empty.
        assertEquals("cb(\"$empty\",\"$empty\",-999)",
            AppHost.answer(webView, "registerCard?callback=cb&cardNumber=$cardNumber&cid=c1&serviceCode=s1&ciHash=$ciHash"))
        assertEquals("cb(-1,-999)", AppHost.answer(webView, "reactivateCard?callback=cb&cardNumber=$cardNumber&ciHash=$ciHash"))
        assertEquals("cb(-1,-999)", AppHost.answer(webView, "deleteCard?callback=cb"))
        assertEquals("cb(-1,\"$empty\",-999)", AppHost.answer(webView, "updateEvCardStatus?callback=cb"))
        // A missing field and a field of the wrong length are answered at once.
        assertEquals("cb(-1,33)", AppHost.answer(webView, "registerCard?callback=cb&cardNumber=$cardNumber&serviceCode=s1&ciHash=$ciHash"))
        // A three-digit cardNumber breaks the 16-digit rule and is answered with -1.
        assertEquals("cb(-1,-1)", AppHost.answer(webView, "reactivateCard?callback=cb&cardNumber=123&ciHash=$ciHash"))
    }

    @Test
    fun thirdPartyCardsAreRegisteredByTypeAndByTag() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val webView = controller.get().findViewById<WebView>(R.id.webview)
        val empty = Native.a("000038f797129d799cb8d56b03ae066683257743")
        assertEquals("cb(\"$empty\",\"$empty\",-999)",
            AppHost.answer(webView, "registerThirdPartyCardByManualType?callback=cb&issuer=T_MONEY&cardNumber=$cardNumber"))
        // NONE is not an accepted issuer, giving 38.
        assertEquals("cb(-1,38)", AppHost.answer(webView, "registerThirdPartyCardByManualType?callback=cb&issuer=NONE&cardNumber=$cardNumber"))
        // A missing cardNumber gives 35, the same code readyForTaggingToEvTerminal uses for that
        // field.
        assertEquals("cb(-1,35)", AppHost.answer(webView, "registerThirdPartyCardByManualType?callback=cb&issuer=CASHBEE"))
        // A tag that is no ISO-DEP card cannot be read.
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.NFC_A), arrayOf(Bundle()), 0)
        // AppHost.answer's trailing block delivers a TAG_DISCOVERED intent carrying the tag, and
        // the tag callback gets -101.
        assertEquals("tag(\"$empty\",\"$empty\",-101)", AppHost.answer(webView, "registerThirdPartyCard?callback=tag") {
            controller.newIntent(Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        })
    }

    /** A card that keeps the commands it is sent. */
    @Implements(IsoDep::class)
    class RecordingIsoDep : ShadowIsoDep() {
        @Implementation
        override fun transceive(data: ByteArray): ByteArray = super.transceive(data.also { sent += it })

        /**
         * The list lives in the companion object so the test can reach it; nothing clears it, so
         * only the last command is checked.
         */
        companion object { val sent = mutableListOf<ByteArray>() }
    }

    @Test
    @Config(shadows = [RecordingIsoDep::class])
    fun aThirdPartyCardsVerifyCommandCarriesItsLengthInHex() {
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0)
        // The token is ten bytes, written as 20 hex digits.
        IntentTokenReader.extractVerifiedToken("0102030405060708090A", Intent().putExtra(NfcAdapter.EXTRA_TAG, tag))
        // The last 22 hex digits are the length byte 0A (ten) followed by the ten token bytes, so
        // the command carries its data length in hex just before the data.
        assertEquals("0A0102030405060708090A", app.util.codec.CodecHelper.encode(RecordingIsoDep.sent.last()).takeLast(22).uppercase())
    }

    @Test
    fun registeringAcceptsOkAndAlreadyRegisteredAndKeepsTheCard() {
        // OK parses to the card number with status A1 from the JSON, and registration stores the
        // number in TCOEvService.
        assertEquals(CardDataDAO(cardNumber, "A1"), RegisterCardTask(cardNumber, "c", ciHash, "s").parseResponse(session("OK")))
        assertEquals(cardNumber, TCOEvService.cardNumber)
        // FACTORY is reset so the second registration does not start from the first one's verified
        // state.
        CardServiceImpl.FACTORY.reset()
        // PERSO_ALREADY_REGISTERD is accepted as success as well, and the status is still stored
        // as cardFlag.
        RegisterCardTask(cardNumber, "c", ciHash, "s").parseResponse(session("PERSO_ALREADY_REGISTERD"))
        assertEquals("A1", TCOEvService.cardFlag)
        // Card data that does not verify is refused.
        assertEquals(CardServiceError.FAIL, errorOf { RegisterCardTask(cardNumber, "c", ciHash, "s").parseResponse(session("OK", "12345")) })
    }

    @Test
    fun cardStateCodesAndOtherCodesAreRefused() {
        // PERSO_ALREADY_REGISTERD counts as success only when registering; FetchCardDataTask maps
        // it to FAIL, as the third assertion shows.
        assertEquals(CardServiceError.CARD_DISABLED, errorOf { FetchCardDataTask(cardNumber, ciHash).parseResponse(session("PERSO_CARD_DISABLED")) })
        assertEquals(CardServiceError.UNMATCHED_ACCOUNT, errorOf { RegisterCardTask(cardNumber, "c", ciHash, "s").parseResponse(session("SECURITY_UNMATCHED_ACCOUNT")) })
        assertEquals(CardServiceError.FAIL, errorOf { FetchCardDataTask(cardNumber, ciHash).parseResponse(session("PERSO_ALREADY_REGISTERD")) })
        // StatusCheckTask parses an ApiResponse<Boolean>, and CHARGE_OVER_MAX maps to the error of
        // the same name.
        val delete = Gson().fromJson<ApiResponse<Boolean>>("""{"code":"CHARGE_OVER_MAX"}""", object : TypeToken<ApiResponse<Boolean>>() {}.type)
        assertEquals(CardServiceError.CHARGE_OVER_MAX, errorOf { StatusCheckTask().parseResponse(delete) })
        // mapError turns an HTTP status and message into a pair whose first element is the error;
        // a 500 becomes FAIL.
        assertEquals(CardServiceError.FAIL, StatusCheckTask().mapError(500, "Server Error").first)
    }

    @Test
    fun fieldLengthsAreCheckedBeforeAnyCall() {
        // Any call to this lambda fails the test, which proves each length check throws before a
        // request is made.
        val noAnswer = { _: CardDataDAO?, _: CardServiceError?, _: String? -> throw AssertionError("called") }
        assertEquals("cardNumber's length should be 16",
            assertThrows(IllegalStateException::class.java) { TCOEvService.registerCard("123", "c", ciHash, "s", noAnswer) }.message)
        // 257 is one past cid's limit of 256, whereas ciHash must be exactly 256.
        assertEquals("cid's length should be 256 at most.",
            assertThrows(IllegalStateException::class.java) { TCOEvService.registerCard(cardNumber, "c".repeat(257), ciHash, "s", noAnswer) }.message)
        // reactivateCard applies the same ciHash rule, so "short" is refused before anything is
        // sent.
        assertEquals("ciHash's length should be 256.",
            assertThrows(IllegalStateException::class.java) { TCOEvService.reactivateCard(cardNumber, "short", noAnswer) }.message)
    }
}
