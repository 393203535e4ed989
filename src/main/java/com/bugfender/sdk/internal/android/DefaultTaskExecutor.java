/*
 * Each instance owns its own single-thread executor, so tasks given to one instance run in
 * submission order and never at the same time.
 */
package com.bugfender.sdk.internal.android;

import com.bugfender.sdk.internal.executor.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after the other on one background thread. */
public class DefaultTaskExecutor implements TaskExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DefaultTaskExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
