package com.bugfender.sdk.internal.crash;

import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.FileStore;

public class CrashReporter {

    private final FileStore logger;

    /**
     * Constructing a reporter replaces the process-wide handler. It chains to whatever handler was
     * installed at that moment, so creating a second reporter wraps the first.
     */
    public CrashReporter(final FileStore logger) {
        CrashHandler crashHandler = createHandler(this, Thread.getDefaultUncaughtExceptionHandler());
        this.logger = logger;
        install(crashHandler);
    }

    private static CrashHandler createHandler(final CrashReporter reporter,
                                              final Thread.UncaughtExceptionHandler defaultHandler) {
        return new CrashHandler(reporter, defaultHandler);
    }

    public static CrashReporter createReporter(final FileStore logger) {
        return new CrashReporter(logger);
    }

    private static void install(final CrashHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Flushes immediately because this runs on a crashing thread, just before the previous handler
     * takes over. The session's text queue is looked up now: it exists only once the session is
     * stored, and before that the report is not kept.
     */
    public void create(final CrashReport report) {
        FileQueue<String> queue = logger.readAllText();
        if (queue == null) return;
        String json = report.toJson();
        queue.append(json);
        queue.rotate();
    }

}
