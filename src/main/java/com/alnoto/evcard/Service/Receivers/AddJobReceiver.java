/*
 * Registers the job factory with the Evernote job library when that library asks for creators. It
 * also sends the library's log output to BugfenderLogger instead of logcat.
 */
package com.alnoto.evcard.Service.Receivers;

import app.job.JobTypeFactory;
import app.device.BugfenderLogger;

import android.content.Context;

import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.taltedex.Native;

public final class AddJobReceiver extends JobCreator.AddJobCreatorReceiver {

    @Override
    protected void addJobCreator(final Context context, final JobManager manager) {

        manager.addJobCreator(new JobTypeFactory());

        // Logcat output is switched off, so the library's messages reach the app logger added
        // below rather than being printed twice.
        JobConfig.setLogcatEnabled(false);

        // route job library logs through the app logger
        JobConfig.addLogger((level, tag, message, throwable) -> {

            // Every branch passes level, tag and message to this one format string in that order.
            final String format = Native.a("000049949dae696a049e5ee91a42a357585608bc0955b073cc50d96ba50f49df629ea2d4");

            // A throwable selects errorFormat over infoFormat, and both use the same format.
            if (throwable == null) {
                BugfenderLogger.infoFormat(format, level, tag, message);
            } else {
                BugfenderLogger.errorFormat(throwable, format, level, tag, message);
            }
        });

    }
}
