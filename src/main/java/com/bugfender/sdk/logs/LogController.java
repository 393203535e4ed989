/*
 * Two entry points: a tag and message, or a full entry with source line, method, file and level.
 */
package com.bugfender.sdk.logs;

import com.bugfender.sdk.model.LogEntry;

/** Takes the log lines that the SDK's own trackers make. */
public interface LogController {
    void log(String tag, String message);

    void logEntry(int line, String method, String file, LogEntry.Level level, String tag, String message);
}
