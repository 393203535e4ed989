/*
 * Listens for a broadcast whose action equals one fixed string. On a match it logs and schedules
 * the root notification job, and any exception is only logged.
 */
package com.alnoto.evcard.Service.Receivers;

import app.job.RootNotificationJob;
import app.device.BugfenderLogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taltedex.Native;

public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Any other action is ignored without logging.
        if (intent.getAction().equals(Native.a("00004047d230dbe0473bcc79aa8fa89fcdd6181be95c4d6d14b8d4fed485f1ab2e2f82a539ab3dab10a290421a77474bed775e99"))) {

            final String name = Native.a("000040484f3d618707d7d326a304a22eecdd5f12");

            // The catch keeps a scheduling failure from escaping onReceive.
            try {
                BugfenderLogger.debugFormat(name);
                RootNotificationJob.Companion.scheduleNotification();
            } catch (Exception e) {
                BugfenderLogger.errorThrowable(e);
            }
        }
    }
}
