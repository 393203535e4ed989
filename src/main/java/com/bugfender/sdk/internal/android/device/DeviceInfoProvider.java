/*
 * Reads device and app facts straight from Build, the default locale and time zone, the package
 * manager, ActivityManager and the display metrics on every call, with no caching. Package details
 * come from a fresh getPackageInfo lookup per getter call, and memory from a fresh MemoryInfo. The
 * device id comes from the DeviceIdProvider superclass, which receives the same context.
 */
package com.bugfender.sdk.internal.android.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.bugfender.sdk.internal.android.DeviceIdProvider;

import java.util.Locale;
import java.util.TimeZone;

/**
 * What the SDK reports of this device and app: the device id, and the facts that the core puts
 * into each session and into the device info it sends.
 */
public class DeviceInfoProvider extends DeviceIdProvider {
    /**
     * A second reference to the same context, because the superclass field is private.
     */
    private final Context context;

    public DeviceInfoProvider(Context context) {
        super(context);
        this.context = context;
    }

    public String getManufacturer() { return Build.MANUFACTURER; }
    public String getModel() { return Build.MODEL; }
    public String getDeviceName() { return Build.DEVICE; }
    public String getBrand() { return Build.BRAND; }
    public String getOsVersion() { return Build.VERSION.RELEASE; }
    public int getSdkLevel() { return Build.VERSION.SDK_INT; }
    /**
     * A full language tag such as en-US, not just the language code.
     */
    public String getLanguage() { return Locale.getDefault().toLanguageTag(); }
    public String getTimeZone() { return TimeZone.getDefault().getID(); }
    public String getPackageName() { return context.getPackageName(); }

    public String getAppName() {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getAppVersionName() {
        PackageInfo info = packageInfo();
        // Null here, and 0 for the two times below, when the package lookup fails.
        return info != null ? info.versionName : null;
    }

    public long getInstallTime() {
        PackageInfo info = packageInfo();
        return info != null ? info.firstInstallTime : 0;
    }

    public long getUpdateTime() {
        PackageInfo info = packageInfo();
        return info != null ? info.lastUpdateTime : 0;
    }

    public long getTotalMemory() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the MemoryInfo stays unfilled and totalMem is 0.
        if (manager != null) manager.getMemoryInfo(memory);
        return memory.totalMem;
    }

    /**
     * Density is the scale factor, for example 2.0 at 320 dpi. Width and height are in pixels.
     */
    public float getScreenDensity() { return metrics().density; }
    public int getScreenWidth() { return metrics().widthPixels; }
    public int getScreenHeight() { return metrics().heightPixels; }

    public boolean isTablet() {
        // The cut-off is 600 dp of smallest width: a phone at 411 dp is not a tablet, a device at
        // exactly 600 dp is.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    private DisplayMetrics metrics() {
        return context.getResources().getDisplayMetrics();
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
