package com.bugfender.sdk.internal.crash;

import com.bugfender.sdk.internal.core.persistence.FileQueue;

public class CrashReporter {

    private final FileQueue<String> logger;

    /**
     * Constructing a reporter replaces the process-wide handler. It chains to whatever handler was
     * installed at that moment, so creating a second reporter wraps the first.
     */
    public CrashReporter(final FileQueue<String> logger) {
        CrashHandler crashHandler = createHandler(this, Thread.getDefaultUncaughtExceptionHandler());
        this.logger = logger;
        install(crashHandler);
    }

    private static CrashHandler createHandler(final CrashReporter reporter,
                                              final Thread.UncaughtExceptionHandler defaultHandler) {
        return new CrashHandler(reporter, defaultHandler);
    }

    public static CrashReporter createReporter(final FileQueue<String> logger) {
        return new CrashReporter(logger);
    }

    private static void install(final CrashHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Flushes immediately because this runs on a crashing thread, just before the previous handler
     * takes over.
     */
    public void create(final CrashReport report) {
        String json = report.toJson();
        logger.append(json);
        logger.rotate();
    }

}
