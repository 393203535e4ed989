/*
 * Reports on the store's record queue. isQueueEmpty reads the queue anew on each call and returns
 * the boolean that NativeCaller index 1848 yields for it. call returns the result for index 1169
 * on this instance.
 */
package com.bugfender.sdk.sync.entry;

import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.taltedex.NativeCaller;

import java.util.concurrent.Callable;

public class LogQueueEmptyCheck implements Callable {

    private final FileStore storage;

    public LogQueueEmptyCheck(FileStore storage) {
        this.storage = storage;
    }

    public Boolean isQueueEmpty() {
        NativeCaller caller = new NativeCaller();
        FileQueue<LogRecord> queue = storage.readAllRecords();
        caller.setIndex(1848, queue instanceof FileQueue, queue);
        return caller.booleanMethod();
    }

    @Override
    public Object call() {
        NativeCaller caller= new NativeCaller();
        caller.setIndex(1169,true,this);
        return (Boolean) caller.objectMethod();
    }

}
