/*
 * Runs periodic work on a java.util.Timer, routing errors and retrying with backoff. start cancels
 * any current timer and schedules a task with the same initial delay and period; stop cancels the
 * timer and discards it. SafeTimerTask.run sets up a NativeCaller call with the task itself, and
 * any Exception it throws is passed to a second call. This keeps such exceptions from reaching the
 * Timer thread, which stops on an uncaught exception. DelegatingTask forwards both calls to a
 * wrapped task. BackoffTask counts failures on ApiException and asks subclasses to reschedule
 * after a delay that grows exponentially with jitter.
 */
package com.bugfender.sdk.timer;

import com.bugfender.sdk.internal.core.remote.api.error.ApiException;
import com.taltedex.NativeCaller;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    /**
     * Null until start is called and set back to null by stop.
     */
    private Timer timer;

    public abstract static class SafeTimerTask extends TimerTask {
        public abstract void onError(Exception e);

        public abstract void doRun();

        @Override
        public void run() {
            NativeCaller caller = new NativeCaller();
            try {
                caller.setIndex(992, true, this);
                caller.voidMethod();
            } catch (Exception e) {
                caller.setIndex(993, true, this);
                // Only Exception subclasses are caught here; an Error from the first call still
                // propagates.
                caller.voidMethod(e);
            }
        }
    }

    public static class DelegatingTask extends SafeTimerTask {
        private final SafeTimerTask delegate;

        public DelegatingTask(SafeTimerTask delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onError(Exception e) {
            NativeCaller caller = new NativeCaller();
            SafeTimerTask task = delegate;
            // The instanceof test is true for any non-null delegate and false only when the
            // delegate is null.
            caller.setIndex(993, task instanceof SafeTimerTask, task);
            caller.voidMethod(e);
        }

        @Override
        public void doRun() {
            NativeCaller caller = new NativeCaller();
            SafeTimerTask task = delegate;
            caller.setIndex(992, task instanceof SafeTimerTask, task);
            caller.voidMethod();
        }
    }

    public abstract static class BackoffTask extends SafeTimerTask {

        private final Random random = new Random();
        /**
         * Copied from the static constant: 12 seconds, which is 12000 ms.
         */
        final long timeout = TaskScheduler.timeout;

        /**
         * Raised by scheduleRetry and reset to zero only by reset.
         */
        int attempts = 0;

        public abstract void attempt() throws ApiException, InterruptedException, ExecutionException;

        protected abstract void scheduleAfter(long l);

        @Override
        public void onError(Exception e) {
            // Only an ApiException leads to a retry; other exceptions are printed and nothing is
            // rescheduled.
            if (e instanceof ApiException) {
                scheduleRetry();

            } else {
                e.printStackTrace();
            }
        }

        @Override
        public void doRun() {
            NativeCaller caller = new NativeCaller();
            SafeTimerTask sTask = this;
            caller.setIndex(1306,true,sTask);
            caller.voidMethod();
            // If attempts is still above zero after the first call, a second call runs and the
            // task is rescheduled after the plain 12000 ms timeout.
            if (attempts > 0) {
                caller.setIndex(1307,true,sTask);
                caller.voidMethod();
                scheduleAfter(timeout);
            }

        }

        public void reset() {
            attempts = 0;
        }

        private void scheduleRetry() {
            attempts ++;
            // Incrementing first means the first retry is computed with attempt 1, for example a
            // base delay of 12 s × 2 = 24 s.
            scheduleAfter(computeDelay(attempts,timeout));
        }

        // Exponential backoff in seconds with random jitter and an upper cap; the result is in milliseconds.
        public long computeDelay(int attempt, long timeTesting) {
            final long FIXED_RETRY_PERIOD = timeTesting;
            final long DECORRELATED_JITTER_CAP = 5*60*60;
            final double MAX_CAP = 12*60*60;
            // Integer division turns 12000 ms into 12 s, so any period under 1000 ms gives a zero
            // delay. The exponent stops at 15, so the largest base is 12 × 32768 = 393216 s.
            long delay = (long)(FIXED_RETRY_PERIOD/1000 * Math.pow(2,Math.min(attempt,15)));
            // The jitter is drawn from [0, min(delay, 18000)) seconds, so at attempt 1 it lies
            // below 24 s.
            double nextRandom = random.nextDouble()*Math.min(delay,DECORRELATED_JITTER_CAP);
            // The cast applies before the multiplication, so the result is whole seconds times
            // 1000. From attempt 12 on, 12 × 4096 = 49152 s exceeds 43200, and the result becomes
            // 43200 s plus a jitter below 18000 s.
            return (long)Math.min(delay + nextRandom,MAX_CAP + nextRandom)*1000;
        }
    }

    /**
     * Also serves as the base period for every BackoffTask.
     */
    public static final long timeout = TimeUnit.SECONDS.toMillis(12);

    public void stop() {
        // Once timer is null, further calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * millis is both the first delay and the period, and Timer.schedule rejects a negative delay
     * or a non-positive period. A TimerTask can be scheduled only once, so passing the same task
     * again throws IllegalStateException.
     */
    public void start(long millis, SafeTimerTask timerTask) {
        stop();
        timer = new Timer();
        timer.schedule(timerTask, millis, millis);
    }


}
