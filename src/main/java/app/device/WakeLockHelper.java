/*
 * Holds one process-wide CPU wake lock and one Wi-Fi lock in static fields. Each acquire method
 * first releases the lock it held before and then creates a new one, so repeated calls do not
 * stack held locks. Every method reports success as a boolean and logs any exception instead of
 * throwing it.
 */
package app.device;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.taltedex.Native;

/**
 * Manages CPU and Wi-Fi locks.
 */
public abstract class WakeLockHelper {
    private static PowerManager.WakeLock wakeLock;
    private static WifiManager.WifiLock wifiLock;
    /**
     * Also returns true when no lock exists or it is already released. The isHeld check avoids the
     * exception that release throws on a lock that is not held.
     */
    public static boolean releaseWakeLock() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            return true;
        } catch (Exception z) {
            BugfenderLogger.errorThrowable(z);
            return false;
        }
    }
    public static boolean acquireWakeLock(Context context) {
        try {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Native.a("0000011cac4578a7d079ecc5178ee664a4c5d2cc"));
            if (powerManager == null) return false;
            releaseWakeLock();
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, Native.a("0000013acdffa23f41efd87631b02cd8003dce221dd584c46dff103d1ffa1926e071e223"));
            // The 10-minute timeout lets the system drop the CPU lock even if releaseWakeLock is
            // never called.
            wakeLock.acquire(10*60*1000L /*10 minutes*/);
            return true;
        } catch (Exception ex) {
            BugfenderLogger.errorThrowable(ex);
            return false;
        }
    }
    public static boolean releaseWifiLock() {
        try {
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
            return true;
        } catch (Exception z) {
            BugfenderLogger.errorThrowable(z);
            return false;
        }
    }
    public static boolean acquireWifiLock(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Native.a("0000013bf4b67fb934070b5c9c4c7bb298fe8323"));
            if (wifiManager == null) return false;
            releaseWifiLock();
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, Native.a("0000013c860b6a1bb2ebbac3cfc1348077a57bafef1543892b7c0a84b2c44319d6a03bb8"));
            // Unlike the wake lock, this lock has no timeout and stays held until releaseWifiLock
            // runs.
            wifiLock.acquire();
            return true;
        } catch (Exception ex) {
            BugfenderLogger.errorThrowable(ex);
            return false;
        }
    }
}
