/*
 * Walks every stored session and either finishes it at once or sends its pending data to the
 * remote side first. Sessions at least 30 days old go straight to repository.fits. Each other
 * session gets a remote record id if it has none, then its events are sent, its log pages are
 * uploaded oldest first (each page's files deleted after upload), and its raw text lines go to the
 * LogBatchImporter, before fits is called on its id. A failure in one session is caught so the
 * loop goes on with the next; call dispatches this task through NativeCaller and casts the result
 * to TaskResult.
 */
package com.bugfender.sdk.cache.tasks.session;

import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.LogCursor;
import com.bugfender.sdk.sync.TaskResult;
import com.bugfender.sdk.sync.batch.LogBatchImporter;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.bugfender.sdk.internal.core.error.types.NotFoundException;
import com.bugfender.sdk.internal.core.remote.api.error.ApiException;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class CleanupSessionsTask implements Callable {
    
    /**
     * Used to look up a session's record id, send events and upload log pages.
     */
    private final RemoteServiceProxy context;
    private final FileStore repository;
    /**
     * Wrapped in a new Token and set as the origin of every event sent.
     */
    private final String tag;
    /**
     * Receives the session's raw text lines in one batch.
     */
    private final LogBatchImporter archiver;
    
    /**
     * Age limit in days used by isOlderThan; sessions at or past it are not uploaded.
     */
    private static final int MAX_DAYS_STORED_LOG = 30;
    
    public CleanupSessionsTask(RemoteServiceProxy context, FileStore repository, String tag, LogBatchImporter archiver) {
        this.context = context;
        this.repository = repository;
        this.tag = tag;
        this.archiver = archiver;
    }
    
    /**
     * Compares the milliseconds elapsed since the session's date with the limit, inclusive. For
     * days = 30 the limit is 2,592,000,000 ms, so a session dated exactly 30 days ago already
     * counts as old. A null date throws here, which the per-session catch in execute handles.
     */
    private static boolean isOlderThan(Session session, int days) {
        long epoch = TimeUnit.DAYS.toMillis(days);
        Date now = new Date();
        Date date = session.getDate();
        
        return (now.getTime() - date.getTime()) >= epoch;
    }
    
    /**
     * Returns true when there were no sessions or at least one session had data and finished; an
     * exception outside the per-session handling returns false with that exception.
     */
    public TaskResult<Boolean> execute() {
        try {
            
            List<Session> sessions = repository.listFileEntries();
            int successes = 0;
            for (Session session : sessions) {
                try {
                    
                    // Old sessions are not read and not counted as successes.
                    if (isOlderThan(session, MAX_DAYS_STORED_LOG)) {
                        repository.fits(session.getId());
                        continue;
                    }
                    
                    FileQueue<LogEntry> queue = repository.readFile(session);
                    FileQueue<LogRecord> eventQueue = repository.readRecords(session);
                    FileQueue<String> rawQueue = repository.readText(session);
                    
                    // Log entries are read one page at a time, while events and raw lines are each
                    // read in a single ordered pass.
                    LogCursor<LogEntry> cursor = queue.readOldest(1);
                    LogCursor<LogRecord> eventCursor = eventQueue.readAllOrdered();
                    LogCursor<String> rawCursor = rawQueue.readAllOrdered();
                    
                    // Only a session with data in at least one of the three queues counts as a
                    // success; an empty session just goes to fits.
                    if (cursor.hasNext() || eventCursor.hasNext() || rawCursor.hasNext()) {
                        
                        // A record id of zero or less means none is assigned yet. It must be set
                        // on the session before the event loop, because each event takes its
                        // timestamp from getRecordId.
                        if (session.getRecordId() <= 0) {
                            long recordId = context.readRecordId(session);
                            session.setRecordId(recordId);
                            
                            // Called with the session id and the newly fetched record id.
                            repository.removeRange(session.getId(), recordId);
                        }
                        
                        if (eventCursor.hasNext()) {
                            for (LogRecord r : eventCursor.getEntries()) {
                                r.setTimestamp(session.getRecordId());
                                r.setOrigin(new Token(tag));
                                
                                context.sendEvent(r);
                            }
                        }
                        
                        // Each pass uploads the current page under the session's record id,
                        // deletes that page's files, and reads the next oldest page, ending when
                        // the cursor has no more entries.
                        while (cursor.hasNext()) {
                            context.uploadLogs(session.getRecordId(), cursor.getEntries());
                            queue.deleteFiles(cursor.getFiles());
                            
                            cursor = queue.readOldest(1);
                        }
                        
                        if (rawCursor.hasNext()) {
                            // Read from text cursor
                            archiver.importBatch(session, rawCursor.getEntries());
                        }
                        
                        // Reached only after events, log pages and raw lines have all been handed
                        // off.
                        repository.fits(session.getId());
                        
                        successes++;
                    } else {
                        repository.fits(session.getId());
                    }
                    
                
                } catch(Exception e) {
                    Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
                    String text = Native.a("00000eaa6e4cf9516b729ef03584ef00c647999b44c48d9e8d685eebcdaca71658380fee58a899d9ee1ae8c3ac5d7438eff251c4") + session.getId();
                    ApkApp.metA();
                    
                    // NotFoundException and ApiException leave the session without a fits call;
                    // any other failure still calls fits for it.
                    if (!(e instanceof NotFoundException) && !(e instanceof ApiException)) {
                        repository.fits(session.getId());
                    }
                }
            }
            
            // With 0 sessions this is true; with 3 sessions that were all old or all empty,
            // successes stays 0 and it is false; one finished session with data makes it true.
            return new TaskResult<>(sessions.size() == 0 || successes > 0);
            
        } catch (Exception ex) {
            return new TaskResult<>(false, ex);
        }
        
    }
    
    /**
     * Dispatches this task through NativeCaller and casts the returned object to TaskResult.
     */
    @Override public Object call() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(4901, this instanceof CleanupSessionsTask, this);
        return (TaskResult) caller.objectMethod();
    }
}
