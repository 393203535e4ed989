/*
 * Uploads the current session's log entries one page at a time, newest page first. execute first
 * makes sure the session has a record id, fetching it through the proxy, storing it on the session
 * and trimming the store to it, then loops: upload the page under that id, pass the page's files
 * to the queue, and read the next newest page. The loop ends when the cursor is empty or a page
 * step returns false. Errors end the run with a failed TaskResult; the outer handler prints no
 * stack trace for NotFoundException or ApiException.
 */
package com.bugfender.sdk.cache.tasks.session;

import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.LogCursor;
import com.bugfender.sdk.sync.TaskResult;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.bugfender.sdk.internal.core.error.types.AppError;
import com.bugfender.sdk.internal.core.error.types.NotFoundException;
import com.bugfender.sdk.internal.core.remote.api.error.ApiException;
import com.taltedex.NativeCaller;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public class UploadSessionsTask implements Callable {
    
    private final FileStore repository;
    private final RemoteServiceProxy context;
    
    public UploadSessionsTask(FileStore repository, RemoteServiceProxy context) {
        this.repository = repository;
        this.context = context;
    }
    
    /**
     * Reads a single page from the newest end; used before the loop and after each page that
     * completes.
     */
    private LogCursor<LogEntry> nextPage(FileQueue<LogEntry> queue) {
        return queue.readNewest(1);
    }
    
    public TaskResult<Boolean> execute() {
        NativeCaller caller = new NativeCaller();
        try {
            Session session = repository.current();
            
            // 1758 reads the session's record id
            caller.setIndex(1758, session instanceof Session, session);
            // A value of zero or less means no record id yet, so one is fetched before any upload.
            if (caller.longMethod() <= 0L) {
                try {
                    caller.setIndex(5987, context instanceof RemoteServiceProxy, context);
                    long recordId = caller.longMethod(session);
                    caller.setIndex(1761, session instanceof Session, session);
                    caller.voidMethod(recordId);
                    
                    // If fetching, storing or trimming throws AppError, the task fails here and
                    // nothing is uploaded.
                    repository.trimTo(recordId);
                } catch (AppError e) {
                    if (!(e instanceof NotFoundException)) {
                        e.printStackTrace();
                    }
                    return new TaskResult<>(false, e);
                }
            }
            
            FileQueue<LogEntry> queue = repository.readAll();
            LogCursor<LogEntry> cursor = nextPage(queue);
            // Starts true so an empty queue yields a successful result on the first check.
            boolean value = true;
            
            // Leaves only through a return: empty cursor, a false page step, or an error.
            while (true) {
                caller.setIndex(1668, cursor instanceof LogCursor, cursor);
                if (!caller.booleanMethod()) {
                    return new TaskResult<>(value);
                }
                try {
                    caller.setIndex(1758, session instanceof Session, session);
                    // The record id is read from the session again for every page.
                    long recordId = caller.longMethod();
                    List<LogEntry> entries = cursor.getEntries();
                    caller.setIndex(5988, context instanceof RemoteServiceProxy, context);
                    caller.voidMethod(recordId, entries);
                    List<File> files = cursor.getFiles();
                    caller.setIndex(1845, queue instanceof FileQueue, queue);
                    // value ANDs the result for every page. A page whose files stay in the queue
                    // would be read again as the next page, so one false ends the upload.
                    value &= caller.booleanMethod(files);
                    if (!value) {
                        return new TaskResult<>(value);
                    }
                    
                    cursor = nextPage(queue);
                } catch (AppError e) {
                    if (!(e instanceof NotFoundException)) {
                        e.printStackTrace();
                    }
                    // An AppError on any page stops the run; pages already processed are not
                    // retried here.
                    return new TaskResult<>(false, e);
                }
            }
        } catch (Throwable e) {
            // Catches any Throwable, not only AppError, so unexpected runtime errors also come
            // back as a failed TaskResult.
            if (!(e instanceof NotFoundException) && !(e instanceof ApiException)) {
                e.printStackTrace();
            }
            return new TaskResult<>(false, e);
        }
    }
    
    @Override public Object call() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1129, this instanceof UploadSessionsTask, this);
        return (TaskResult) caller.objectMethod();
    }
}
