/*
 * Declares the storage contract for session log files, plus a shared file comparator and name
 * pattern. ORDER sorts names that both match FILE_NAME_PATTERN by the number in the pattern's
 * first group. When only one name matches, the order depends on whether the first name equals one
 * fixed name. When neither matches, it throws IllegalStateException. The other methods cover the
 * current session, size checks and trimming, per-id file listings, FileQueue readers for entries,
 * records or text, and removing an id range.
 */
package com.bugfender.sdk.internal.core.persistence;

import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Session;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public interface FileStore {
    /**
     * compare returns the value from NativeCaller, while compareFiles holds the Java ordering
     * rules.
     */
    public static final Comparator<File> ORDER = new Comparator<File>() {

        public int compareFiles(File f1, File f2) {
            String n1 = f1.getName();
            String n2 = f2.getName();
            Matcher m1 = FileStore.FILE_NAME_PATTERN.matcher(n1);
            Matcher m2 = FileStore.FILE_NAME_PATTERN.matcher(n2);
            boolean matches1 = m1.matches();
            boolean matches2 = m2.matches();
            if (matches1 && matches2) {
                String t1 = m1.group(1);
                String t2 = m2.group(1);
                // Group 1 is compared as a long. Values 42 and 1000 therefore sort 42 first by
                // number, not as text. A non-numeric group makes Long.valueOf throw
                // NumberFormatException.
                return Long.valueOf(t1).compareTo(Long.valueOf(t2));
            } else if (matches1 || matches2) {
                // Here exactly one name matches. f1 sorts first unless its name equals the fixed
                // name, in which case it sorts after f2.
                return !n1.equals(Native.a("00000e884b0105cba643dead57f4950836aded73")) ? -1 : 1;
            } else {
                throw new IllegalStateException(Native.a("00000e9e832971ce44b8c7114294a63590e115958d2c0bccf2b2948365b4facffb883b62d28b595aee4b39b8b02c68816aa55fde"));
            }
        }

        @Override // java.util.Comparator
        public int compare(File f1, File f2) {
            NativeCaller caller = new NativeCaller();
            caller.setIndex(1832, true, this);
            return caller.intMethod(f1, f2);
        }
    };
    /**
     * ORDER needs group 1 of this pattern to hold text that Long.valueOf can parse.
     */
    public static final Pattern FILE_NAME_PATTERN = Pattern.compile(Native.a("00000e9fa56b498f1e2874d216e7f94b4cfb3f95c9c6daed45e6d85833e6855ee8a5d894"));

    Session current();

    boolean exceeds(long size);

    boolean fits(long size);

    List<File> listFilesSorted(long id, Comparator<File> comparator);

    List<Session> listFileEntries();

    List<File> listFilesOf(long id);

    List<Session> listHandles();

    FileQueue<LogEntry> readAll();

    FileQueue<LogRecord> readAllRecords();

    FileQueue<String> readAllText();

    FileQueue<LogEntry> readFile(Session session) throws StorageException;

    FileQueue<LogRecord> readRecords(Session session) throws StorageException;

    FileQueue<String> readText(Session session) throws StorageException;

    void removeRange(long from, long to);

    void setCurrent(Session session);

    long totalSize();

    void trimTo(long size);
}
