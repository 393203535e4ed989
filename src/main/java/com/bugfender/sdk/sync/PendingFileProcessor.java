/*
 * Shrinks on-disk log storage while its total size is at or above a limit. processPending runs
 * passes until the size drops or a pass frees nothing, and each pass hands the current session and
 * the session list to processSessions. That method stops at the first session with stored files.
 * It either deletes the oldest-sorted file, or replaces a file's whole content with one summary
 * record built by rewriteFile, whose payload holds a start and an end time in milliseconds. call
 * does not invoke processPending itself; it returns what NativeCaller yields for index 2299 on
 * this instance.
 */
package com.bugfender.sdk.sync;

import com.bugfender.sdk.internal.core.storage.record.RecordJsonConverter;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.file.reverse.Charsets;
import com.bugfender.sdk.file.reverse.ReverseLineReader;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingFileProcessor implements Callable {

    /**
     * Capture group 1 must be a decimal long, because processSessions passes it to Long.valueOf
     * and treats it as a start time in milliseconds.
     */
    public static final Pattern FILE_NAME_PATTERN = Pattern.compile(Native.a("00000ea48c8e84faeaab233ccce83f5813868329dc3cf3e17ba73bd8aa857be0229e0db9dbd5e2903ecd663be20fddb7b5916096"));

    private final FileStore storage;
    /**
     * Compared with the store's total size using >=, so a size exactly equal to the limit still
     * counts as over the limit.
     */
    private final long sizeLimit;
    private final RecordJsonConverter codec;

    public PendingFileProcessor(FileStore storage, long sizeLimit) {
        this.storage = storage;
        this.sizeLimit = sizeLimit;
        codec = new RecordJsonConverter();
    }

    /**
     * Replaces the file's content with a single serialized LogEntry. Its payload JSON holds two
     * times. The first is start, or, when start is null, the date of the file's first line. The
     * second is the date of lastLine. For example, start 100 and a last line dated 250 give a
     * payload carrying 100 and 250.
     */
    private void rewriteFile(File file, String lastLine, Long start) throws IOException, JSONException {
        // also get the first line to know the start of this file
        BufferedReader br = new BufferedReader(new FileReader(file));
        // Only the first line is needed, and only when no start time was supplied. The reader is
        // closed before the file is reopened for writing.
        String line = br.readLine();
        br.close();

        if (start == null) {
            start = codec.parseRecord(line).getDate().getTime();
        }
        long end = codec.parseRecord(lastLine).getDate().getTime();

        JSONObject payloadObject = new JSONObject();
        payloadObject.put(Native.a("00000ea539ad016de296c22071abf5ac87d19298"), start);
        payloadObject.put(Native.a("00000ea65cb4e34c82f6903da4d5e3962cbf4b39"), end);

        // The summary entry is stamped with the time of rewriting, not with the times it
        // summarizes; those live only in the payload.
        Date now = new Date();
        String str = Native.a("0000007397129d799cb8d56b03ae066683257743");
        LogEntry.Builder builder = new LogEntry.Builder().setTimestamp(now.getTime()).setDate(now)
                .setKind(LogEntry.Kind.DEFAULT.get()).setLevel(0).setTag(str)
                .setHost(str).setMessage(Native.a("00000ea771a1712eae7e20b0e62e0434041aaf67"))
                .setThread(str).setPayload(payloadObject.toString());
        String modifiedLastLine = codec.serializeRecord(builder.build());

        // Overwrite the file with the modified line
        PrintWriter writer = new PrintWriter(file);
        writer.println(modifiedLastLine);
        writer.close();
    }

    /**
     * Returns at the first session whose file list is non-empty, unless that session has exactly
     * one file whose last-line tag matches the pattern; in that case the loop moves on to the next
     * session. The caller ignores the returned value.
     */
    private boolean processSessions(Session current, List<Session> list) throws IOException, JSONException {
        for (Session session : list) {
            long id = session.getId();
            List<File> files = storage.listFilesSorted(id, FileStore.ORDER);
            if (!files.isEmpty()) {
                File file = files.get(0);

                // Read only the last line of the file
                ReverseLineReader reader = new ReverseLineReader(file, Charsets.utf8);
                // ReverseLineReader reads from the end, so this is the file's last line; null
                // means nothing could be read.
                String line = reader.readLine();
                reader.close();

                // An unreadable last line, or one equal to the fixed string, gets the whole file
                // deleted, and the result of delete is returned.
                if (line == null || line.equals(Native.a("0000007397129d799cb8d56b03ae066683257743"))) {
                    return file.delete();
                }

                LogEntry entry;
                if ((entry = codec.parseRecord(line)) == null) {
                    return file.delete();
                }

                final String separator = Native.a("0000007397129d799cb8d56b03ae066683257743");
                final String originalTag;
                if (entry.getTag() != null) {
                    originalTag = entry.getTag();
                } else {
                    // A null tag is replaced with the same fixed string before matching, so the
                    // matcher never receives null.
                    originalTag = separator;
                }

                Matcher matcher = FILE_NAME_PATTERN.matcher(originalTag);

                // If the tag does not match, the file is collapsed in place, and its start time
                // comes from its own first line.
                if (!matcher.matches()) {
                    // the tag carries no start time: rewrite this file in place
                    this.rewriteFile(file, line, null); // same file, different content
                    return true;
                } else {
                    if (files.size() > 1) {
                        Date start;

                        // Example: if group 1 is "12345", the next file is rewritten with start
                        // 12345 ms and with an end taken from its own last line.
                        long startLong = Long.valueOf(matcher.group(1));
                        start = new Date(startLong);

                        // rewrite the next file with the start time taken from the tag and the end
                        // time from its own last line, then drop this one
                        ReverseLineReader nextReader = new ReverseLineReader(files.get(1), Charsets.utf8);
                        String nextLine = nextReader.readLine();
                        nextReader.close();
                        // Falls back to this file's last line when the next file yields none, so
                        // rewriteFile always receives a non-null end line.
                        this.rewriteFile(files.get(1), nextLine != null ? nextLine : line, start.getTime());
                        return file.delete();
                    }
                }

                // continue and look for a new file to process
            } else if (id != current.getId()) {
                // Sessions that have no files and are not the current session are passed to fits;
                // the boolean it returns is not used.
                storage.fits(id);
            }
        }
        return true;
    }

    private boolean isOverLimit() {
        return storage.totalSize() >= this.sizeLimit;
    }

    /**
     * Always returns true. The processSessions result is ignored, and only the change in totalSize
     * decides whether another pass runs.
     */
    public Boolean processPending() throws IOException, JSONException {
        // The loop ends when totalSize falls below sizeLimit, or when a pass frees nothing. Each
        // pass reloads the current session and the session list.
        while (isOverLimit()) {
            long before = storage.totalSize();
            Session current = storage.current();
            List<Session> others = storage.listHandles();
            processSessions(current, others);
            // Stops when a pass did not lower the total size, for example when the only candidate
            // session has a single file with a matching tag, which would otherwise loop forever.
            if (storage.totalSize() >= before) break;
        }

        return true;
    }

    @Override
    public Object call() {
        NativeCaller caller= new NativeCaller();
        caller.setIndex(2299,true,this);
        return (Boolean) caller.objectMethod();
    }

}
