/*
 * Forwards output lines from a ProcessReader into LogController. start hands a listener to the
 * reader through a NativeCaller call and submits the reader to the executor. It also schedules a
 * check that resubmits the reader whenever its last run has ended. Each line is parsed into an
 * EntryHeader with the current pid. Lines with a message are passed to dispatch, which logs them
 * at a level picked from the header. Each call to start creates a new reader and a new schedule.
 */
package com.bugfender.sdk.process;

import android.text.TextUtils;

import com.bugfender.sdk.logs.LogController;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.internal.core.logs.errors.HeaderFormatException;
import com.bugfender.sdk.parsing.EntryHeader;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ProcessMonitor implements Monitor {
    private final ScheduledExecutorService executor;
    private final int pid;
    private final LogController logger;
    private final String command;
    /**
     * Holds the reader's latest submission. start sets it first; after that the scheduled check
     * reads and replaces it.
     */
    private Future<?> task = null;
    public ProcessMonitor(String command, LogController logger, ScheduledExecutorService executor){
        this.command = command;
        this.logger = logger;
        this.pid = android.os.Process.myPid();
        this.executor = executor;
    }

    /**
     * Headers whose tag begins with a fixed prefix are dropped. Every other case logs with the
     * same two constant arguments and changes only the level.
     */
    private void dispatch(EntryHeader header) {
        if (header.getTag().startsWith((Native.a("00000de370796ed5459fa642d7980e5c1b7c3ce8"))))
            return;

        // ASSERT is logged as DEBUG. Levels not listed here fall through the switch and are not
        // logged.
        switch(header.getLevel()) {
            case VERBOSE:
                logger.logEntry(0, Native.a("00002af0d7ce87716dea201c2f0850f694886b47"),
                        Native.a("00000e1958726658ebd66ff9044111e671d2cab3"), LogEntry.Level.VERBOSE, header.getTag(), header.getMessage());
                break;
            case DEBUG:
                logger.logEntry(0, Native.a("00002af0d7ce87716dea201c2f0850f694886b47"),
                        Native.a("00000e1958726658ebd66ff9044111e671d2cab3"), LogEntry.Level.DEBUG, header.getTag(), header.getMessage());
                break;
            case INFO:
                logger.logEntry(0, Native.a("00002af0d7ce87716dea201c2f0850f694886b47"),
                        Native.a("00000e1958726658ebd66ff9044111e671d2cab3"), LogEntry.Level.INFO, header.getTag(), header.getMessage());
                break;
            case WARNING:
                logger.logEntry(0, Native.a("00002af0d7ce87716dea201c2f0850f694886b47"),
                        Native.a("00000e1958726658ebd66ff9044111e671d2cab3"), LogEntry.Level.WARNING, header.getTag(), header.getMessage());
                break;
            case ERROR:
                logger.logEntry(0, Native.a("00002af0d7ce87716dea201c2f0850f694886b47"),
                        Native.a("00000e1958726658ebd66ff9044111e671d2cab3"), LogEntry.Level.ERROR, header.getTag(), header.getMessage());
                break;
            case ASSERT:
                logger.logEntry(0, Native.a("00002af0d7ce87716dea201c2f0850f694886b47"),
                        Native.a("00000e1958726658ebd66ff9044111e671d2cab3"), LogEntry.Level.DEBUG, header.getTag(), header.getMessage());
                break;
            case CRASH:
                logger.logEntry(0, Native.a("00002af0d7ce87716dea201c2f0850f694886b47"),
                        Native.a("00000e1958726658ebd66ff9044111e671d2cab3"), LogEntry.Level.CRASH, header.getTag(), header.getMessage());
                break;

        }
    }

    @Override
    public void start() {
        NativeCaller caller = new NativeCaller();
        ProcessReader.LineListener listener = new ProcessReader.LineListener() {
            @Override
            public void onLine(final String line) {
                try {
                    // The current process's pid is passed to the parser with each line. Headers
                    // with an empty or null message are not dispatched.
                    EntryHeader header = EntryHeader.parse(line, pid);
                    if (!TextUtils.isEmpty(header.getMessage()))
                        dispatch(header);
                }
                catch(HeaderFormatException exc) {
                    /* lines that cannot be parsed are skipped */
                }
            }
        };
        final ProcessReader reader = new ProcessReader(command);
        caller.setIndex(3658, reader instanceof ProcessReader, reader);
        caller.voidMethod(listener);
        task = executor.submit(reader);
        // The first check runs after 1 minute, then every 5 minutes after the previous check ends.
        // A run that has finished, whether normally or by an exception, is resubmitted.
        executor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if(task.isDone() || task.isCancelled()) {
                    task = executor.submit(reader);
                }
            }
        }, 1, 5, TimeUnit.MINUTES);
    }
}
