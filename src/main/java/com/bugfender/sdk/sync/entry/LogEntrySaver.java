/*
 * Appends one LogRecord to the store's record queue. save reads a string from the record (index
 * 3005) and tests it (index 153). If the test is true, it builds a replacement record and queues
 * that one instead. The replacement copies seven values from the original entry, and the value
 * from index 3005 is first passed through index 154. The boolean from the queue step at index 1850
 * is what save returns, and call returns the NativeCaller result for index 258 on this instance.
 */
package com.bugfender.sdk.sync.entry;

import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.UUID;
import java.util.concurrent.Callable;

public class LogEntrySaver implements Callable {

    private final FileStore storage;
    private final LogRecord entry;

    public LogEntrySaver(FileStore storage, LogRecord entry) {
        this.storage = storage;
        this.entry = entry;
    }

    public Boolean save() {
        NativeCaller caller = new NativeCaller();
        // record starts as the entry itself and is replaced only inside the branch, so without the
        // branch the original object is queued.
        LogRecord record = entry;
        caller.setIndex(3005, record instanceof LogRecord, record);
        String tag = (String) caller.objectMethod();
        caller.setIndex(153);
        if (caller.booleanMethod(tag)) {
            // rebuild the record from its own values before queueing it
            caller.setIndex(3008);
            // Each builder step returns the builder that the next step uses, so these calls must
            // keep this sequence of reassignments.
            LogRecord.LogRecordBuilder builder = (LogRecord.LogRecordBuilder) caller.objectMethod();
            caller.setIndex(3005, entry instanceof LogRecord, entry);
            String value = (String) caller.objectMethod();
            caller.setIndex(154);
            // Only this value is transformed before it reaches the builder. The remaining six
            // values are copied unchanged.
            value = (String) caller.objectMethod(value);
            caller.setIndex(3027, builder instanceof LogRecord.LogRecordBuilder, builder);
            builder = (LogRecord.LogRecordBuilder) caller.objectMethod(value);
            caller.setIndex(3009, entry instanceof LogRecord, entry);
            Token origin = (Token) caller.objectMethod();
            caller.setIndex(3028, builder instanceof LogRecord.LogRecordBuilder, builder);
            builder = (LogRecord.LogRecordBuilder) caller.objectMethod(origin);
            caller.setIndex(3013, entry instanceof LogRecord, entry);
            value = (String) caller.objectMethod();
            caller.setIndex(3026, builder instanceof LogRecord.LogRecordBuilder, builder);
            builder = (LogRecord.LogRecordBuilder) caller.objectMethod(value);
            caller.setIndex(3011, entry instanceof LogRecord, entry);
            long timestamp = (Long) caller.objectMethod();
            caller.setIndex(3025, builder instanceof LogRecord.LogRecordBuilder, builder);
            builder = (LogRecord.LogRecordBuilder) caller.objectMethod(timestamp);
            caller.setIndex(3012, entry instanceof LogRecord, entry);
            value = (String) caller.objectMethod();
            caller.setIndex(3024, builder instanceof LogRecord.LogRecordBuilder, builder);
            builder = (LogRecord.LogRecordBuilder) caller.objectMethod(value);
            caller.setIndex(3006, entry instanceof LogRecord, entry);
            value = (String) caller.objectMethod();
            caller.setIndex(3022, builder instanceof LogRecord.LogRecordBuilder, builder);
            builder = (LogRecord.LogRecordBuilder) caller.objectMethod(value);
            caller.setIndex(3010, entry instanceof LogRecord, entry);
            UUID uuid = (UUID) caller.objectMethod();
            caller.setIndex(3023, builder instanceof LogRecord.LogRecordBuilder, builder);
            builder = (LogRecord.LogRecordBuilder) caller.objectMethod(uuid);
            caller.setIndex(3029, builder instanceof LogRecord.LogRecordBuilder, builder);
            // The built record replaces the original one for the queueing step below.
            record = (LogRecord) caller.objectMethod();
            Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
            Native.a("00000ea84c3c31d2f17c5b5231232fc30642a28641ff00aedf97a658932b6697881f58684950c6c48c7a5f65664b6b4a605af1d2bddd755352cfd01612b06234eda7fabb");
            ApkApp.metA();
        }

        // The queue is read after any rebuilding, so the record that is queued is the one selected
        // above.
        FileQueue<LogRecord> queue = storage.readAllRecords();
        caller.setIndex(1850, queue instanceof FileQueue, queue);
        return caller.booleanMethod(record);
    }

    @Override
    public Object call() {
        NativeCaller caller= new NativeCaller();
        caller.setIndex(258,true,this);
        return (Boolean) caller.objectMethod();
    }

}
