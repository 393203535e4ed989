/*
 * A polling helper for wait loops: every checkWaiting call sleeps 50 ms first, and the first call
 * also starts the clock.
 */
package app.device;

import android.os.SystemClock;

/**
 * Sleeps briefly on each check and reports whether the timeout since the first check is still running.
 */
public class DelayGate {

    private long startTime = -1;
    private int sleepMs = 50;
    private long timeout = 0;

    public DelayGate(long timeOutMS){
        timeout = timeOutMS;
    }

    public Boolean checkWaiting(){
        SystemClock.sleep(sleepMs);
        if (startTime == -1) {
            // first check: remember the start time
            startTime = System.currentTimeMillis();
            return true;
        }
        // Returns true until timeout ms after the first check. For example, with a timeout of 200
        // and a start time of 1000, a check at 1200 returns false.
        if (startTime + timeout > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }
}
