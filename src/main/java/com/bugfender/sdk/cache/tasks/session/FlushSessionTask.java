/*
 * Reads the store's full log queue and passes it to a NativeCaller dispatch whose boolean result
 * execute returns. call dispatches this task through NativeCaller in the same way and casts the
 * result to Boolean.
 */
package com.bugfender.sdk.cache.tasks.session;

import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.taltedex.NativeCaller;

import java.util.concurrent.Callable;

public class FlushSessionTask implements Callable {
    
    private final FileStore repository;
    
    public FlushSessionTask(FileStore repository) {
        this.repository = repository;
    }
    
    public Boolean execute() {
        NativeCaller caller = new NativeCaller();
        // The queue is the only input to the dispatch below; no other state is read.
        FileQueue<LogEntry> queue = repository.readAll();
        
        caller.setIndex(1848, queue instanceof FileQueue, queue);
        return caller.booleanMethod();
    }
    
    @Override public Object call() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(948, this instanceof FlushSessionTask, this);
        return (Boolean) caller.objectMethod();
    }
}
