/*
 * Holds the request codes, result codes and string keys shared by activities, permission requests,
 * preferences, remote config and the web bridge. The Int values are const, so they are inlined
 * into each caller at compile time. The String values are plain vals resolved through Native.a
 * when the Constants object first initialises. That makes them runtime values that cannot be used
 * as annotation arguments. Codes are matched by number, not by name, so two groups can share a
 * value.
 */
package com.welvara.myhyundai.common

import com.taltedex.Native

object Constants {

    /**
     * Request code sent when launching a sub web screen for a result. The result callback compares
     * against it to know which launch returned.
     */
    const val SUBWEB_ACTIVITY_REQUEST_CODE = 9001

    /**
     * Both error codes are negative. RESULT_CODE_FALSE below is also -1, so a bare -1 cannot tell
     * an unknown error from a false result.
     */
    const val ERROR_CODE_UNKNOWN = -1
    const val ERROR_CODE_EPIT_NONE = -2
    const val RESULT_CODE_FALSE = -1
    /**
     * The true and false pair is 1 and -1, not 1 and 0, so a zero result matches neither.
     */
    const val RESULT_CODE_TRUE = 1
    // NFC 권한
    const val RESULT_CODE_GRANTED_NFC_PERMISSION = 10
    /**
     * Result codes are grouped by tens: 10s for the NFC permission outcome, 20s for NFC and basic
     * pay app state, and 30s for missing inputs. For example, 21 falls in the NFC state group.
     */
    const val RESULT_CODE_DENIED_NFC_PERMISSION = 11
    // NFC 사용 여부
    const val RESULT_CODE_ENABLE_NFC = 20
    const val RESULT_CODE_DISABLE_NFC = 21
    /**
     * Kept apart from RESULT_CODE_DISABLE_NFC (21), so callers can tell hardware with no NFC from
     * NFC that is turned off.
     */
    const val RESULT_CODE_NO_NFC = 22
    // NFC BASIC PAYAPP 사용 여부
    const val RESULT_CODE_NFC_BASIC_PAYAPP_DISABLE = 23
    const val RESULT_CODE_NFC_BASIC_PAYAPP_ENABLE = 24
    /**
     * Codes 33 to 39 each report one missing required input, one per field named in the constant.
     */
    const val RESULT_CODE_NO_CID = 33
    const val RESULT_CODE_NO_SERVICE_CODE = 34
    const val RESULT_CODE_NO_CARD_NUMBER = 35
    const val RESULT_CODE_NO_CIHASH = 36
    const val RESULT_CODE_NO_BTYPE = 37
    const val RESULT_CODE_NO_TYPE = 38
    const val RESULT_CODE_NO_URL = 39

    //////////////////////////////////////////////////
    // 권한 요청에 사용
    const val PERMISSION_STORAGE_REQUEST_CODE = 1001
    /**
     * Permission request codes run from 1001 to 1008, one per permission.
     * PERMISSION_STORAGE_REQUEST_CODE and KEY_RESULT_CODE_RETURN_URL both equal 1001, so the
     * callback receiving the code decides which meaning applies.
     */
    const val PERMISSION_LOCATION_REQUEST_CODE = 1002
    const val PERMISSION_CAMERA_REQUEST_CODE = 1003
    const val PERMISSION_GALLERY_REQUEST_CODE = 1004
    const val PERMISSION_PHONE_STATE_CODE = 1005
    const val PERMISSION_NFC_CODE = 1006
    const val PERMISSION_NOTIFICATION_REQUEST_CODE = 1007
    const val PERMISSION_READ_IMAGES_REQUEST_CODE = 1008

    //////////////////////////////////////////////////
    // setResult 관련 intent code
    const val KEY_RESULT_CODE_RETURN_URL = 1001

    //////////////////////////////////////////////////
    const val INAPPBROWSER_RESULT_CODE = 8001
    /**
     * Picker request codes sit in the 2000s, away from the 1000s permission codes,
     * INAPPBROWSER_RESULT_CODE 8001 and SUBWEB_ACTIVITY_REQUEST_CODE 9001.
     */
    const val PICK_PICTURE_REQUEST_CODE = 2000
    const val PICKFILE_REQUEST_CODE = 2001

    //////////////////////////////////////////////////
    // Shared Preference
    val KEY_PREF_ACCESS_TOKEN = Native.a("006a1f299998bf694bd79965f23ae09e02692888")
    /**
     * Each string below is decoded by Native.a during object initialisation. Reading any one of
     * them therefore decodes all of them, in declaration order. If any call throws, the Constants
     * object fails to initialise and every later access to these vals fails too.
     */
    val KEY_PREF_REFRESH_TOKEN = Native.a("00003d1e9842001f50aab4582a54a87b8a594b04")
    val KEY_PREF_IS_AUTOLOGIN = Native.a("00003d1a3ff1d8028ae8bea2d7a607db191b559e")
    val KEY_PREF_IS_NOTIFICATION_AGREE = Native.a("00003d1c923711a2f99ae6ac581cd4861b369e53") // 푸쉬 알림 동의 여부
    val KEY_PREF_IS_LOCATION_AGREE = Native.a("00003d1bcc9b05a5493da14ec8dbc899e0bf3625") // 위치(GPS) 동의 여부
    val KEY_PREF_IS_PUSH_AGREE = Native.a("00003d1deaa5ae455b2ac22ef27e2176d38e3821") // 접근권한 안내 및 사용자 동의(푸시 알림 허용)

    //////////////////////////////////////////////////
    // Remote Config Key
    val REMOTE_CONFIG_LOGIN_ERROR_URL = Native.a("00003d2da76ec013ffe115629335d5fa7052ffa1") // 로그인 에러 URL
    /**
     * Remote config key names. Each string must match the key stored in remote config exactly, or
     * the lookup returns nothing for it.
     */
    val REMOTE_CONFIG_DEV_ERROR_URL = Native.a("00003d242dce95d275fa7d8aa589e58f8d3ced58") // 개발 에러 URL
    val REMOTE_CONFIG_OPS_ERROR_URL = Native.a("00003bc9b3ae3fc3c8c470ece66fe25447f0e7b4") // 운영 에러 URL
    val REMOTE_CONFIG_ERROR_PAGE_URL = Native.a("00003d2a1c0a67a4fbf77488d83da6ac2659a3d1") // 에러 URL
    val REMOTE_CONFIG_ERROR_PAGE_REDIRECTION_YN =
        Native.a("00003d2853f2ff32782111b6d0cfe7b3f22778ce5ccb03ad7f693ddd8d4f1e615ee77e57")
    val REMOTE_CONFIG_DYNAMICLINK_FALLBACK_URL =
        Native.a("00003d259136f11cc049e1c8c59743ea4c6c539ff7eae654ac2052019ac2f7049fd1516a") // 딥링크 URL이 없는 경우 대체할 URL
    val REMOTE_CONFIG_SHAKE_MEMBERSHIP =
        Native.a("00003d2fc1b3cb85932fd5d83e74692eeee4ba217d58e9ce9eb6536d7ec31136bc745721")
    val REMOTE_CONFIG_LATEST_APP_VERSION =
        Native.a("00003d2cad9a90276d55d7ec893772b78d80656215943e3f4e4e255503c0b625bf124dc3") // 프로젝트 최신 버전
    val REMOTE_CONFIG_FORCE_UPDATE_VERSION =
        Native.a("00003d2b33e2018c2c3b8a24ec5ca5bb904d7ed86b4a0dc964f9c27188298c2f3d9b2ebb")
    val REMOTE_CONFIG_ALLOWED_DOMAINS =
        Native.a("00003d23a1ebea1b2ee08c2a64a2483dc4c2b29c")
    val REMOTE_CONFIG_LOGIN_URL_DOMAIN =
        Native.a("00003d2e5e898b5cd8306ee648853b913340a6a452613931127147fe9ab4bc523d3ac764")
    val REMOTE_CONFIG_ERROR_PAGE_START =
        Native.a("00003d295af7be5c6e45c910c57d647fe1a5e87d95b541f64be0d68a13c340a6650cd2a7")
    val REMOTE_CONFIG_ERROR_PAGE_END =
        Native.a("00003d275de3ba06ed885ab9e0142e58afd9f31d")
    val REMOTE_CONFIG_ERROR_PAGE_DESCRIPTTION =
        Native.a("00003d26c66653f604d77332bb18d214e5cfa28b6da0dedf551dd390a26690fcb50fe79f")
    //////////////////////////////////////////////////
    // Path
    val ASSET_DEV_ERROR_PAGE =
        Native.a("00003d10a1172f8d520a37e58d421d3ba27dbbc548a3f2301aeddfed7536026a6a425d5df5c82c3a5b22b565a8ff1ef659911c98")
    /**
     * The dev and ops variants here and in the URL block below sit side by side as separate
     * constants.
     */
    val ASSET_OPS_ERROR_PAGE =
        Native.a("00003bcba1172f8d520a37e58d421d3ba27dbbc548a3f2301aeddfed7536026a6a425d5d1e2d38f02ac81f1c5735461eaabbcb43")

    //////////////////////////////////////////////////
    // URL Path
    val SERVER_URL_DEV =
        Native.a("00003d31e5f8184b60296a96eb828371519baf99d139797d560533366e4f8df58ee2bb709ef092a64183cde710269058c531a350")
    /**
     * A caller picks either SERVER_URL_DEV or this value as the server base, since nothing here
     * selects one.
     */
    val SERVER_URL_OPS =
        Native.a("00003d32e5f8184b60296a96eb828371519baf99acbfaef797a35bccf3c2fd013916b0c3")
    val WEB_DEV_ERROR_PAGE =
        Native.a("00003d33d08ab83ca8b32566329176ce93f398d9349b54db6f9fba03939859dcd9ebc27be63230d99f390c453c8c3e830af424a2")
    val WEB_OPS_ERROR_PAGE =
        Native.a("00003d342967e082bebacf9d82d0c5520ab637d432a1eac52c541a884bbe1e275731c08d5857db2f31df763eb15bc9f374c4535a")

    //////////////////////////////////////////////////
    // Intent key
    val KEY_RETURN_URL = Native.a("00003ceb0c249e2da78a61fef48a11bd6d696979")
    val KEY_INSTAWASH_TRANSACTION_ID = Native.a("00003d1857fc00c99b2cbb799df94c1f9bb78189")

    /**
     * Intent extra key. Sender and receiver must use this same constant for the value to be found.
     */
    val EXTRA_KEY_URL = Native.a("00003d156af1d79d57bcda4cf2e1261b1f2961c6") // URL 키
    val MIME_TYPE_APPLICATION_PDF = Native.a("00003c24988bd7f5196cfe3b901879e5075370fc")

    val PREFIX_KAKAOLINK_URL = Native.a("00003d22a8154e431423f0b02ace2fd1a0a8274f")
    /**
     * PREFEX_DYNAMIC_LINK is spelled as written, so any reference must use this exact name.
     */
    val PREFEX_DYNAMIC_LINK =
        Native.a("00003d212967e082bebacf9d82d0c5520ab637d43df73cfd29660b2dfeb5bdfda77bded8")
    val CATEGORY_PAYMENT = Native.a("00003d11bdf48da42338ad9a38e447b9a3fac52c")

    val ERR_INTERNET_DISCONNECTED =
        Native.a("00003bff9a48314829b464f5cf1cc500df75fdeaed05b550678cda510c4514b256d4554b")
    val ERR_NAME_NOT_RESOLVED =
        Native.a("00003d148f7f82e38645b7e2c5151ad222778065a11b9f3e647588c1a27bc4cf90473384")

    /**
     * TYPE_STRAFFIC and TYPE_EPIT are separate decoded strings. A caller comparing a type value
     * must test each of them.
     */
    val TYPE_STRAFFIC = Native.a("00003c9b869aa1e4c99de77629621c42137058c7")

    val TYPE_EPIT = Native.a("00003c9c3a50d5b818d5fd7f3b48530d8620bba9")

    val MYHYUNDAI_ANDROID_INTERFACE = Native.a("00003d1f9ec2a1c5d69199fe273d8b0edf720244")
    val MYHYUNDAI_GA_SCRIPT_ANDROID =
        Native.a("00003d2026ec14b16cff917001a6b848dabbac7c")
    val GET_DEVICE_TOKEN = Native.a("00003d17e5fa46847564fe91ff03fa3551173298")
    val GET_APP_VERSION_INFO =
        Native.a("00003d16934b1889a7b4840c7b754c83fd09d385fd8c48347019a08af4556ce16513f35e")
    val EPIT_NFC_ADMIN_USERNAME =
        Native.a("00003d134ce394338146fb0cb373f23f9890f07a9eb60d83e5bc9ceb6e6cb7121cf2b300") // EPIT(NFC) 관리자 계정
    val EPIT_NFC_ADMIN_PASSWORD =
        Native.a("00003d1294c5b02240ebe416bfd28208e31fe9a43f076f75f1bbbf65e2bcb23c0ea6453e") // EPIT(NFC) 관리자 비밀번호
    val REQUEST_NOTIFICATION_AUTHORIZATION =
        Native.a("00003d3044fdef9ec1034dffcc824c8e4cd2ea0c4fd267027cfa2a3ebad19653976f0c3ed8faa81dfbeec02392defe11fd2d6175")
}
