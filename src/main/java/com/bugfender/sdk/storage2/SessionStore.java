/*
 * Keeps log sessions on disk under one app-private root, with one directory per session whose name
 * is a fixed prefix followed by the session id. Each session directory holds a session file and
 * three subdirectories, which back queues of LogEntry, LogRecord and String items. setCurrent must
 * run first: it creates the current session's directory, writes its session file and builds the
 * three queues that readAll, readAllRecords and readAllText hand out. Other methods find older
 * sessions by id through sessionDirFor, build fresh queues over their existing subdirectories,
 * rewrite their session files, or list and measure what is stored. Session files go through
 * NativeCaller, with sessionFactory bound for reading and sessionNamer for turning a Session into
 * a string.
 */
package com.bugfender.sdk.storage2;

import android.content.Context;

import com.bugfender.sdk.storage.Cache;
import com.bugfender.sdk.storage.FileLinesConverter;
import com.bugfender.sdk.storage.PassThroughConverter;
import com.bugfender.sdk.internal.core.storage.record.RecordFileConverter;
import com.bugfender.sdk.internal.core.storage.record.RecordJsonConverter;
import com.bugfender.sdk.storage.entry.EntryFileConverter;
import com.bugfender.sdk.storage.entry.EntryJsonConverter;
import com.bugfender.sdk.page.convert.PageFileConverter;
import com.bugfender.sdk.page.convert.PageJsonConverter;
import com.bugfender.sdk.internal.core.exception.storage.session.SessionStorageException;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.persistence.StorageException;
import com.bugfender.sdk.internal.logs.util.FileUtils;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps sessions on disk, one directory per session under the app's private storage,
 * each holding the session file and its queue directories
 */
public class SessionStore implements FileStore {
    /**
     * Names of the storage root, the session file and the three per-session subdirectories, shared
     * by every lookup so that writers and readers agree on the layout.
     */
    private static final String storageDirName = Native.a("00002afddd3afdd5383a099f7d34397a9ee0b8c7");
    private static final String sessionFileName = Native.a("00002afc4fad4055a0559f21fc3243b3310bf9a2");
    private static final String textDirName = Native.a("00002aff7dca89dece6e29b5069f01de70a6dad9");
    private static final String dataDirName = Native.a("00000e884b0105cba643dead57f4950836aded73");
    private static final String recordDirName = Native.a("00002afe2ece92154b0d35680b0be594f63a6d91");

    private final Context context;
    /**
     * Converters supplied by the constructor: the LogEntry pair backs queues over the data
     * subdirectory and the LogRecord pair backs queues over the record subdirectory.
     */
    private final PageJsonConverter sessionNamer;
    private final PageFileConverter sessionFactory;
    private final Cache<LogEntry, String> sessionCodec;
    private final Cache<File, List<LogEntry>> sessionListCodec;
    private final Cache<LogRecord, String> entryCodec;
    private final Cache<File, List<LogRecord>> entryListCodec;

    /**
     * Queues of the current session, assigned only in setCurrent and returned as they are by the
     * readAll methods, so they stay null until setCurrent succeeds.
     */
    private FileQueue<LogEntry> sessionStoreRef;
    private FileQueue<LogRecord> entryStoreRef;
    private FileQueue<String> textStoreRef;

    /**
     * Directory and session file of the current session, both set in setCurrent; trimTo writes to
     * sessionFile and current reads from it.
     */
    private File sessionDir;
    private File sessionFile;

    /**
     * Converters for the text queue, created once per store and reused for the current session and
     * for any session opened through readText.
     */
    private final Cache<String, String> stringCache = new PassThroughConverter();
    private final Cache<File, List<String>> fileListCache = new FileLinesConverter();

    public SessionStore(Context context,
                        PageJsonConverter sessionNamer,
                        PageFileConverter sessionFactory,
                        RecordJsonConverter logCache,
                        RecordFileConverter logListCache,
                        EntryJsonConverter entryCache,
                        EntryFileConverter entryListCache) {
        this.context = context;
        this.sessionNamer = sessionNamer;
        this.sessionFactory = sessionFactory;

        this.sessionCodec = logCache;
        this.sessionListCodec = logListCache;
        this.entryCodec = entryCache;
        this.entryListCodec = entryListCache;
    }

    @Override
    public Session current() {
        NativeCaller caller = new NativeCaller();
        // sessionFile is rebuilt from sessionDir only when it is already non-null, so before
        // setCurrent it stays null and null is what goes to the caller.
        if (this.sessionFile != null)
            this.sessionFile = new File(this.sessionDir, sessionFileName);
        caller.setIndex(5012, this.sessionFactory instanceof PageFileConverter, this.sessionFactory);
        Session session = (Session) caller.objectMethod(this.sessionFile);
        return session;
    }

    @Override
    public List<File> listFilesSorted(long sessionId, Comparator<File> comparator) {
        // A session whose directory is missing yields an empty list rather than an error.
        File sessionDir = this.sessionDirFor(sessionId);
        if (sessionDir == null) {
            return Collections.emptyList();
        }
        // Only an exact, case-insensitive match on the data subdirectory name is accepted, and
        // only the first match is used.
        File[] fileList = sessionDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isDirectory() && pathname.getName().equalsIgnoreCase(dataDirName);
            }
        });
        if (fileList.length > 0) {
            File dataDir = fileList[0];
            File[] entryList = dataDir.listFiles();
            // A null comparator falls back to FileUtils ordering by file time, ascending;
            // otherwise the given comparator decides.
            sortFiles(entryList, comparator);
            // Arrays.asList wraps the sorted array, so the returned list has a fixed size and
            // cannot be added to or removed from.
            return Arrays.<File>asList(entryList);
        }
        return Collections.emptyList();
    }

    /**
     * Follows the same steps as removeRange, but it starts from the session the caller returns for
     * this store and writes to the sessionFile field, which is null until setCurrent has run.
     */
    @Override
    public void trimTo(long endId) {
        final NativeCaller caller = new NativeCaller();
        caller.setIndex(1781, this instanceof SessionStore, this);
        Session current = (Session) caller.objectMethod();
        caller.setIndex(1761, current instanceof Session, current);
        caller.voidMethod(endId);
        File sessionFile = this.sessionFile;
        caller.setIndex(4918, this.sessionNamer instanceof PageJsonConverter, this.sessionNamer);
        String sessionString = (String) caller.objectMethod(current);
        caller.setIndex(210);
        caller.voidMethod(sessionFile, sessionString);
    }

    @Override
    public void removeRange(long idStart, long idEnd) {
        final NativeCaller caller = new NativeCaller();
        // Only idStart is used to locate the session directory; idEnd is passed to the session
        // read from that directory's file, and an unknown idStart makes the method return with no
        // effect.
        File sessionDir = sessionDirFor(idStart);
        if (sessionDir == null) {
            return;
        }
        File sessionFile = new File(sessionDir, sessionFileName);

        caller.setIndex(5012, this.sessionFactory instanceof PageFileConverter, this.sessionFactory);
        Session currentSession = (Session) caller.objectMethod(sessionFile);
        caller.setIndex(1761, currentSession instanceof Session, currentSession);
        caller.voidMethod(idEnd);

        caller.setIndex(4918, this.sessionNamer instanceof PageJsonConverter, this.sessionNamer);
        String sessionString = (String) caller.objectMethod(currentSession);
        caller.setIndex(210);
        caller.voidMethod(sessionFile, sessionString);
    }

    @Override
    public void setCurrent(Session session) {
        NativeCaller caller = new NativeCaller();
        File storageDir = storageRoot();
        // Context.getDir creates the root when it is missing, so this branch is reached only if
        // that creation failed.
        if (!storageDir.exists()) {
            throw new SessionStorageException(Native.a("00002b0b7904bede5e367a860713695ce2b5495c8794105a0023230c9d00d6521deeec1138c8c81774b23fc36703a0ba9070e5bf04e503fc7bcd0e26c931386c81bfe7ba"));
        } else {
            caller.setIndex(1757, session instanceof Session, session);
            // The directory name uses the same prefix as sessionDirFor plus the long the caller
            // returns for the session, so later lookups by id find it; for an id of 42 the name is
            // the prefix followed by 42.
            String sessionDirName = Native.a("00002b025fd9c589f7b8053d91c1e26bd26578df") + caller.longMethod();
            this.sessionDir = new File(storageDir, sessionDirName);
            // mkdir also returns false when the directory already exists, so calling setCurrent
            // twice for the same id throws. sessionDir has already been reassigned at that point.
            if (!this.sessionDir.mkdir()) {
                throw new SessionStorageException(Native.a("00002b09a3ea700613dec42918762b287e6ac17dba7ac3e8ac5c7ac9226214a019d31ef9") + sessionDirName + Native.a("00002b0a10dded5b5d68ac0b7193b69f3d09591cab88ecfc9f20dbe3fe3530d24096f503b1a3de38b8c4db688964cc798f7c852d"));
            } else {
                this.sessionFile = new File(this.sessionDir, sessionFileName);
                caller.setIndex(4918, this.sessionNamer instanceof PageJsonConverter, this.sessionNamer);
                String sessionString = (String) caller.objectMethod(session);
                caller.setIndex(211);
                caller.voidMethod(this.sessionFile, sessionString);

                // The subdirectories are created in the order data, record, text, and each queue
                // field is replaced only after its directory exists; a later failure leaves the
                // earlier queues pointing at the new session and the later fields holding their
                // previous values.
                File dataDir = new File(this.sessionDir, dataDirName);
                if (!dataDir.mkdir()) {
                    throw new SessionStorageException(Native.a("00002b040a9f8c7e7b2fda4a7fe8fc4a2b6a2c8508623715f186c65557036631c3984cb3") + this.sessionDir.getName() + Native.a("00002b0810dded5b5d68ac0b7193b69f3d09591cca2dd58af2898adefde67676e8f9951d67687b84f48e42a1f0bde007c8bb592e"));
                } else {
                    this.sessionStoreRef = new FileQueue<>(this.sessionCodec, this.sessionListCodec, dataDir, dataDirName);
                    File recordDir = new File(this.sessionDir, recordDirName);
                    if (!recordDir.mkdir()) {
                        throw new SessionStorageException(Native.a("00002b040a9f8c7e7b2fda4a7fe8fc4a2b6a2c8508623715f186c65557036631c3984cb3") + this.sessionDir.getName() + Native.a("00002b0710dded5b5d68ac0b7193b69f3d09591c548474d76e01ff46a2b4418135462302e19face920cf4e19726b3bc14537ace5"));
                    } else {
                        this.entryStoreRef = new FileQueue<>(this.entryCodec, this.entryListCodec, recordDir, recordDirName);
                        File textDir = new File(this.sessionDir, textDirName);
                        if (!textDir.mkdir()) {
                            throw new SessionStorageException(Native.a("00002b05165e7a0e81192bdd90a712f86f124500d977ec11580fd192c2ab2899443f37e0") + textDir.getName() + Native.a("00002b0610dded5b5d68ac0b7193b69f3d09591ce9955a0058b585b081eea00ef32cd91363954ee5ba229c167ea1d784a245e6d2"));
                        } else {
                            this.textStoreRef = new FileQueue<>(this.stringCache, this.fileListCache, textDir, textDirName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new queue over an older session's data subdirectory, separate from the one
     * setCurrent holds; a missing directory surfaces as a StorageException that wraps the
     * FileNotFoundException.
     */
    @Override
    public FileQueue<LogEntry> readFile(Session session) throws StorageException {
        try {
            File sessionDir = this.requireSessionDir(session);
            File entryDir = this.findSessionDir(sessionDir, dataDirName);
            return new FileQueue<>(this.sessionCodec, this.sessionListCodec, entryDir, dataDirName);
        } catch (FileNotFoundException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Returns every stored session except the current one, in the order the caller's sort with the
     * ascending file-time comparator leaves the root's entries.
     */
    @Override
    public List<Session> listFileEntries() {
        NativeCaller caller = new NativeCaller();
        File dir = storageRoot();
        caller.setIndex(1781, this instanceof SessionStore, this);
        Session currentSession = (Session) caller.objectMethod();
        List<Session> sessions = new ArrayList<>();
        File[] fileList = dir.listFiles();
        caller.setIndex(213);
        caller.voidMethod(fileList, new FileUtils.FileTimeComparator(fileList) {
            @Override
            public int compareWithTimes(File o1, Long o1Time, File o2, Long o2Time) {
                return o1Time.compareTo(o2Time);
            }
        });
        for (File candidate : fileList) {
            if (candidate.isDirectory()) {
                String candidateName = candidate.getName();
                caller.setIndex(1757, currentSession instanceof Session, currentSession);
                // The current session's directory is skipped by name comparison, so its session
                // file is never read here.
                if (!candidateName.equals(this.sessionDirFor(caller.longMethod()).getName())) {
                    for (File pretender : candidate.listFiles()) {
                        // The session file name is matched ignoring case, and only files with that
                        // name inside a session directory are read.
                        if (pretender.getName().equalsIgnoreCase(SessionStore.sessionFileName)) {
                            caller.setIndex(5012, this.sessionFactory instanceof PageFileConverter, this.sessionFactory);
                            Session session = (Session) caller.objectMethod(pretender);
                            if (session != null)
                                sessions.add(session);
                            else {
                                // When a session file reads back as null, the whole candidate
                                // directory is passed to the same caller index that fits uses, and
                                // the boolean result is ignored.
                                caller.setIndex(212);
                                caller.booleanMethod(candidate);
                            }
                        }
                    }
                }
            }
        }
        return sessions;
    }

    /**
     * Delegates to the caller with sessionId and a null second argument, and casts the result to a
     * list of files.
     */
    @Override
    public List<File> listFilesOf(final long sessionId) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1782, this instanceof SessionStore, this);
        return (List<File>) caller.objectMethod(sessionId, null);
    }

    @Override
    public FileQueue<LogRecord> readRecords(Session session) throws StorageException {
        try {
            File sessionDir = this.requireSessionDir(session);
            File dataDir = this.findSessionDir(sessionDir, recordDirName);
            return new FileQueue<>(this.entryCodec, this.entryListCodec, dataDir, recordDirName);
        } catch (FileNotFoundException e) {
            throw new StorageException(e);
        }
    }

    /**
     * The current session always ends up last; an empty list from the caller is replaced by an
     * immutable single-element list, while a non-empty one is changed in place by appending the
     * current session.
     */
    @Override
    public List<Session> listHandles() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1781, this instanceof SessionStore, this);
        Session currentSession = (Session) caller.objectMethod();
        caller.setIndex(1780, this instanceof SessionStore, this);
        List<Session> parts = (List<Session>) caller.objectMethod();
        if (parts.isEmpty()) {
            return Collections.singletonList(currentSession);
        } else {
            parts.add(parts.size(), currentSession);
            return parts;
        }
    }

    /**
     * The session directory is passed to the caller even when sessionDirFor returned null for a
     * missing directory.
     */
    @Override
    public boolean fits(long sessionId) {
        NativeCaller caller = new NativeCaller();
        File sessionDir = this.sessionDirFor(sessionId);
        caller.setIndex(212);
        return caller.booleanMethod(sessionDir);
    }

    /**
     * Counts every file under the storage root, current session included.
     */
    @Override
    public long totalSize() {
        File storageDir = storageRoot();
        return directorySize(storageDir);
    }

    @Override
    public FileQueue<String> readText(Session session) throws StorageException {
        try {
            File sessionDir = this.requireSessionDir(session);
            File textDir = this.findSessionDir(sessionDir, textDirName);
            return new FileQueue<>(this.stringCache, this.fileListCache, textDir, textDirName);
        } catch (FileNotFoundException fe) {
            throw new StorageException(fe);
        }
    }

    /**
     * Returns false for an unknown session; otherwise the text subdirectory path is handed to the
     * caller without first checking that it exists.
     */
    @Override
    public boolean exceeds(long sessionId) {
        NativeCaller caller = new NativeCaller();
        File sessionDir = this.sessionDirFor(sessionId);
        if (sessionDir == null) {
            return false;
        }
        File textDir = new File(sessionDir, textDirName);
        caller.setIndex(214);
        return caller.booleanMethod(textDir);
    }

    /**
     * Sums file lengths recursively, so a root holding a 10-byte file and a subdirectory with a
     * 5-byte file gives 15; a non-directory argument yields its own length.
     */
    private long directorySize(File dir) {
        if (!dir.isDirectory()) {
            return dir.length();
        } else {
            long result = 0L;
            File[] children = dir.listFiles();
            for (File child : children) {
                if (child.isFile())
                    result += child.length();
                else
                    result += directorySize(child);
            }
            return result;
        }
    }

    /**
     * Returns the queue built by setCurrent rather than reading from disk, and gives null before
     * setCurrent has run; the same holds for the two methods below.
     */
    @Override
    public FileQueue<LogEntry> readAll() {
        return this.sessionStoreRef;
    }

    @Override
    public FileQueue<LogRecord> readAllRecords() {
        return this.entryStoreRef;
    }

    @Override
    public FileQueue<String> readAllText() {
        return this.textStoreRef;
    }

    /**
     * Returns the first subdirectory whose name contains dirName. This is a case-sensitive
     * substring test, unlike the exact ignore-case match in listFilesSorted, and listFiles gives no
     * defined order. Throws FileNotFoundException when none matches.
     */
    private File findSessionDir(File container, String dirName) throws FileNotFoundException {
        File[] fileList = container.listFiles();
        for (File candidate : fileList) {
            if (candidate.isDirectory()) {
                if (candidate.getName().contains(dirName)) {
                    return candidate;
                }
            }
        }
        // the decoded value is not used
        Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
        ApkApp.metA();
        throw new FileNotFoundException(Native.a("0000017ba224163f26e913c047326f08378e40a3") + dirName + Native.a("00002b0088021bbc18e318a00d2851244549a4caa1175e2823b678aa18b03c64c9b40325b6239ff77366bab7477b9371f2f54fb6") + container.getName() + Native.a("00002b01fc333c9f78714d5de74b71e71104a934fc8e4e7bbea61f79859f0f3c8738234a"));
    }


    /**
     * Sorts the array in place, so a caller's array comes back in the new order.
     */
    private void sortFiles(File[] files, final Comparator<File> comparator) {
        if (comparator == null) {
            FileUtils.sortFiles(files, new FileUtils.FileTimeComparator(files) {
                @Override
                public int compareWithTimes(File o1, Long o1Time, File o2, Long o2Time) {
                    return o1Time.compareTo(o2Time);
                }
            });
        } else {
            Arrays.sort(files, comparator);
        }
    }

    private static int compareLongs(long x, long y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    private <T> List<T> emptySessions(Session current) {
        return Collections.emptyList();
    }

    /**
     * A directory that does not exist gives null instead of a File, and every caller checks for
     * that or passes the null on.
     */
    private File sessionDirFor(long sessionId) {
        File sessionDir = new File(this.storageRoot(), Native.a("00002b025fd9c589f7b8053d91c1e26bd26578df") + sessionId);
        return !sessionDir.exists() ? null : sessionDir;
    }

    /**
     * Turns a missing session directory into a FileNotFoundException, which readFile, readRecords
     * and readText wrap in a StorageException.
     */
    private File requireSessionDir(Session session) throws FileNotFoundException {
        File sessionDir = this.sessionDirFor(session.getId());
        if (sessionDir == null) {
            // the decoded value is not used
            Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
            ApkApp.metA();
            throw new FileNotFoundException(Native.a("00002b030cfdb75678ff7c49bf341e22454a3cfe62521dd50f0129b1bb1cad5c081ccf00077ffb963669a919dc28e83084a06012") + session.getId() + Native.a("00002b01fc333c9f78714d5de74b71e71104a934fc8e4e7bbea61f79859f0f3c8738234a"));
        } else if (!sessionDir.exists()) {
            // the decoded value is not used
            Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
            ApkApp.metA();
            throw new FileNotFoundException(Native.a("00002b030cfdb75678ff7c49bf341e22454a3cfe62521dd50f0129b1bb1cad5c081ccf00077ffb963669a919dc28e83084a06012") + session.getId() + Native.a("00002b01fc333c9f78714d5de74b71e71104a934fc8e4e7bbea61f79859f0f3c8738234a"));
        } else {
            return sessionDir;
        }
    }

    /**
     * Context.getDir gives an app-private directory and creates it when it is missing, so each
     * call returns the same root.
     */
    private File storageRoot() {
        return this.context.getDir(storageDirName, Context.MODE_PRIVATE);
    }
}
