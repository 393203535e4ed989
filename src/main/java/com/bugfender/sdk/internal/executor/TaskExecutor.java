/*
 * Takes a Runnable to run away from the caller. DefaultTaskExecutor runs them in order on one
 * thread.
 */
package com.bugfender.sdk.internal.executor;

/** Runs the SDK's work off the caller's thread. */
public interface TaskExecutor {
    void execute(Runnable task);
}
