/*
 * Static helpers keep app settings in one private SharedPreferences file, which every method opens
 * by DEFAULT_PREF_KEY. Each call then reads or writes a single key. Writes use apply(), which
 * updates the in-memory map at once and saves to disk later, so a read right after a write already
 * sees the new value. The generic getters and setters take any key, such as the public constants
 * here, and log the key and value through LogControl. The typed helpers for device id, auto login,
 * version code and the three agreement flags write no log.
 */
package com.welvara.myhyundai.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltedex.Native;

public class PrefManager {

    public static final String KEY_LOC_PMS_DATE = Native.a("00003de435d0033de6395e14b9747d6ba0db62753f2425ca6edb9e9a2bf0c5d5d0fde85a");
    public static final String KEY_LAST_EXECUTED_VERSION_CODE = Native.a("00003de3faa591c76853f60be63159cad3114d69057c1c5f2aad1c3485dbb67b1d9e4283");
    private static final String KEY_AUTO_LOGIN = Native.a("00003de047e2c815111a10b49848c9aeea087bcb");
    public static final String KEY_SHAKE_USE = Native.a("00003de5fbb4a14ad5fe9a08c3decaa878f98101");
    public static final String KEY_IS_LOC_PMS_DENIED = Native.a("00003de21f9b2ae20dd0609288652ec8af38438bfbb3172814487429ac2cf5d44fe7b7a3");
    public static final String KEY_DEVICE_ID = Native.a("00003de1d5809c1853a66e4c0e4bed7c22e1ac0c");
    private static final String DEFAULT_PREF_KEY = Native.a("00003bc741f56675944b6b1e228654b10dbb701a75e58eee153a0066264bda30606d601e");
    public static final String KEY_DEVICE_TOKEN = Native.a("00003cd7b448cab9621d2b052c761f1e214b47c2");
    private static final String TAG = Native.a("00003de626ff08cc0d23f16f2adea816ecc2c4c8");

    /**
     * Returns the value stored under KEY_DEVICE_ID. If nothing has been saved yet, it returns the
     * fallback from the Native.a call. The local is named deviceToken but holds the device id.
     */
    public static String getDeviceId(Context context){
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        String deviceToken = prefs.getString(KEY_DEVICE_ID, Native.a("000038f797129d799cb8d56b03ae066683257743"));
        return deviceToken;
    }

    public static void setDeviceId(Context context, String value){
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(KEY_DEVICE_ID, value).apply();
    }

    /**
     * The key and value are logged before the write, so each boolean setting that is saved appears
     * in the debug log.
     */
    public static void setBoolean(Context context, String findKey, boolean value){
        LogControl.INSTANCE.d(TAG, Native.a("00003de96bd3e00063226da3964f538290751f6d68824096d2334aa60a469584cf574daf") + findKey + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + value + Native.a("00003afac701b5316bb544db77e4420e2d61a028"));

        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(findKey, value).apply();
    }

    public static boolean getBoolean(Context context, String findKey, boolean defValue){
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        // The preference is read twice, once for the log and once for the result. Both reads use
        // the same in-memory map, so they agree unless another thread writes between them.
        // SharedPreferences throws ClassCastException if findKey holds a value that is not a
        // boolean.
        LogControl.INSTANCE.d(TAG, Native.a("00003de74fae2a7bf391e7709397edcd885b8f52ccfd73c8df8b2914ff216b5bd5188e94") + findKey + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + prefs.getBoolean(findKey, defValue) + Native.a("00003afac701b5316bb544db77e4420e2d61a028"));
        return prefs.getBoolean(findKey, defValue);
    }

    public static void setString(Context context, String findKey, String value){
        LogControl.INSTANCE.d(TAG, Native.a("00003deab1cbd5b837129d6ffded7b12ac914b6c04b575ddfb799ec02ac93c0de841ccd2") + findKey + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + value + Native.a("00003afac701b5316bb544db77e4420e2d61a028"));

        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(findKey, value).apply();
    }

    /**
     * Returns defValue, which may be null, when findKey is absent. The log line reads the same
     * value the method returns.
     */
    public static String getString(Context context, String findKey, String defValue){
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        LogControl.INSTANCE.d(TAG, Native.a("00003de8dc347db75092f859b557a79c0849ccbc1a82196eacac09b463801313d5933c62") + findKey + Native.a("00003af7515914557a9ad84ebd59566374a1eb5c") + prefs.getString(findKey, defValue) + Native.a("00003afac701b5316bb544db77e4420e2d61a028"));
        return prefs.getString(findKey, defValue);
    }

    /**
     * The key is built inline rather than taken from a constant, and getAutoLogin builds the same
     * string. Any change to one must be made to the other, or the stored flag will no longer be
     * found.
     */
    public static void setAutoLogin(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Native.a("00003d1a3ff1d8028ae8bea2d7a607db191b559e"), value).apply();
    }

    public static boolean getAutoLogin(Context context, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(Native.a("00003d1a3ff1d8028ae8bea2d7a607db191b559e"), defValue);
    }

    public static void setLastExecutedVersionCode(Context context, int value) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_LAST_EXECUTED_VERSION_CODE, value).apply();
    }

    /**
     * Returns 0 when no version code has been stored. Android version codes are positive, so any
     * real code compares greater than that default. The int is boxed into Integer.
     */
    public static Integer getLastExecutedVersionCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        return prefs.getInt(KEY_LAST_EXECUTED_VERSION_CODE, 0);
    }

    /**
     * The push, location and notification agreement flags each use a key string of their own. Each
     * setter and its matching getter must build identical strings.
     */
    public static void setPushAgree(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Native.a("00003d1deaa5ae455b2ac22ef27e2176d38e3821"), value).apply();
    }

    public static boolean getPushAgree(Context context, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(Native.a("00003d1deaa5ae455b2ac22ef27e2176d38e3821"), defValue);
    }

    public static void setLocAgree(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Native.a("00003d1bcc9b05a5493da14ec8dbc899e0bf3625"), value).apply();
    }

    public static boolean getLocAgree(Context context, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(Native.a("00003d1bcc9b05a5493da14ec8dbc899e0bf3625"), defValue);
    }

    public static void setNotiAgree(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(Native.a("00003d1c923711a2f99ae6ac581cd4861b369e53"), value).apply();
    }

    public static boolean getNotiAgree(Context context, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(DEFAULT_PREF_KEY, Context.MODE_PRIVATE);
        return prefs.getBoolean(Native.a("00003d1c923711a2f99ae6ac581cd4861b369e53"), defValue);
    }
}
