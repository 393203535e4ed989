/*
 * Writes one LogEntry into the store's full log queue, sometimes after rebuilding it. A value read
 * from the entry is checked by a NativeCaller dispatch; when that check passes, a LogEntry.Builder
 * is filled field by field, each value read from the entry by one dispatch and handed to a builder
 * setter by another, and the built entry replaces the original. Whichever entry results is then
 * passed with the queue to a final dispatch whose boolean is returned. One NativeCaller is shared
 * by every step, with setIndex choosing the target before each call.
 */
package com.bugfender.sdk.cache.tasks.session;

import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.Date;
import java.util.concurrent.Callable;

public class RestoreSessionTask implements Callable {
    
    private final FileStore repository;
    /**
     * The entry given by the caller; it is never reassigned, and item holds whichever entry is
     * finally written.
     */
    private final LogEntry entry;
    
    public RestoreSessionTask(FileStore repository, LogEntry entry) {
        this.repository = repository;
        this.entry = entry;
    }
    
    public Boolean execute() {
        NativeCaller caller = new NativeCaller();
        // item stays the original entry unless the check below passes.
        LogEntry item = entry;
        
        caller.setIndex(1672, item instanceof LogEntry, item);
        String crashUuid = (String) caller.objectMethod();
        caller.setIndex(153);
        // Only when this dispatch returns true is the entry rebuilt; otherwise the original goes
        // to the queue unchanged.
        if (caller.booleanMethod(crashUuid)) {
            // Rebuild the entry field by field through the builder
            LogEntry.Builder builder = new LogEntry.Builder();
            // Each field follows the same pattern: read from entry, pass to a builder dispatch,
            // and reassign builder from its result, so the chain breaks if a reassignment is
            // dropped.
            caller.setIndex(1672, entry instanceof LogEntry, entry);
            String uuid = (String) caller.objectMethod();
            caller.setIndex(154);
            // Unlike the other fields, this first string goes through one more dispatch before
            // reaching the builder.
            String convertedUuid = (String) caller.objectMethod(uuid);
            caller.setIndex(117, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(convertedUuid);
            caller.setIndex(1670, entry instanceof LogEntry, entry);
            String message = (String) caller.objectMethod();
            caller.setIndex(108, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(message);
            caller.setIndex(1673, entry instanceof LogEntry, entry);
            String tag = (String) caller.objectMethod();
            caller.setIndex(116, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(tag);
            caller.setIndex(1669, entry instanceof LogEntry, entry);
            Date date = (Date) caller.objectMethod();
            caller.setIndex(113, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(date);
            caller.setIndex(1677, entry instanceof LogEntry, entry);
            // Thread id is read as a long, and line and log level below as ints, so these values
            // are boxed when passed to the builder dispatch.
            long threadId = caller.longMethod();
            caller.setIndex(115, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(threadId);
            caller.setIndex(1678, entry instanceof LogEntry, entry);
            String threadName = (String) caller.objectMethod();
            caller.setIndex(111, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(threadName);
            caller.setIndex(1676, entry instanceof LogEntry, entry);
            int line = caller.intMethod();
            caller.setIndex(112, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(line);
            caller.setIndex(1675, entry instanceof LogEntry, entry);
            int logLevel = caller.intMethod();
            caller.setIndex(107, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(logLevel);
            caller.setIndex(1674, entry instanceof LogEntry, entry);
            String methodName = (String) caller.objectMethod();
            caller.setIndex(114, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(methodName);
            caller.setIndex(1671, entry instanceof LogEntry, entry);
            String className = (String) caller.objectMethod();
            caller.setIndex(110, builder instanceof LogEntry.Builder, builder);
            builder = (LogEntry.Builder) caller.objectMethod(className);
            caller.setIndex(109, builder instanceof LogEntry.Builder, builder);
            // The final builder dispatch yields the rebuilt entry, which replaces item.
            item = (LogEntry) caller.objectMethod();
            Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
            Native.a("00000ea91daa8368efbe98e46a2ddee0d16b6b3b1ee47081d82c1d55588c615409feda667f547ab00590269c00091995008c2c963546a309e668ad9a09ad689cb9416fc9");
            ApkApp.metA();
        }
        // Read in both branches, after any rebuild, so the write below always uses this fresh
        // queue.
        FileQueue<LogEntry> queue = repository.readAll();
        
        caller.setIndex(1850, queue instanceof FileQueue, queue);
        // The entry actually written is item, not the field entry.
        return caller.booleanMethod(item);
    }
    
    /**
     * Dispatches this task through NativeCaller and casts the returned object to Boolean.
     */
    @Override public Object call() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(860, this instanceof RestoreSessionTask, this);
        return (Boolean) caller.objectMethod();
    }
}
