package com.bugfender.sdk;

import android.content.Context;
import android.util.Log;

import java.net.URL;

/**
 * The logging SDK's public entry, as the app's BugfenderLogger calls it. Until the SDK's core is
 * joined here, lines go to the device log; sendIssue has no server to create the issue on and
 * answers null.
 */
public final class Bugfender {
    private static Context context;

    private Bugfender() {
    }

    public static void init(Context context, String appKey, boolean debug) {
        Bugfender.context = context.getApplicationContext();
    }

    public static void enableCrashReporting() {
    }

    public static void setDeviceString(String key, String value) {
    }

    public static void setDeviceInteger(String key, int value) {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static URL sendIssue(String title, String text) {
        return null;
    }
}
