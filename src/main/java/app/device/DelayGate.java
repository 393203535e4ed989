package app.device;

import android.os.SystemClock;

/**
 * Sleeps briefly on each check and reports whether the timeout since the first check is still running.
 */
public class DelayGate {

    private long checkGap = -1;
    private int freq = 50;
    private long timeout = 0;

    public DelayGate(long timeOutMS){
        timeout = timeOutMS;
    }

    public Boolean checkElapsed(){
        SystemClock.sleep(freq);
        if (checkGap == -1) {
            // first check: remember the start time
            checkGap = System.currentTimeMillis();
            return true;
        }
        if (checkGap + timeout > System.currentTimeMillis()) {
            return true;
        }
        return false;
    }
}
