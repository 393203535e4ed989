package com.alnoto.tcoev.Service

import cardservice.CardServiceImpl
import app.device.BugfenderLogger as LogUtil
import app.util.codec.CodecHelper
import com.alnoto.evcard.APDU.ApduError
import com.alnoto.evcard.Service.Services.ForegroundService
import com.alnoto.tcoev.Model.TCOEvMessage
import com.alnoto.tcoev.Util.PowerSaverHelper

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.nfc.cardemulation.HostApduService

object TCOEv {
    // 현재버전
    val moduleBuildCode: Int
        get() = 21102010
    val moduleBuildName: String
        get() = "100010"

    enum class CardServiceType {
        TCO_EV,
        THIRD_PARTY_EV,
    }

    /**
     * False makes every APDU answer 6A82 without reaching a card service.
     */
    var isEnabled = true
    private var started: Boolean = false
    /**
     * Read only when cardServiceType is THIRD_PARTY_EV.
     */
    var thirdPartyCardMessage: CardServiceImpl? = null
    var cardServiceType: CardServiceType = CardServiceType.TCO_EV

    /**
     * EV AID
     */
    private fun defaultAids(): ArrayList<String> {
        // A new list on each call, so callers may append to it without changing later results.
        val AIDs: ArrayList<String> = ArrayList()
        AIDs.add("A0000004520001")
        AIDs.add("D4100000030001")
        AIDs.add("D4100000140001")
        AIDs.add("D4106590100020")
        AIDs.add("D410000029000001")
        AIDs.add("D4100000230302")
        AIDs.add("D4100000230304")
        AIDs.add("D4100000260001")
        AIDs.add("D4106509900020")

        // THRID PARTY CARD
        AIDs.add("D2760000850101")
        AIDs.add("D4100000238302")
        AIDs.add("D4100000220001")

        return AIDs
    }

    /**
     * 서비스에 등록된 AID 목록을 조회한다.
     */
    @JvmStatic
    fun getAidsForService(context: Context, cls: Class<out HostApduService?>): List<String>? {
        LogUtil.infoFormat("TCOHCE.getAidsForService() Called :" + cls.canonicalName!!)

        val cardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context))

        // Lists only AIDs added at run time in CATEGORY_OTHER, not those declared statically; null
        // where none are.
        return cardEmulation.getAidsForService(
            ComponentName(context, cls.canonicalName!!),
            CardEmulation.CATEGORY_OTHER
        )
    }

    /**
     * HCE 서비스가 동작해야할 카테고리가 맞는지 여부 확인
     */
    @JvmStatic
    fun isAllowsForegroundPreference(activity: Activity, cls: Class<out HostApduService?>): Boolean {

        // The answer comes from the device setting for the payment category.
        val allows = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(activity))
            .categoryAllowsForegroundPreference(CardEmulation.CATEGORY_PAYMENT)

        LogUtil.debugFormat("isAllowsForegroundPreference() 결과[" + allows + "]")

        return allows
    }

    /**
     * 현재 APP 이 default AID 목록에 등록되어 있는지 여부를 확인한다.
     * @param context
     * @param cls
     * @return
     */
    @JvmStatic
    fun isDefaultSelectAID(
        context: Context,
        cls: Class<out HostApduService?>
    ): Boolean {
        LogUtil.infoFormat("TCOHCE.isDefaultSelectAID() Called :" + cls.canonicalName!!)

        val cardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context))

        val name = ComponentName(context, cls.canonicalName!!)

        var allSuccess = true
        // The loop does not stop at the first miss, so every non-default AID is logged; the extra
        // AID from registerOwnSelectAID is never checked.
        for (i in defaultAids()) {
            if (!cardEmulation.isDefaultServiceForAid(name, i)) {
                allSuccess = false
                LogUtil.warnFormat("This AID is not default in this app : " + i.toString())
            }
        }

        return allSuccess
    }

    /**
     * HCE APP 이 AID 를 는 확인이 실패한 경우, 이를 AID 루틴중 2번째 인자로 입력받은 확인되지 않은
     * AID 를 등록하며, 이때, CARD_EMULATION 이 default 인 경우엔, 앞선 AID 들은 롤백된다.
     * 단,! PreferredService 로 지정된 서비스는 변함이 없다.
     * 이름이 다르기 때문에 더이상 해당 APP 이 AID 탈취를 할 수 없게 될수도 있다.
     *
     * @param aid
     * @param context
     * @param cls
     * @return
     */
    @JvmStatic
    fun registerOwnSelectAID(
        aid: String?,
        context: Context,
        cls: Class<out HostApduService?>
    ): Boolean {
        LogUtil.infoFormat("TCOHCE.registerSelectAID() Called :" + cls.canonicalName!!)

        // [1] AID 가 없으면 NULL 처리한다.
        if (aid == null) return true

        // [2] Card Emulation 을 가져온다.
        val cardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context))

        // [3] AID를 등록한다. 기존 AID 를 추가로 붙인다.
        val service = ComponentName(context, cls.canonicalName!!)

        //서비스명과 AID 를 동시에 지정하여, 별도의 TDV 앱의 AID 가로채기를 방
        //제할 수 있도록 한다.
        val addAID = defaultAids()
        // registerAidsForService replaces every AID this service had in the category, so the
        // defaults are sent again with the extra AID; passing only aid would drop them.
        addAID.add(aid)

        val registered = cardEmulation.registerAidsForService(
            service,
            CardEmulation.CATEGORY_OTHER, addAID
        )

        if (!registered) LogUtil.warnFormat("Register AID FAIL")

        // [4] 최종 응답값을 전달한다.
        return registered
    }

    //public 접근제어 메소드

    /**
     * 특정 HCE 서비스의 AID 값의 목록을 제거한다.
     * @param context
     * @param cls
     * @return
     */
    fun removeAidsForService(
        context: Context,
        cls: Class<out HostApduService?>
    ): Boolean {

        val cardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context))

        // Removes every AID this service registered in CATEGORY_OTHER at run time, the defaults
        // and the extra one alike.
        return cardEmulation.removeAidsForService(
            ComponentName(context, cls.canonicalName!!),
            CardEmulation.CATEGORY_OTHER
        )
    }

    @JvmStatic
    fun registerSelectAID(
        context: Context,
        cls: Class<out HostApduService?>
    ): Boolean {
        LogUtil.infoFormat("TCOHCE.registerSelectAID() Called :" + cls.canonicalName!!)

        val cardEmulation = CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(context))

        // This replaces the service's whole CATEGORY_OTHER list, so an extra AID added through
        // registerOwnSelectAID is dropped.
        val service = ComponentName(context, cls.canonicalName!!)

        //서비스명과 AID 를 동시에 지정하여, 별도의 TDV 앱의 AID 가로채기를 방
        //제할 수 있도록 한다.
        val registered = cardEmulation.registerAidsForService(
            service,
            CardEmulation.CATEGORY_OTHER,
            defaultAids()
        )

        if (!registered) LogUtil.warnFormat("Register AID FAIL")

        return registered
    }

    /**
     * Activity 가 화면에 떠있는 상태라면, HCE 서비스가 구동중이라면, 이를 화면의 foreground 서비스가 되도록 지원한다.
     * 역시 에러가 나면, RegisterAID 를 호출하고, 다시 설정하도록 유도한다.
     * == HCE 에서 터치(상호작용)가 발생하는 경우, APDU 요청이 들어오는 경우, 이를 모두 central 로 전달할 수 있도록 한다.
     * @param activity
     * @param cls
     * @return
     */
    @JvmStatic
    fun setPreferredService(
        activity: Activity,
        cls: Class<out HostApduService?>
    ): Boolean {

        val cardEmulation =
            CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(activity))

        // Android honours this only while activity is in the foreground, from onResume until
        // onPause.
        val set = cardEmulation.setPreferredService(
            activity,
            ComponentName(
                activity,
                cls.canonicalName!!
            )
        )
        LogUtil.debugFormat("setPreferredService() 결과[" + set + "]")

        return set
    }

    /**
     * Activity 가 화면에 떠있는 상태라면, HCE 서비스가 구동중이라면, 이 Tap 서비스를 중단시킨다.
     * 역시 에러가 나면, RegisterAID 를 호출하고, 다시 설정하도록 유도한다.
     * @param activity
     * @return
     */
    @JvmStatic
    fun unsetPreferredService(activity: Activity): Boolean {

        val cardEmulation =
            CardEmulation.getInstance(NfcAdapter.getDefaultAdapter(activity))

        val unset = cardEmulation.unsetPreferredService(activity)
        LogUtil.debugFormat("unsetPreferredService() 결과[" + unset + "]")

        return unset
    }

    @JvmStatic
    fun processStart(context: Context) {
        LogUtil.debugFormat("processStart Called")

        //절전모드 처리
        if (PowerSaverHelper.getPowerSaveState(context) == PowerSaverHelper.PowerSaveState.ON) {
            ForegroundService.start(context)
        }

        started = true
    }

    @JvmStatic
    fun processCommandAPDU(context: Context, apdu: ByteArray): TCOEvMessage {
        LogUtil.debugFormat("processCommandAPDU Called()")

        // processFinish clears started, so the first APDU after a finish runs processStart again.
        if (!started) {
            processStart(context)
        }

        // Checked after the start step, so a disabled card still starts the foreground service
        // under power saving.
        if (!isEnabled) {
            return TCOEvMessage(ApduError.ERR_6A82, "Ev Card is disabled.")
        }

        try {
            val start = System.currentTimeMillis()
            LogUtil.debugFormat("APDU REV <<< " + CodecHelper.encode(apdu))

            val cs: CardServiceImpl? =
                when (cardServiceType) {
                    CardServiceType.TCO_EV -> CardServiceImpl.FACTORY.isSupported()
                    CardServiceType.THIRD_PARTY_EV -> thirdPartyCardMessage
                }

            // A null service, from an unset thirdPartyCardMessage or a null factory result,
            // becomes a 6A82 reply.
            val message = cs?.buildMessage(context, apdu)
                ?: TCOEvMessage(ApduError.ERR_6A82, "There is no transit card data.")

            // A null sendAPDU throws here and is caught below, so the caller gets the generic
            // error instead of message.
            LogUtil.debugFormat(
                "APDU SND >>> " + CodecHelper.encode(message.sendAPDU!!) + " (" + (System.currentTimeMillis() - start) + ")"
            )

            return message
        } catch (e: Exception) {
            LogUtil.errorThrowable(e)
        }

        // Reached only after an exception; every failure path answers with 6A82.
        return TCOEvMessage(ApduError.ERR_6A82, "Unexpected error.")
    }

    @JvmStatic
    fun processFinish(context: Context) {

        //전달[force stop foreground service]
        val intent = Intent(context, ForegroundService::class.java)

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("FLAG_FOREGROUND", 2)
        context.startService(intent)

        //전달[same value processTerminated()]
        context.sendBroadcast(Intent("com.tcodevice.card.pay.finish"))

        //exit from HCE
        started = false
        LogUtil.debugFormat("APDU " + "kr.tada.tcohce.Service Finished")
    }
}
