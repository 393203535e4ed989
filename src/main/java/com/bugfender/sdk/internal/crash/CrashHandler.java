/*
 * Routes uncaught exceptions to a CrashReporter before handing them on to the handler that was the
 * default before this one was installed. When there was no previous handler, a do-nothing handler
 * stands in, so delegation never needs a null check.
 */
package com.bugfender.sdk.internal.crash;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final static Thread.UncaughtExceptionHandler NO_OP_HANDLER = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // do nothing
        }
    };

    private final CrashReporter reporter;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(final CrashReporter reporter,
                 final Thread.UncaughtExceptionHandler defaultHandler) {
        this.reporter = reporter;
        this.defaultHandler = defaultHandler != null ? defaultHandler : NO_OP_HANDLER;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The report is built and stored first, because the previous handler may end the process
        // and nothing after its call can be relied on to run.
        CrashReport report = CrashReport.create(t, e);
        reporter.create(report);
        defaultHandler.uncaughtException(t, e);
    }

}
