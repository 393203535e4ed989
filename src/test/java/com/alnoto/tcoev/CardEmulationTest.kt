/*
 * Robolectric tests for host card emulation. A card is first verified into
 * CardServiceImpl.FACTORY, then HCEService is fed hex APDUs and its hex answers are compared,
 * covering the end-of-tap hand-off to ForegroundService and the refusal when TCOEv is disabled.
 * The last test drives MainActivity's WebView bridge through AppHost.answer, with a dynamic proxy
 * standing in for the platform's card-emulation binder, so AID registration and removal can be
 * observed. TCOEv.isEnabled is global state that every test expects to be true, which is why the
 * disabled-card test restores it in a finally block.
 */
package com.alnoto.tcoev

import android.webkit.WebView
import android.content.ComponentName
import android.nfc.INfcCardEmulation
import android.nfc.NfcAdapter
import android.nfc.cardemulation.AidGroup
import android.nfc.cardemulation.CardEmulation
import java.lang.reflect.Proxy
import org.robolectric.shadows.ShadowCardEmulation
import app.util.codec.CodecHelper
import cardservice.CardServiceImpl
import com.alnoto.evcard.Service.Services.ForegroundService
import com.alnoto.tcoev.Service.TCOEv
import com.welvara.myhyundai.AppHost
import com.welvara.myhyundai.R
import com.welvara.myhyundai.activity.MainActivity
import com.welvara.myhyundai.service.HCEService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CardEmulationTest {
    /**
     * Sixteen digits: the same value is passed to verify and expected back in the read-record
     * answer and in the page calls.
     */
    private val cardNumber = "1234567812345678"

    @Before
    fun registerCard() {
        AppHost.startProviders()
        // This flag is global, and HCEService answers only while it is set.
        TCOEv.isEnabled = true
        // As the register task does with the server's answer.
        assertTrue(CardServiceImpl.FACTORY.verify("D4100000030001", cardNumber, "01", "20240101", "20291231", "EV", "0000C350", "A1", "token"))
    }

    /**
     * Decodes hex to bytes, runs one APDU with no extras Bundle, and encodes the reply back to
     * hex; the !! fails the test if the service returns null.
     */
    private fun HCEService.answer(hex: String) = CodecHelper.encode(processCommandApdu(CodecHelper.decode(hex), null)!!)

    @Test
    fun aTerminalSelectsTheCardAndReadsItsNumber() {
        val service = Robolectric.buildService(HCEService::class.java).create().get()
        // SELECT by AID (CLA 00, INS A4, P1 04, length 07) of the verified AID D4100000030001 gets
        // only the status word 9000.
        assertEquals("9000", service.answer("00A4040007D410000003000100"))
        // READ RECORD (INS B2, record 01) returns the 16 digits followed by 9000, and the service
        // keeps them as taggingCardNumber.
        assertEquals(cardNumber + "9000", service.answer("00B2010C00"))
        assertEquals(cardNumber, service.taggingCardNumber)
        // GET DATA (CLA 80, INS CA) for tag 9F5D returns 0000C350, the value given to verify,
        // followed by 9000.
        assertEquals("0000C3509000", service.answer("80CA9F5D00"))
        // An AID other than the registered one, and a READ BINARY (B0), are both refused with
        // 6A82, the ISO 7816 file-not-found word.
        assertEquals("6A82", service.answer("00A4040007A000000003101000"))
        assertEquals("6A82", service.answer("00B0000000"))
    }

    @Test
    fun theEndOfATapStartsTheForegroundServiceWithItsFinishFlag() {
        val service = Robolectric.buildService(HCEService::class.java).create().get()
        service.answer("00B2010C00")
        // Link loss ends the tap, and idling the main looper lets whatever onDeactivated posted
        // run before the started service is checked.
        service.onDeactivated(android.nfc.cardemulation.HostApduService.DEACTIVATION_LINK_LOSS)
        ShadowLooper.idleMainLooper()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ForegroundService::class.java.name, started.component!!.className)
        // The value 0 is only getIntExtra's fallback, so getting 2 proves the finish flag was
        // actually put in the intent.
        assertEquals(2, started.getIntExtra("FLAG_FOREGROUND", 0))
    }

    @Test
    fun aDisabledCardAnswersNothingButNotFound() {
        TCOEv.isEnabled = false
        // The finally block restores the flag even when the assertion fails, so tests run
        // afterwards still see an enabled card.
        try {
            // Even the registered card's own AID gets 6A82 while the flag is off.
            assertEquals("6A82", Robolectric.buildService(HCEService::class.java).create().get().answer("00A4040007D410000003000100"))
        } finally {
            TCOEv.isEnabled = true
        }
    }

    /** The phone's NFC service, as far as AID registration goes (Robolectric leaves it out). */
    private fun installNfcService(cardEmulation: CardEmulation) {
        // Keyed by service component and category, so a service holds at most one group per
        // category, as the real registration does.
        val groups = HashMap<Pair<ComponentName, String>, AidGroup>()
        // The first binder argument is skipped; args[1] is the component, and args[2] is the
        // AidGroup or the category.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INfcCardEmulation::class.java)) { _, method, args ->
            when (method.name) {
                "registerAidGroupForService" -> (args[2] as AidGroup).let { groups[args[1] as ComponentName to it.category] = it; true }
                "getAidGroupForService" -> groups[args[1] as ComponentName to args[2] as String]
                "removeAidGroupForService" -> groups.remove(args[1] as ComponentName to args[2] as String) != null
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            }
        }
        // Reflection replaces CardEmulation's private sService field with the proxy, so calls
        // through this CardEmulation instance reach the map above.
        CardEmulation::class.java.getDeclaredField("sService").apply { isAccessible = true }.set(cardEmulation, service)
    }

    @Test
    fun thePageReadiesAndFinishesTaggingThroughCardEmulation() {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        // The NFC and host-card-emulation features are declared before the activity is built, so
        // NfcAdapter.getDefaultAdapter can return the adapter that is enabled below.
        packageManager.setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).setEnabled(true)
        ShadowCardEmulation.setCategoryPaymentAllowsForegroundPreference(true)
        installNfcService(CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(activity)))
        val webView = activity.findViewById<WebView>(R.id.webview)

        // Before any AID is registered, the card emulation service gives no list.
        assertEquals("cb(-1,-107)", AppHost.answer(webView, "finishedForTaggingToEvTerminal?callback=cb"))
        // Without a cardNumber, the ready call is refused at once with 35 and registers nothing.
        assertEquals("cb(-1,35)", AppHost.answer(webView, "readyForTaggingToEvTerminal?callback=cb"))
        // With the number, the call succeeds (1) and registers the AID group, which the next line
        // reads back through the proxy.
        assertEquals("cb(1,-2)", AppHost.answer(webView, "readyForTaggingToEvTerminal?callback=cb&cardNumber=$cardNumber"))
        assertTrue(TCOEv.getAidsForService(activity, HCEService::class.java)!!.contains("D4100000030001"))
        // Finishing now finds the registered list and succeeds the same way, unlike the -107 it
        // got before registration.
        assertEquals("cb(1,-2)", AppHost.answer(webView, "finishedForTaggingToEvTerminal?callback=cb"))
        // A successful finish leaves no third-party card message behind.
        assertNull(TCOEv.thirdPartyCardMessage)
    }
}
