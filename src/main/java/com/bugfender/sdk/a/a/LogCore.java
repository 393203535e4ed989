/*
 * Collects log lines, crash records and device attributes, turns them into entries or records, and
 * hands them as callables to the monitored executor k, which writes them to the file store o.
 * Until the startup job on the single scheduled thread j has fetched the remote config, saved the
 * session and finished its first prune and upload, callables are parked in list A. Flag x then
 * switches a(Callable) to direct submission. Network and store work (config fetch, uploads,
 * pruning, key/value writes) goes to the separate one-thread pool l, while j runs a 10-second
 * flush and prune job and a 5-minute config refresh. The remote config in v decides whether
 * uploads run, y can force them, and the stack walk in v() fills each entry's source location
 * unless z turns it off.
 */
package com.bugfender.sdk.a.a;

import com.bugfender.sdk.api.url.UrlBuilder;
import com.bugfender.sdk.cache.tasks.session.CleanupSessionsTask;
import com.bugfender.sdk.cache.tasks.session.FlushSessionTask;
import com.bugfender.sdk.cache.tasks.session.RestoreSessionTask;
import com.bugfender.sdk.cache.tasks.session.UploadSessionsTask;
import com.bugfender.sdk.cache.tasks.store.PutValueTask;
import com.bugfender.sdk.cache.tasks.store.RemoveAllTask;
import com.bugfender.sdk.cache.tasks.store.RemoveEntryTask;
import com.bugfender.sdk.internal.android.device.DeviceInfoProvider;
import com.bugfender.sdk.internal.core.error.types.NotFoundException;
import com.bugfender.sdk.internal.core.error.types.ServerError;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.remote.api.error.ApiException;
import com.bugfender.sdk.internal.crash.CrashReport;
import com.bugfender.sdk.internal.logs.util.UuidFactory;
import com.bugfender.sdk.logs.LogController;
import com.bugfender.sdk.model.Credentials;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.RemoteConfig;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.bugfender.sdk.sync.PendingFileProcessor;
import com.bugfender.sdk.sync.SaveLogTask;
import com.bugfender.sdk.sync.SendLogTask;
import com.bugfender.sdk.sync.TaskResult;
import com.bugfender.sdk.sync.batch.LogBatchImporter;
import com.bugfender.sdk.sync.entry.LogEntryFlusher;
import com.bugfender.sdk.sync.entry.LogEntrySaver;
import com.bugfender.sdk.sync.entry.LogQueueEmptyCheck;
import com.bugfender.sdk.timer.TaskScheduler;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.bugfender.sdk.a.c.MonitoredExecutor;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * Implements LogController by routing log() to the VERBOSE path and logEntry() to the
 * caller-located path. Every public logging method returns at once, because the writing happens
 * later on k.
 */
public class LogCore implements LogController {
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, the default limit held in B.
     */
    public static final long DEFAULT_SIZE = 5 * 1024 * 1024;
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the largest limit a(long) accepts.
     */
    private static final long MAX_SIZE = 50 * 1024 * 1024;

    private static final int f = 0;
    private static final int g_2 = 1;
    private static final int h = 2;

    /**
     * Key of the attribute built from r.getDeviceName(), recorded only at the end of a successful
     * startup.
     */
    public static final String DEVICE_NAME_KEY = Native.a("00000df9c82aaf8a4a29f3e645863c229d7ac710");
    /**
     * Key paired with r.getAppName() in the second attribute recorded after a successful startup.
     */
    public static final String c = Native.a("00000dfa8bd98db10ec25ecffb0f8514ea394dca");

    public static final String d_3 = Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
    /**
     * Written on thread j and read by caller threads, hence volatile.
     */
    private volatile boolean x = false;

    /**
     * Its a() is read before every upload and before each forced run of w(). No upload step runs
     * while it returns false.
     */
    private final com.bugfender.sdk.a.a.c.c.ConnectivityCheck q;
    /**
     * Shared by every save, flush, prune and upload task, whichever executor runs it.
     */
    private final FileStore o;
    /**
     * Config and attribute store, handed to the config fetch, the attribute write, the entry
     * removal and the purge task.
     */
    private final KeyValueStore<String> p;
    private final RemoteServiceProxy s;
    private final DeviceInfoProvider r;
    private final UrlBuilder t;
    private final MonitoredExecutor k;
    /**
     * One-thread pool for network and store tasks. Its tasks run strictly in submission order, so
     * waiting on one future also waits for everything queued on l before it.
     */
    private final ExecutorService l;
    private final ScheduledExecutorService j;
    /**
     * Timer used by the BackoffTask that startup hands off. Each scheduleAfter call hands it a new
     * DelegatingTask.
     */
    private final TaskScheduler m;

    /**
     * App id passed into the upload tasks and into field4 of every DeviceInfo.
     */
    private final String n;

    /**
     * Built at most once by b(), from the full text read out of o.
     */
    private CrashReport u;
    /**
     * Forces the periodic log fetch and upload even when v disables it.
     */
    private volatile boolean y = false;
    /**
     * When true, v() skips the stack walk and every entry keeps the fallback location.
     */
    private volatile boolean z = false;
    /**
     * Starts at DEFAULT_SIZE. a(long) clamps it, and r() reads it when it builds each prune task.
     */
    private long B = DEFAULT_SIZE;

    /**
     * Package prefix from g(). Frames whose class starts with it are skipped when the caller's
     * location is chosen.
     */
    private final String i;
    /**
     * Null until startup or j() assigns it. Readers either treat null as disabled or replace it
     * with RemoteConfig.EMPTY.
     */
    private volatile RemoteConfig v;
    /**
     * Session built in the constructor and saved by the startup job. e() reads it without waiting
     * for startup.
     */
    private Session w;
    /**
     * Copy-on-write lets q() iterate while other threads call add() without a
     * ConcurrentModificationException.
     */
    private final List<Callable<?>> A;

    /**
     * Stores the collaborators, builds the three executors, then builds the session and queues
     * startup. The executors must exist before b(deviceAppId), because startup submits work to j,
     * k and l.
     */
    public LogCore(String deviceAppId, FileStore pendingFileStorage, RemoteServiceProxy apiClient,
               KeyValueStore<String> configStore, com.bugfender.sdk.a.a.c.c.ConnectivityCheck connectivityMonitor,
               DeviceInfoProvider deviceMetadata, UrlBuilder consoleUrls) {
        n = deviceAppId;
        o = pendingFileStorage;
        p = configStore;
        q = connectivityMonitor;
        r = deviceMetadata;
        s = apiClient;
        t = consoleUrls;
        // This executor has a single thread, so startup and both periodic jobs run one at a time.
        // h() and j() never overlap each other or startup, and a slow run delays the next one.
        j = Executors.newSingleThreadScheduledExecutor();
        // The callback submits a level VERBOSE entry to the same executor, whatever the timeout flag
        // is.
        k = new MonitoredExecutor(
                (ThreadPoolExecutor) Executors.newFixedThreadPool(1), 5000, 20,
                new MonitoredExecutor.b() {
                    @Override
                    public void a(ThreadPoolExecutor executor, boolean timeout) {
                        // The entry is built with b(), so its location comes from a stack walk on
                        // the monitor's callback thread. It is submitted to the executor directly,
                        // bypassing A and the x check.
                        executor.submit(LogCore.this.a(LogCore.this.b(LogEntry.Level.VERBOSE,
                                Native.a("00002aee833acee6cb60a584156f2aee3e8c2ba2c39ab3f77ce5cd43503c939f4f177c8b"),
                                Native.a("00002aef29681eff020143725c4f41801a1bf064f9bb34d68f11fa03447b5f9d426c8911f7fe7350a7c7bbd63c4f9b11b7ecf7d5b26a4584a5f60c5c3540218a99090c707c1e26a59dc5e44b9f0f80ddedd7e52d8e9a5b072804b60b80a9396660497e04f568e263d11a706132857ac10a936daa0b0e30767aa1a7f29bf548643e20f438"))));
                    }
                });
        // A second single-thread pool, separate from k, so slow network tasks never hold up local
        // writes to o.
        l = Executors.newFixedThreadPool(1);
        m = new TaskScheduler();
        A = new CopyOnWriteArrayList<>();
        // Set before b(deviceAppId), so entries logged during startup already skip frames under
        // this prefix.
        i = g();
        // Called last because the runnable it schedules reads every field set above.
        b(deviceAppId);
    }

    /**
     * UUID.fromString throws if c() is not in UUID form, so r.getDeviceId() must return a valid UUID
     * string.
     */
    private Session a(String replay, long time) {
        // Every builder call copies one value from r at this moment. value5 is derived from the
        // device id through SessionIds.b.
        return new Session.LogRecordBuilder()
                .start(time)
                .credentials(new Credentials(new Token(replay), r.getManufacturer(), r.getModel()))
                .progress(r.getScreenDensity())
                .deviceInfo(u())
                .offset(r.getTotalMemory())
                .value2(r.getOsVersion())
                .count(r.getSdkLevel())
                .value1(r.getBrand())
                .time(r.getInstallTime())
                .value4(r.getTimeZone())
                .time2(r.getUpdateTime())
                .value3(r.getLanguage())
                .date(new Date())
                .value5(com.bugfender.sdk.a.a.c.SessionIds.b(UUID.fromString(c())).toString())
                .build();
    }

    /**
     * The scan starts at index 4 and returns the first frame whose class is outside the prefix i.
     * It returns null when i is null, the trace has four or fewer frames, or every frame matches.
     */
    private StackTraceElement a(StackTraceElement[] stackTrace) {
        // With four or fewer frames there is nothing past the skipped frames to look at.
        if (this.i == null || stackTrace.length <= 4) {
            return null;
        }
        // Example: in a ten-frame trace where frames 4 and 5 start with i and frame 6 does not,
        // frame 6 is returned.
        for (int i = 4; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            // startsWith also treats a class in any other package under the same two-segment
            // prefix as internal.
            if (!element.getClassName().startsWith(this.i)) {
                return element;
            }
        }
        return null;
    }

    /**
     * The stored record and the log line share one UUID. The record goes through a(Callable)
     * first, then a line at level CRASH is logged with kind as tag and the UUID as text.
     */
    private UUID a(String message, String title, String action, String kind) {
        // The id comes from UuidFactory.fromSeed seeded with the device id from c().
        UUID uuid = UuidFactory.fromSeed(c());
        LogRecord record = LogRecord.builder()
                .withUuid(uuid)
                .withMessage(message)
                .withSource(title)
                .withTag(action)
                .build();
        // Both this call and the CRASH line go through a(Callable), so they keep this order
        // whether they are parked in A or submitted to k.
        a(new LogEntrySaver(o, record));
        a(LogEntry.Level.CRASH, kind, uuid.toString());
        return uuid;
    }

    private Callable<Boolean> a(LogEntry entry) {
        // Only wraps the entry. Nothing is written to o until k runs the callable.
        return new RestoreSessionTask(o, entry);
    }

    private void a(LogEntry.Level level, String tag, String fmt) {
        // The entry is built on the caller's thread, so its thread name, id and stack location
        // belong to the caller. Only the write is deferred.
        a(a(b(level, tag, fmt)));
    }

    /**
     * This is the first job on j. Since j is single-threaded, the periodic jobs scheduled inside
     * it cannot start until this runnable returns.
     */
    private void a(final Session session) {
        j.execute(new Runnable() {
            @Override
            public void run() {
                NativeCaller nativecaller = new NativeCaller();
                // Waits up to 60 seconds and falls back to the default on failure
                try {
                    // k() submits the config fetch to l, which is otherwise idle at startup.
                    Future<RemoteConfig> future = k();
                    // l has one thread, so this wait also covers any task queued on l before the
                    // fetch.
                    v = future.get(60L, TimeUnit.SECONDS);
                } catch (TimeoutException | InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                    // EMPTY leaves v non-null, so the v.getLimit() and v.isEnabled() calls below
                    // cannot fail on a null v.
                    v = RemoteConfig.EMPTY;
                }
                boolean success;
                try {
                    // This blocks thread j with no timeout until k has stored the session. The
                    // periodic jobs are scheduled only if it returns true.
                    success = b(session).get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                    success = false;
                }
                // 20191217 is the same number u() sends as a string. The branch runs only when the
                // config's limit is greater.
                int version = v.getLimit();
                Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
                if (20191217 < version) {
                    Native.a("00000df8c6d04c2b03920fac77fc1435d37090907ed38603d2077beb9f8489a2d6a87730902eaa59594e1369d49eebd202e1adcb59c95f7c26c074136b89052a79b4264f7a204a04172d8350a4e956d324238c9d");
                    ApkApp.metA();
                }
                if (success) {
                    // Runs once before the periodic tasks are scheduled
                    try {
                        // Both futures run on l, and waiting on each in turn keeps the first prune
                        // ahead of the first upload.
                        r().get();
                        if (q.a() && v.isEnabled()) {
                            l().get();
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        // A failure here is only printed. Startup still goes on to schedule the
                        // periodic work and set x.
                        e.printStackTrace();
                    }
                    nativecaller.setIndex(4128, m instanceof TaskScheduler, m);
                    // The BackoffTask holds the upload cycle. Its scheduleAfter wraps the task in
                    // a DelegatingTask and hands it, with the interval it receives, to m, so the
                    // cycle repeats at the intervals m asks for.
                    nativecaller.voidMethod(TaskScheduler.timeout, new TaskScheduler.BackoffTask() {

                        // A ServerError result resets the config to RemoteConfig.EMPTY. A
                        // NotFoundException result throws ApiException, which leaves attempt() at
                        // once and skips the remaining steps of that run.
                        private void a(TaskResult<?> result) throws ApiException {
                            if (result.getError() instanceof ServerError) {
                                LogCore.this.v = RemoteConfig.EMPTY;
                            } else if (result.getError() instanceof NotFoundException) {
                                throw new ApiException();
                            }
                        }

                        @Override
                        public void attempt() throws ApiException, InterruptedException, ExecutionException {
                            NativeCaller nativecaller = new NativeCaller();
                            // A null v counts as disabled.
                            boolean enabled = LogCore.this.v != null && LogCore.this.v.isEnabled();
                            boolean connected = LogCore.this.q.a();
                            // Logs are fetched and uploaded only when connected and either the
                            // config enables it or y forces it. The startup upload checks only the
                            // config.
                            if (connected && enabled || connected && LogCore.this.y) {
                                // Pending sessions are uploaded first. l() then runs the cleanup
                                // task, which holds its own import.
                                TaskResult<?> fetchRetry = LogCore.this.n().get();
                                a(fetchRetry);
                                TaskResult<?> logUpload = LogCore.this.l().get();
                                a(logUpload);
                            }
                            if (connected) {
                                // Entries are flushed on every connected run, whatever the config
                                // says.
                                TaskResult<?> events = LogCore.this.m().get();
                                a(events);

                                TaskResult<Integer> counts = LogCore.this.o().get();
                                nativecaller.setIndex(4333, counts instanceof TaskResult, counts);
                                // When the count is above zero, a second upload runs at once, and
                                // its result is not passed to a(result).
                                if (((Integer) nativecaller.objectMethod()).intValue() > 0) {
                                    LogCore.this.l().get();
                                }
                                // counts is checked after the extra upload, so a NotFoundException
                                // in it still ends the run before p().
                                a(counts);
                                // The purge runs last, only when every earlier step returned
                                // without a NotFoundException.
                                TaskResult<?> info = LogCore.this.p().get();
                                a(info);
                            }
                        }

                        @Override
                        protected void scheduleAfter(long interval) {
                            NativeCaller nativecaller = new NativeCaller();
                            nativecaller.setIndex(4127, LogCore.this.m instanceof TaskScheduler, LogCore.this.m);
                            nativecaller.voidMethod();
                            // The wrapper holds this same BackoffTask, so the next run shares its
                            // state and logic.
                            TaskScheduler.DelegatingTask delegate = new TaskScheduler.DelegatingTask(this);
                            nativecaller.setIndex(4128, LogCore.this.m instanceof TaskScheduler, LogCore.this.m);
                            nativecaller.voidMethod(interval, delegate);
                        }
                    });
                    // Fixed delay: the first run starts after 5 seconds, then each run starts 10
                    // seconds after the previous one ends.
                    j.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            // h() flushes A, queues the save and compact tasks on k, and queues a
                            // prune on l.
                            h();
                        }
                    }, 5L, 10L, TimeUnit.SECONDS);
                    // The first refresh runs at once and then every five minutes. j() only submits
                    // to l and returns, so these runs never hold j for long.
                    j.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            j();
                        }
                    }, 0L, 5L, TimeUnit.MINUTES);
                    // These two attributes go out only on a successful startup. A failed startup
                    // never records them.
                    KeyValue<?> primary = new KeyValue<>(DEVICE_NAME_KEY, r.getDeviceName());
                    nativecaller.setIndex(965, LogCore.this instanceof LogCore, LogCore.this);
                    nativecaller.voidMethod(primary);
                    KeyValue<?> secondary = new KeyValue<>(c, r.getAppName());
                    nativecaller.setIndex(965, LogCore.this instanceof LogCore, LogCore.this);
                    nativecaller.voidMethod(secondary);
                    // x is set only after the first prune, upload and scheduling are done.
                    // Callables arriving during startup stay in A until the next a(Callable) or
                    // the next h() run flushes them.
                    x = true;
                } else {
                    // x stays false here, so every later callable goes to A and is subject to its
                    // 500-entry cap.
                    x = false;
                    Native.a("00000dfb25bf76b099b5458e80832ef1cab266b469d176a59ca09a8bb71d58bc20099bd9d20931f97e2257e8f8e4dfbdb92e0e86");
                    ApkApp.metA();
                }
            }
        });
    }

    /**
     * Until startup succeeds, work is parked in A. Once x is true, anything parked is submitted
     * before the new callable, so k receives them in arrival order.
     */
    private void a(Callable<?> callable) {
        // x is volatile, so a caller sees the switch as soon as startup sets it.
        if (x) {
            if(A.size() > 0) {
                q();
            }

            // The Future from k.a is ignored, so a callable that fails is never reported back to
            // whoever logged.
            k.a(callable);
        } else {
            // A parked callable is neither run nor dropped until q() runs or the overflow clear
            // below empties A.
            A.add(callable);
            // When the buffer passes 500 entries it is emptied completely, so the 501st add
            // discards all 501 callables, not just the oldest.
            if(A.size() > 500) {
                A.clear();
            }
        }
    }

    /**
     * meta.get(2) always holds a numeric string from v(), so Integer.valueOf does not fail here.
     */
    private LogEntry b(LogEntry.Level level, String tag, String text) {
        // Keys: 0 is class and method, 1 is file name, 2 is line number as a string.
        Map<Integer, String> meta = v();
        // One Date feeds both the date and the millisecond field, so the two always agree.
        Date timestamp = new Date(System.currentTimeMillis());
        // Read here on the logging thread. The numeric thread id goes into the priority field
        // below.
        String tname = Thread.currentThread().getName();
        String tid = String.valueOf(Thread.currentThread().getId());
        return new LogEntry.Builder()
                .withTag(tag)
                .withMessage(text)
                .withDeviceId(meta.get(0))
                .withDate(timestamp)
                .withTimestampMillis(timestamp.getTime())
                .withSessionId(meta.get(1))
                .withDebugLevel(level.ordinal())
                .withSize(Integer.valueOf(meta.get(2)).intValue())
                .withThread(tname)
                .withPriority(tid)
                .build();
    }

    private Future<Boolean> b(Session session) {
        SaveLogTask enqueueTask = new SaveLogTask(o, session);
        // Submitted straight to k, bypassing A, so the session is saved even though x is still
        // false during startup.
        return k.a(enqueueTask);
    }

    /**
     * w is set before startup is scheduled, so e() can read the session right away.
     */
    private void b(String appId) {
        w = a(appId, System.currentTimeMillis());
        a(w);
    }

    /**
     * This keeps at most the first two package segments, split on the literal delimiter, so a
     * four-segment package yields its first two joined by the delimiter. It returns null when the
     * class has no Package, which turns off the search in a(StackTraceElement[]).
     */
    private String g() {
        if (getClass().getPackage() != null) {
            String str = getClass().getPackage().getName();
            String delimiter = Native.a("000001b9b5a5b4750c1934429d1b57e6b8acd2eb");
            // Pattern.quote keeps split from reading the delimiter as a regular expression.
            String[] parts = str.split(Pattern.quote(delimiter));
            if (parts.length > 1) {
                return parts[0] + delimiter + parts[1];
            } else {
                return parts[0];
            }
        }
        return null;
    }

    /**
     * A is flushed first so buffered entries reach k ahead of the save and compact tasks. Pruning
     * then runs on l.
     */
    private void h() {
        if(A.size() > 0) {
            q();
        }
        // Queued on k after the flush of A, so buffered entries are written before the session
        // save and the queue check.
        i();
        r();
    }

    private void i() {
        // t() is queued before s(), and k's single thread runs the session flush before the queue
        // check.
        t();
        s();
    }

    /**
     * On failure the last config is kept, and RemoteConfig.EMPTY is installed only when none has
     * been set.
     */
    private void j() {
        // u() is built on j now, so the request carries the device values of this moment.
        l.submit(new com.bugfender.sdk.a.a.j.a.ConfigRequest(s, u(), p, new ResultCallback() {
            public void a(RemoteConfig result) {
                NativeCaller nativecaller = new NativeCaller();
                // The fetched config passes through a new Builder before v is replaced. v is only
                // written when a result arrives.
                RemoteConfig.Builder builder = new RemoteConfig.Builder(result);
                nativecaller.setIndex(5266, builder instanceof RemoteConfig.Builder, builder);
                LogCore.this.v = (RemoteConfig) nativecaller.objectMethod();
            }

            @Override
            public void a(Object result) {
                NativeCaller nativecaller = new NativeCaller();
                // The cast throws ClassCastException if the request ever passes a result that is
                // not a RemoteConfig.
                RemoteConfig config = (RemoteConfig) result;
                nativecaller.setIndex(3903, this instanceof ResultCallback, this);
                nativecaller.voidMethod(config);
            }

            @Override
            public void a(Throwable caught) {
                if (LogCore.this.v == null) {
                    LogCore.this.v = RemoteConfig.EMPTY;
                }
            }
        }));
    }

    private Future<RemoteConfig> k() {
        // Gets the stored config store p, device info and the proxy. The caller waits on the
        // future at most 60 seconds.
        SendLogTask fetchTask = new SendLogTask(s, u(), p);
        return l.submit(fetchTask);
    }

    /**
     * The current v reference is passed, so a later reassignment of v does not reach a task
     * already created.
     */
    private Future<TaskResult<Boolean>> l() {
        LogBatchImporter task = new LogBatchImporter(o, s, n, r, v);
        // The importer is passed to CleanupSessionsTask, not submitted, so that task decides
        // whether and when it runs.
        CleanupSessionsTask sessionTask = new CleanupSessionsTask(s, o, n, task);
        return l.submit(sessionTask);
    }

    private Future<TaskResult<Boolean>> m() {
        // Sends pending entries from o. Its Boolean result is checked for errors by the periodic
        // task.
        LogEntryFlusher deliverTask = new LogEntryFlusher(o, s, n);
        return l.submit(deliverTask);
    }

    private Future<TaskResult<Boolean>> n() {
        // Uploads stored sessions. It runs before the cleanup and import in each enabled periodic
        // run.
        UploadSessionsTask batchTask = new UploadSessionsTask(o, s);
        return l.submit(batchTask);
    }

    private Future<TaskResult<Integer>> o() {
        // A separate importer whose Integer count decides whether the periodic task runs a second
        // l() upload.
        LogBatchImporter pushTask = new LogBatchImporter(o, s, n, r, v);
        return l.submit(pushTask);
    }

    private Future<TaskResult<Boolean>> p() {
        // Uses the store p and fresh device info from u(). The periodic task runs it last.
        RemoveAllTask purgeTask = new RemoveAllTask(s, p, u());
        return l.submit(purgeTask);
    }

    private void q() {
        // The loop walks a snapshot of A, and clear() afterwards empties whatever A holds at that
        // point.
        for(Callable<?> callable : A) {
            k.a(callable);
        }
        A.clear();
    }

    /**
     * B is read when the task is built, so a(long) affects only later prunes.
     */
    private Future<Boolean> r() {
        PendingFileProcessor pruneTask = new PendingFileProcessor(o, B);
        return l.submit(pruneTask);
    }

    private void s() {
        // Runs on k, after any entries queued there before it.
        LogQueueEmptyCheck compactTask = new LogQueueEmptyCheck(o);
        k.a(compactTask);
    }

    private void t() {
        // Runs on k, so it is ordered with the entries and records already queued there.
        FlushSessionTask saveTask = new FlushSessionTask(o);
        k.a(saveTask);
    }

    /**
     * Built fresh on each call, so values such as language and time zone are read from r again
     * every time.
     */
    private DeviceInfo u() {
        return new DeviceInfo.DeviceInfoBuilder()
                .field1(r.getDeviceId())
                .field2(r.getPackageName())
                .field3(r.getAppVersionName())
                .field5(r.getBrand())
                .field6(r.getManufacturer())
                .field7(r.getModel())
                .field8(r.getOsVersion())
                .field9(r.getLanguage())
                .field10(r.getTimeZone())
                .tablet(r.isTablet())
                .screenWidth(r.getScreenWidth())
                .field4(n)
                .field11(String.valueOf(20191217))
                .screenHeight(r.getScreenHeight()).build();
    }

    /**
     * The defaults are the fallback text for location and file and "0" for the line. When z is set
     * through b(boolean), the stack walk is skipped and these defaults are kept.
     */
    private Map<Integer, String> v() {
        Map<Integer, String> result = new HashMap<>(3);
        String fallback = Native.a("0000007397129d799cb8d56b03ae066683257743");
        result.put(0, fallback);
        result.put(1, fallback);
        result.put(2, String.valueOf(0));

        if (!z) {
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            StackTraceElement preferred = a(stack);
            // The fallback to frame 6 and the four-frame skip in a(StackTraceElement[]) both
            // depend on the fixed call depth from a public logging method through a(Level, ...) and
            // b(...) into here. Adding or removing a method on that path changes which caller gets
            // recorded.
            if (preferred != null || stack.length > 6) {
                // Example: with no frame outside i, a ten-frame trace uses frame 6, while a trace
                // of six frames or fewer keeps the defaults.
                StackTraceElement element = preferred != null ? preferred : stack[6];
                // getFileName() returns null when the frame has no file information, and that null
                // becomes the value of key 1.
                String fileName = element.getFileName();

                result.put(0, element.getClassName() + Native.a("000001b9b5a5b4750c1934429d1b57e6b8acd2eb") + element.getMethodName());
                result.put(1, fileName);
                // getLineNumber() is negative when the line is unknown, for example -1, and that
                // string still parses in b().
                result.put(2, String.valueOf(element.getLineNumber()));
            }
        }
        return result;
    }

    /**
     * v is replaced with a copy whose a flag is true. If startup has finished, this also queues
     * save and compact tasks and submits n(), m() and o() without waiting on their futures.
     */
    private void w() {
        v = (new RemoteConfig.Builder(v)).setEnabled(true).build();
        if(x) {
            i();
            n();
            m();
            o();
        }
    }

    /**
     * Acts only when q reports a connection. Otherwise neither v nor any task is touched, and y is
     * not consulted.
     */
    public void a() {
        if(q.a()) {
            w();
        }
    }

    /**
     * The entry is built from caller-supplied location instead of walking the stack, so z has no
     * effect here.
     */
    public void a(int line, String className, String method, LogEntry.Level level, String value, String title) {
        // Each builder step goes through NativeCaller, and builder is replaced by the object each
        // step returns.
        NativeCaller nativecaller = new NativeCaller();
        String threadName = Thread.currentThread().getName();
        String threadId = String.valueOf(Thread.currentThread().getId());
        LogEntry.Builder builder = new LogEntry.Builder();
        nativecaller.setIndex(108, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(value);
        nativecaller.setIndex(117, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(title);
        nativecaller.setIndex(116, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(className);
        // Unlike b(), the date and the millisecond value come from two separate clock reads, so
        // they can differ by a few milliseconds.
        Date date = new Date();
        nativecaller.setIndex(113, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(date);
        long currentTimeMillis = System.currentTimeMillis();
        nativecaller.setIndex(115, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(currentTimeMillis);
        nativecaller.setIndex(111, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(method);
        int levelValue = level.ordinal();
        nativecaller.setIndex(112, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(levelValue);
        nativecaller.setIndex(107, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(line);
        nativecaller.setIndex(114, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(threadId);
        nativecaller.setIndex(110, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(threadName);
        nativecaller.setIndex(109, builder instanceof LogEntry.Builder, builder);
        // Goes through the same RestoreSessionTask and a(Callable) path as other entries, so it
        // stays parked in A until startup succeeds.
        a(a((LogEntry) nativecaller.objectMethod()));
    }

    /**
     * Sets the storage limit, in bytes.
     *
     * Values that are not positive or exceed 50 MB fall back to 50 MB.
     *
     * @param size limit in bytes
     */
    public void a(long size) {
        // Example: a(1_048_576) keeps 1,048,576, while a(-1) and a(62,914,560) both set
        // 52,428,800. DEFAULT_SIZE is never used as the fallback.
        B = (size <= 0 || size > MAX_SIZE) ? MAX_SIZE : size;
    }

    /**
     * Writes the attribute on l and logs a VERBOSE line about it through k. The two go to
     * different executors, so their relative order is not fixed.
     */
    public <T> void a(KeyValue<T> attribute) {
        NativeCaller nativecaller = new NativeCaller();
        l.submit(new PutValueTask<>(p, attribute));

        String prefix = Native.a("00000dfce2dcd58a8cb93d8824be553e3605211f1476313e22301c3660b5995bb98bc02c");
        nativecaller.setIndex(3072, attribute instanceof KeyValue, attribute);
        String key = (String) nativecaller.objectMethod();
        String separator = Native.a("00000dfd41fcdc53471bcddd53396c4269ba6834");
        nativecaller.setIndex(3073, attribute instanceof KeyValue, attribute);
        // The text is built from a fixed prefix, the attribute's key, a separator, its value and a
        // fixed suffix, in that order.
        String newUser = prefix + key + separator + nativecaller.objectMethod()
                + Native.a("0000046950f9d13a735e872d1c1da55415046fe4");

        Date timestamp = new Date();
        LogEntry.Builder builder = new LogEntry.Builder();
        String tag = Native.a("00000dfe0460bd78672ae90cd8d9ed6db0c6b2c3");
        nativecaller.setIndex(108, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(tag);
        nativecaller.setIndex(117, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(newUser);
        // Compared with a(int, ...), the same fallback text fills the two slots that get className
        // and method there, and the line slot gets 0 below, since nothing here walks the stack.
        String fallback = Native.a("0000007397129d799cb8d56b03ae066683257743");
        nativecaller.setIndex(116, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(fallback);
        nativecaller.setIndex(113, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(timestamp);
        long time = timestamp.getTime();
        nativecaller.setIndex(115, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(time);
        nativecaller.setIndex(111, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(fallback);
        int levelValue = LogEntry.Level.VERBOSE.ordinal();
        nativecaller.setIndex(112, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(levelValue);
        nativecaller.setIndex(107, builder instanceof LogEntry.Builder, builder);
        builder = (LogEntry.Builder) nativecaller.objectMethod(0);
        nativecaller.setIndex(109, builder instanceof LogEntry.Builder, builder);
        // Queued through a(Callable), so during startup this line waits in A while the store write
        // may already have run on l.
        a(a((LogEntry) nativecaller.objectMethod()));
    }

    public void a(String data) {
        // Queued on l behind any upload or fetch already waiting there. The returned Future is
        // ignored.
        RemoveEntryTask saveTask = new RemoveEntryTask(p, s, u(), data);
        l.submit(saveTask);
    }

    public void a(String tag, String fmt) {
        // Uses the stack-walk path, so the recorded location is found by v() and not passed in.
        a(LogEntry.Level.WARNING, tag, fmt);
    }

    /**
     * y also lets the periodic upload run when the config disables it. Turning it on while
     * connected runs w() at once.
     */
    public void a(boolean enabled) {
        // y is volatile, and the periodic task reads it on every run.
        y = enabled;
        if(enabled && q.a()) {
            w();
        }
    }

    /**
     * u is checked and set only on thread j, so it is built at most once even if b() is called
     * from several threads.
     */
    public void b() {
        j.submit(new Runnable() {
            @Override
            public void run() {
                NativeCaller nativecaller = new NativeCaller();
                if(u == null) {
                    // Reads the whole text held in o, on thread j, so it is ordered after any
                    // startup or periodic job already queued there.
                    FileQueue<String> contents = o.readAllText();
                    nativecaller.setIndex(2062);
                    u = (CrashReport) nativecaller.objectMethod(contents);
                }
            }
        });
    }

    public void b(String tag, String fmt) {
        a(LogEntry.Level.ERROR, tag, fmt);
    }

    public void b(boolean skip) {
        // Takes effect on the next entry built by b(). The explicit-location path ignores it.
        z = skip;
    }

    public String c() {
        // Read fresh from r on every call. The session builder and the crash record path both
        // depend on it.
        return r.getDeviceId();
    }

    public void c(String tag, String fmt) {
        a(LogEntry.Level.VERBOSE, tag, fmt);
    }

    @Override
    public void log(String tag, String message) {
        // Always logs at VERBOSE.
        c(tag, message);
    }

    @Override
    public void logEntry(int line, String method, String file, LogEntry.Level level, String tag, String message) {
        // Arguments pass by position, so the second one fills a(int, ...)'s className parameter
        // and the third fills its method parameter.
        a(line, method, file, level, tag, message);
    }

    public URL d() {
        NativeCaller nativecaller = new NativeCaller();
        // The string obtained through NativeCaller on this is passed to t, which builds the
        // returned URL.
        nativecaller.setIndex(973, this instanceof LogCore, this);
        String sessionId = (String) nativecaller.objectMethod();
        nativecaller.setIndex(2314, t instanceof UrlBuilder, t);
        return (URL) nativecaller.objectMethod(sessionId);
    }

    public void d(String tag, String fmt) {
        a(LogEntry.Level.DEBUG, tag, fmt);
    }

    public String e() {
        NativeCaller nativecaller = new NativeCaller();
        // w is read once into a local, so the null check and the later use see the same reference.
        Session session = w;
        if (session == null) {
            return null;
        }
        nativecaller.setIndex(1754, session instanceof Session, session);
        return (String) nativecaller.objectMethod();
    }

    public void e(String tag, String fmt) {
        a(LogEntry.Level.INFO, tag, fmt);
    }

    public URL f() {
        NativeCaller nativecaller = new NativeCaller();
        nativecaller.setIndex(984, this instanceof LogCore, this);
        String appId = (String) nativecaller.objectMethod();
        // A null id returns null without calling t.
        if(appId != null) {
            nativecaller.setIndex(2315, t instanceof UrlBuilder, t);
            return (URL) nativecaller.objectMethod(appId);
        }
        return null;
    }

    public void f(String tag, String fmt) {
        a(LogEntry.Level.CRASH, tag, fmt);
    }

    public UUID g(String message, String title) {
        // The tag is null here, while i() passes a fixed tag. Both use the same kind string.
        return a(message, title, null, Native.a("00000dff82be1cf01126f57b7afa348008a8a48f"));
    }

    public URL h(String message, String title) {
        NativeCaller nativecaller = new NativeCaller();
        nativecaller.setIndex(969, this instanceof LogCore, this);
        String id = ((UUID) nativecaller.objectMethod(message, title)).toString();
        nativecaller.setIndex(2316, t instanceof UrlBuilder, t);
        return (URL) nativecaller.objectMethod(id);
    }

    public UUID i(String message, String title) {
        return a(message, title, Native.a("00000e00ced9f7dd8f069db6436e5292fd528b7e"), Native.a("00000dff82be1cf01126f57b7afa348008a8a48f"));
    }

    public URL j(String message, String title) {
        NativeCaller nativecaller = new NativeCaller();
        nativecaller.setIndex(966, this instanceof LogCore, this);
        // The UUID obtained through NativeCaller from message and title becomes the id passed to
        // t.
        String id = ((UUID) nativecaller.objectMethod(message, title)).toString();
        nativecaller.setIndex(2316, t instanceof UrlBuilder, t);
        return (URL) nativecaller.objectMethod(id);
    }

    public URL k(String message, String title) {
        NativeCaller nativecaller = new NativeCaller();
        // Unlike h() and j(), the record is stored by calling a(...) directly, and its UUID
        // becomes the URL id.
        String id = a(message, title, Native.a("00000e012adf9bc241481d34dc86cbcf783f2662"),
                Native.a("00000dff82be1cf01126f57b7afa348008a8a48f")).toString();
        nativecaller.setIndex(2316, t instanceof UrlBuilder, t);
        return (URL) nativecaller.objectMethod(id);
    }
}
