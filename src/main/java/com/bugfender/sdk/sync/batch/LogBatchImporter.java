/*
 * Uploads stored session lines to the remote service, but only when the RemoteConfig reports
 * enabled. importAll walks every session file entry, reads all of its lines and sums what
 * importBatch counts for each session. importBatch first gets a remote record id for the session
 * when the value NativeCaller yields for index 1758 on the handle is zero or less. It then turns
 * each JSON line into one uploaded LogEntry and one sent LogRecord event.
 */
package com.bugfender.sdk.sync.batch;

import com.bugfender.sdk.internal.core.error.types.AppError;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.RemoteConfig;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.persistence.StorageException;
import com.bugfender.sdk.sync.TaskResult;
import com.bugfender.sdk.internal.logs.util.UuidFactory;
import com.bugfender.sdk.internal.android.DeviceIdProvider;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class LogBatchImporter implements Callable {

    private final FileStore store;
    private final RemoteServiceProxy repository;
    private final String apiKey;
    private final RemoteConfig limiter;
    private final DeviceIdProvider deviceIds;

    public LogBatchImporter(FileStore store, RemoteServiceProxy repository, String apiKey,
            DeviceIdProvider deviceIds, RemoteConfig limiter) {
        this.store = store;
        this.repository = repository;
        this.apiKey = apiKey;
        this.limiter = limiter;
        this.deviceIds = deviceIds;
    }

    public TaskResult<Integer> importAll() {
        int total = 0;
        // When the limiter is disabled, nothing is read or sent and the result is 0.
        if (limiter.isEnabled()) {
            List<Session> batched = store.listFileEntries();
            for (Session handle : batched) {
                try {
                    List<String> lines = store.readText(handle).readAll().getEntries();
                    // A StorageException skips only that session; counts already added from
                    // earlier sessions are kept.
                    total += importBatch(handle, lines).get();
                } catch (StorageException e) {
                    // skip sessions whose content cannot be read
                }
            }
        }

        return new TaskResult<>(total);
    }

    public TaskResult<Integer> importBatch(Session handle, List<String> lines) {
        NativeCaller caller = new NativeCaller();
        int count = 0;
        // An empty line list returns 0 without contacting the repository or the store.
        if (lines.size() > 0) {
            caller.setIndex(1758, handle instanceof Session, handle);
            if (caller.longMethod() <= 0L) {
                try {
                    long remoteId;
                    // The fetched id is stored on the handle and used to remove a range from the
                    // session's stored data before any line is sent.
                    remoteId = repository.readRecordId(handle);
                    handle.setRecordId(remoteId);
                    store.removeRange(handle.getId(), remoteId);
                } catch (AppError e) {
                    // without a record id nothing is imported
                    return new TaskResult<>(0);
                }
            }

            for (String line : lines) {
                try {
                    JSONObject json = new JSONObject(line);
                    // Missing keys fall back to fixed defaults, and a missing timestamp falls back
                    // to the current time, so an object with no known keys is still sent.
                    String message = json.optString(Native.a("000006493a943d0bea89a216e2ff762184e14497"), Native.a("00000ea2a13e2ef996b75c472f45416be9d0edc2"));
                    String extra = json.optString(Native.a("00000e5d8251e70d6701cfd2b77a5e8b0eb912f1"), Native.a("000002f5bf8d74086dee6f2b51af698705a39244"));
                    String source = json.optString(Native.a("0000002feb89ab74cb14057a6511c924f49e12f0"), Native.a("0000007397129d799cb8d56b03ae066683257743"));
                    long timestamp = json.optLong(Native.a("00000ea387601d5e5334debb6da56a566d7927af"), new Date().getTime());
                    UUID uuid = UuidFactory.fromSeed(deviceIds.getDeviceId());
                    // The handle's timestamp, not its id, is used both as the upload target and as
                    // the record's timestamp.
                    long sessionId = handle.getTimestamp();

                    LogEntry logEntry = new LogEntry.Builder()
                            .setKind(LogEntry.Kind.DEFAULT.get())
                            .setMessage(Native.a("00000dff82be1cf01126f57b7afa348008a8a48f"))
                            .setPayload(uuid.toString())
                            .setDate(new Date(timestamp))
                            .build();

                    repository.uploadLogs(sessionId, Collections.singletonList(logEntry));

                    LogRecord record = LogRecord.builder()
                            .withUuid(uuid).withMessage(message).withExtra(extra)
                            .withSource(source).withTimestamp(sessionId).withOrigin(new Token(apiKey))
                            .withTag(Native.a("00000e012adf9bc241481d34dc86cbcf783f2662"))
                            .build();
                    repository.sendEvent(record);

                    // A line is counted only after both the upload and the event send returned
                    // normally.
                    count++;

                } catch (JSONException e) {
                    // A line that is not valid JSON is skipped and not counted; the loop continues
                    // with the next line.
                    e.printStackTrace();
                } finally {
                    // Runs for every line, whether it failed or not. With three lines of which one
                    // is malformed, count ends at 2 but exceeds is called three times.
                    caller.setIndex(1757, handle instanceof Session, handle);
                    store.exceeds(caller.longMethod());
                }
            }
        }

        return new TaskResult<>(count);
    }

    @Override
    public Object call() {
        NativeCaller caller= new NativeCaller();
        caller.setIndex(3075,true,this);
        return (TaskResult<Integer>) caller.objectMethod();
    }

}
