/*
 * Sends the queued log records for the current session. flush reads the store's record queue and
 * gets a cursor from it through NativeCaller. If the check at index 1668 on the cursor is false,
 * it reports true without sending. Otherwise it may first fetch a value from the repository, apply
 * it to the session and trim storage. It then stamps each record with a session value and an
 * API-key Token before sending it, and finally passes the cursor's list from index 1667 to the
 * queue.
 */
package com.bugfender.sdk.sync.entry;

import com.bugfender.sdk.internal.core.error.types.AppError;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.persistence.LogCursor;
import com.bugfender.sdk.sync.TaskResult;
import com.taltedex.NativeCaller;

import java.util.List;
import java.util.concurrent.Callable;

public class LogEntryFlusher implements Callable {

    private final FileStore storage;
    private final RemoteServiceProxy repository;
    private final String apiKey;

    public LogEntryFlusher(FileStore storage, RemoteServiceProxy repository, String apiKey) {
        this.storage = storage;
        this.repository = repository;
        this.apiKey = apiKey;
    }

    public TaskResult<Boolean> flush() {
        NativeCaller caller = new NativeCaller();
        Session session = storage.current();
        final FileQueue<LogRecord> queue = storage.readAllRecords();
        caller.setIndex(1849, queue instanceof FileQueue, queue);
        LogCursor cursor = (LogCursor) caller.objectMethod();
        caller.setIndex(1668, cursor instanceof LogCursor, cursor);
        if (caller.booleanMethod()) {
            caller.setIndex(1758, session instanceof Session, session);
            // The repository call runs only when the session value from index 1758 is zero or
            // less. The fetched max is applied to the session and used to trim storage, in that
            // order.
            if (caller.longMethod() <= 0L) {
                try {
                    caller.setIndex(5987, repository instanceof RemoteServiceProxy, repository);
                    long max = caller.longMethod(session);
                    caller.setIndex(1761, session instanceof Session, session);
                    caller.voidMethod(max);
                    storage.trimTo(max);
                } catch (AppError e) {
                    // A failure here returns false with the error, and no record is sent.
                    return new TaskResult<>(false, e);
                }
            }

            caller.setIndex(1666, cursor instanceof LogCursor, cursor);
            boolean sended = false;
            for (LogRecord record : (List<LogRecord>) caller.objectMethod()) {
                caller.setIndex(1758, session instanceof Session, session);
                // Read again for each record, so every record receives the session's current
                // value.
                long recordId = caller.longMethod();
                caller.setIndex(3014, record instanceof LogRecord, record);
                caller.voidMethod(recordId);
                Token origin = new Token(apiKey);
                caller.setIndex(3007, record instanceof LogRecord, record);
                caller.voidMethod(origin);
                try {
                    caller.setIndex(5989, repository instanceof RemoteServiceProxy, repository);
                    caller.voidMethod(record);
                    sended = true;
                } catch (AppError e) {
                    // The first send failure returns false with the error. Because the removal
                    // step below is skipped, nothing is removed from the queue in this call, not
                    // even records already sent.
                    return new TaskResult<>(false, e);
                }
            }

            // When the cursor's list is empty, nothing is removed and the result is false, even
            // though nothing failed.
            if (sended) {
                caller.setIndex(1667, cursor instanceof LogCursor, cursor);
                List removed = (List) caller.objectMethod();
                caller.setIndex(1845, queue instanceof FileQueue, queue);
                caller.booleanMethod(removed);
            }
            return new TaskResult<>(sended);
        } else {
            return new TaskResult<>(true);
        }
    }

    @Override
    public Object call() {
        NativeCaller caller= new NativeCaller();
        caller.setIndex(1300,true,this);
        return (TaskResult<Boolean>) caller.objectMethod();
    }

}
