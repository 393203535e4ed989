/*
 * Submits each Callable to the wrapped ThreadPoolExecutor and checks for backlog twice: at submit
 * time against the queue length, and at start time against how long the task waited. The listener
 * is called on the submitting thread for a long queue and on the pool thread for a late start. In
 * both cases the task still runs.
 */
package com.bugfender.sdk.a.c;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the core's tasks on one executor and tells the listener when it falls behind: a task that
 * waited longer than the timeout to start (true), or more tasks queued than the limit (false).
 */
public class MonitoredExecutor {
    public interface b {
        void a(ThreadPoolExecutor executor, boolean timeout);
    }

    private final ThreadPoolExecutor executor;
    private final int timeoutMillis;
    private final int maxQueued;
    private final b listener;

    public MonitoredExecutor(ThreadPoolExecutor executor, int timeoutMillis, int maxQueued, b listener) {
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.maxQueued = maxQueued;
        this.listener = listener;
    }

    public <T> Future<T> a(final Callable<T> task) {
        // The check runs before submitting, so the new task is not counted. With maxQueued 10, the
        // listener fires once 10 tasks are already waiting. It reports only and rejects nothing.
        if (executor.getQueue().size() >= maxQueued) {
            listener.a(executor, false);
        }
        final long queuedAt = System.currentTimeMillis();
        return executor.submit(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // The wait runs from submit to start. With timeoutMillis 500, a task queued at
                // 1000 and started at 1600 waited 600 ms and triggers the listener; exactly 500
                // would not.
                if (System.currentTimeMillis() - queuedAt > timeoutMillis) {
                    listener.a(executor, true);
                }
                // An exception thrown by the task ends up in the returned Future, not in the pool
                // thread.
                return task.call();
            }
        });
    }
}
