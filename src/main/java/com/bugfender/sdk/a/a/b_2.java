package com.bugfender.sdk.a.a;

import com.bugfender.sdk.a.a.b.b.c;
import com.bugfender.sdk.internal.logs.util.e;
import com.bugfender.sdk.model.d;
import com.bugfender.sdk.model.f;
import com.bugfender.sdk.model.g;
import com.bugfender.sdk.model.h;
import com.bugfender.sdk.sync.d_2;
import com.bugfender.sdk.a.c.c_2;
import com.bugfender.sdk.internal.crash.b;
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

public class b_2 {
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, the default limit held in B.
     */
    public static final long a = 5 * 1024 * 1024;
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the largest limit a(long) accepts.
     */
    private static final long e_2 = 50 * 1024 * 1024;

    private static final int f = 0;
    private static final int g_2 = 1;
    private static final int h = 2;

    public static final String b_3 = Native.a("00000df9c82aaf8a4a29f3e645863c229d7ac710");
    public static final String c = Native.a("00000dfa8bd98db10ec25ecffb0f8514ea394dca");

    public static final String d_3 = Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
    /**
     * Written on thread j and read by caller threads, hence volatile.
     */
    private volatile boolean x = false;

    private final com.bugfender.sdk.a.a.c.c.a_2 q;
    private final com.bugfender.sdk.a.a.h.b o;
    private final com.bugfender.sdk.a.a.e.a_2<String> p;
    private final com.bugfender.sdk.a.a.g.a_2 s;
    private final com.bugfender.sdk.a.a.c.a.a_2 r;
    private final com.bugfender.sdk.a.c.c.a_2 t;
    private final c_2 k;
    private final ExecutorService l;
    private final ScheduledExecutorService j;
    private final com.bugfender.sdk.a.a.k.a_2 m;

    private final String n;

    private b u;
    private volatile boolean y = false;
    private volatile boolean z = false;
    private long B = a;

    private final String i;
    /**
     * Null until startup or j() assigns it. Readers either treat null as disabled or replace it
     * with d.a.
     */
    private volatile d v;
    private h w;
    /**
     * Copy-on-write lets q() iterate while other threads call add() without a
     * ConcurrentModificationException.
     */
    private final List<Callable<?>> A;

    public b_2(String deviceAppId, com.bugfender.sdk.a.a.h.b pendingFileStorage, com.bugfender.sdk.a.a.g.a_2 apiClient,
               com.bugfender.sdk.a.a.e.a_2<String> configStore, com.bugfender.sdk.a.a.c.c.a_2 connectivityMonitor,
               com.bugfender.sdk.a.a.c.a.a_2 deviceMetadata, com.bugfender.sdk.a.c.c.a_2 consoleUrls) {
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
        // The callback submits a level g.b.a entry to the same executor, whatever the timeout flag
        // is.
        k = new c_2(
                (ThreadPoolExecutor) Executors.newFixedThreadPool(1), 5000, 20,
                new c_2.b() {
                    @Override
                    public void a(ThreadPoolExecutor executor, boolean timeout) {
                        executor.submit(b_2.this.a(b_2.this.b(g.b.a,
                                Native.a("00002aee833acee6cb60a584156f2aee3e8c2ba2c39ab3f77ce5cd43503c939f4f177c8b"),
                                Native.a("00002aef29681eff020143725c4f41801a1bf064f9bb34d68f11fa03447b5f9d426c8911f7fe7350a7c7bbd63c4f9b11b7ecf7d5b26a4584a5f60c5c3540218a99090c707c1e26a59dc5e44b9f0f80ddedd7e52d8e9a5b072804b60b80a9396660497e04f568e263d11a706132857ac10a936daa0b0e30767aa1a7f29bf548643e20f438"))));
                    }
                });
        l = Executors.newFixedThreadPool(1);
        m = new com.bugfender.sdk.a.a.k.a_2();
        A = new CopyOnWriteArrayList<>();
        i = g();
        // Called last because the runnable it schedules reads every field set above.
        b(deviceAppId);
    }

    /**
     * UUID.fromString throws if c() is not in UUID form, so r.f() must return a valid UUID string.
     */
    private h a(String replay, long time) {
        return new h.a_2()
                .d(time)
                .a(new com.bugfender.sdk.a.a.f.b(new com.bugfender.sdk.a.a.f.a_2(replay), r.b(), r.c()))
                .a(r.e())
                .a(u())
                .a(r.m())
                .b(r.j())
                .a(r.k())
                .a(r.q())
                .c(r.n())
                .d(r.p())
                .b(r.o())
                .c(r.l())
                .a(new Date())
                .e(com.bugfender.sdk.a.a.c.d.b(UUID.fromString(c())).toString())
                .a();
    }

    /**
     * The scan starts at index 4 and returns the first frame whose class is outside the prefix i.
     * It returns null when i is null, the trace has four or fewer frames, or every frame matches.
     */
    private StackTraceElement a(StackTraceElement[] stackTrace) {
        if (this.i == null || stackTrace.length <= 4) {
            return null;
        }
        for (int i = 4; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            if (!element.getClassName().startsWith(this.i)) {
                return element;
            }
        }
        return null;
    }

    /**
     * The stored record and the log line share one UUID. The record goes through a(Callable)
     * first, then a line at level g.b.f is logged with kind as tag and the UUID as text.
     */
    private UUID a(String message, String title, String action, String kind) {
        UUID uuid = e.a(c());
        com.bugfender.sdk.a.a.f.e record = com.bugfender.sdk.a.a.f.e.a()
                .a(uuid)
                .b(message)
                .c(title)
                .a(action)
                .a();
        a(new com.bugfender.sdk.a.a.j.a.b.a_2(o, record));
        a(g.b.f, kind, uuid.toString());
        return uuid;
    }

    private Callable<Boolean> a(g entry) {
        return new com.bugfender.sdk.a.a.j.a.d.a_2(o, entry);
    }

    private void a(g.b level, String tag, String fmt) {
        a(a(b(level, tag, fmt)));
    }

    private void a(final h session) {
        j.execute(new Runnable() {
            @Override
            public void run() {
                NativeCaller nativecaller = new NativeCaller();
                // Waits up to 60 seconds and falls back to the default on failure
                try {
                    Future<d> future = k();
                    // l has one thread, so this wait also covers any task queued on l before the
                    // fetch.
                    v = future.get(60L, TimeUnit.SECONDS);
                } catch (TimeoutException | InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                    v = d.a;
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
                // config's c() is greater.
                int version = v.c();
                Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
                if (20191217 < version) {
                    Native.a("00000df8c6d04c2b03920fac77fc1435d37090907ed38603d2077beb9f8489a2d6a87730902eaa59594e1369d49eebd202e1adcb59c95f7c26c074136b89052a79b4264f7a204a04172d8350a4e956d324238c9d");
                    ApkApp.metA();
                }
                if (success) {
                    // Runs once before the periodic tasks are scheduled
                    try {
                        r().get();
                        if (q.a() && v.a()) {
                            l().get();
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                    }
                    nativecaller.setIndex(4128, m instanceof com.bugfender.sdk.a.a.k.a_2, m);
                    nativecaller.voidMethod(com.bugfender.sdk.a.a.k.a_2.a, new com.bugfender.sdk.a.a.k.a_2.b() {

                        // A c result resets the config to d.a. A b.b.d result throws a_2, which
                        // leaves a() at once and skips the remaining steps of that run.
                        private void a(com.bugfender.sdk.a.a.j.a.e<?> result) throws com.bugfender.sdk.a.a.g.b.a.a_2 {
                            if (result.b() instanceof c) {
                                b_2.this.v = d.a;
                            } else if (result.b() instanceof com.bugfender.sdk.a.a.b.b.d) {
                                throw new com.bugfender.sdk.a.a.g.b.a.a_2();
                            }
                        }

                        @Override
                        public void a() throws com.bugfender.sdk.a.a.g.b.a.a_2, InterruptedException, ExecutionException {
                            NativeCaller nativecaller = new NativeCaller();
                            boolean enabled = b_2.this.v != null && b_2.this.v.a();
                            boolean connected = b_2.this.q.a();
                            // Logs are fetched and uploaded only when connected and either the
                            // config enables it or y forces it. The startup upload checks only the
                            // config.
                            if (connected && enabled || connected && b_2.this.y) {
                                com.bugfender.sdk.a.a.j.a.e<?> fetchRetry = b_2.this.n().get();
                                a(fetchRetry);
                                com.bugfender.sdk.a.a.j.a.e<?> logUpload = b_2.this.l().get();
                                a(logUpload);
                            }
                            if (connected) {
                                com.bugfender.sdk.a.a.j.a.e<?> events = b_2.this.m().get();
                                a(events);

                                com.bugfender.sdk.a.a.j.a.e<Integer> counts = b_2.this.o().get();
                                nativecaller.setIndex(4333, counts instanceof com.bugfender.sdk.a.a.j.a.e, counts);
                                // When the count is above zero, a second upload runs at once, and
                                // its result is not passed to a(result).
                                if (((Integer) nativecaller.objectMethod()).intValue() > 0) {
                                    b_2.this.l().get();
                                }
                                a(counts);
                                com.bugfender.sdk.a.a.j.a.e<?> info = b_2.this.p().get();
                                a(info);
                            }
                        }

                        @Override
                        protected void a(long interval) {
                            NativeCaller nativecaller = new NativeCaller();
                            nativecaller.setIndex(4127, b_2.this.m instanceof com.bugfender.sdk.a.a.k.a_2, b_2.this.m);
                            nativecaller.voidMethod();
                            com.bugfender.sdk.a.a.k.a_2.a_3 delegate = new com.bugfender.sdk.a.a.k.a_2.a_3(this);
                            nativecaller.setIndex(4128, b_2.this.m instanceof com.bugfender.sdk.a.a.k.a_2, b_2.this.m);
                            nativecaller.voidMethod(interval, delegate);
                        }
                    });
                    // Fixed delay: the first run starts after 5 seconds, then each run starts 10
                    // seconds after the previous one ends.
                    j.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            h();
                        }
                    }, 5L, 10L, TimeUnit.SECONDS);
                    j.scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            j();
                        }
                    }, 0L, 5L, TimeUnit.MINUTES);
                    f<?> primary = new f<>(b_3, r.d());
                    nativecaller.setIndex(965, b_2.this instanceof b_2, b_2.this);
                    nativecaller.voidMethod(primary);
                    f<?> secondary = new f<>(c, r.g());
                    nativecaller.setIndex(965, b_2.this instanceof b_2, b_2.this);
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
        if (x) {
            if(A.size() > 0) {
                q();
            }

            k.a(callable);
        } else {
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
    private g b(g.b level, String tag, String text) {
        Map<Integer, String> meta = v();
        // One Date feeds both the date and the millisecond field, so the two always agree.
        Date timestamp = new Date(System.currentTimeMillis());
        String tname = Thread.currentThread().getName();
        String tid = String.valueOf(Thread.currentThread().getId());
        return new g.a_2()
                .a(tag)
                .d(text)
                .b(meta.get(0))
                .a(timestamp)
                .a(timestamp.getTime())
                .c(meta.get(1))
                .b(level.a())
                .a(Integer.valueOf(meta.get(2)).intValue())
                .e(tname)
                .f(tid)
                .a();
    }

    private Future<Boolean> b(h session) {
        d_2 enqueueTask = new d_2(o, session);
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
        i();
        r();
    }

    private void i() {
        t();
        s();
    }

    /**
     * On failure the last config is kept, and d.a is installed only when none has been set.
     */
    private void j() {
        l.submit(new com.bugfender.sdk.a.a.j.a.c_2(s, u(), p, new a_2() {
            public void a(d result) {
                NativeCaller nativecaller = new NativeCaller();
                d.a_2 builder = new d.a_2(result);
                nativecaller.setIndex(5266, builder instanceof d.a_2, builder);
                b_2.this.v = (d) nativecaller.objectMethod();
            }

            @Override
            public void a(Object result) {
                NativeCaller nativecaller = new NativeCaller();
                d config = (d) result;
                nativecaller.setIndex(3903, this instanceof a_2, this);
                nativecaller.voidMethod(config);
            }

            @Override
            public void a(Throwable caught) {
                if (b_2.this.v == null) {
                    b_2.this.v = d.a;
                }
            }
        }));
    }

    private Future<d> k() {
        com.bugfender.sdk.a.a.j.a.b_2 fetchTask = new com.bugfender.sdk.a.a.j.a.b_2(s, u(), p);
        return l.submit(fetchTask);
    }

    /**
     * The current v reference is passed, so a later reassignment of v does not reach a task
     * already created.
     */
    private Future<com.bugfender.sdk.a.a.j.a.e<Boolean>> l() {
        com.bugfender.sdk.a.a.j.a.a.a_2 task = new com.bugfender.sdk.a.a.j.a.a.a_2(o, s, n, r, v);
        com.bugfender.sdk.a.a.j.a.d.d sessionTask = new com.bugfender.sdk.a.a.j.a.d.d(s, o, n, task);
        return l.submit(sessionTask);
    }

    private Future<com.bugfender.sdk.a.a.j.a.e<Boolean>> m() {
        com.bugfender.sdk.a.a.j.a.b.c deliverTask = new com.bugfender.sdk.a.a.j.a.b.c(o, s, n);
        return l.submit(deliverTask);
    }

    private Future<com.bugfender.sdk.a.a.j.a.e<Boolean>> n() {
        com.bugfender.sdk.a.a.j.a.d.c batchTask = new com.bugfender.sdk.a.a.j.a.d.c(o, s);
        return l.submit(batchTask);
    }

    private Future<com.bugfender.sdk.a.a.j.a.e<Integer>> o() {
        com.bugfender.sdk.a.a.j.a.a.a_2 pushTask = new com.bugfender.sdk.a.a.j.a.a.a_2(o, s, n, r, v);
        return l.submit(pushTask);
    }

    private Future<com.bugfender.sdk.a.a.j.a.e<Boolean>> p() {
        com.bugfender.sdk.a.a.j.a.c.b purgeTask = new com.bugfender.sdk.a.a.j.a.c.b(s, p, u());
        return l.submit(purgeTask);
    }

    private void q() {
        for(Callable<?> callable : A) {
            k.a(callable);
        }
        A.clear();
    }

    /**
     * B is read when the task is built, so a(long) affects only later prunes.
     */
    private Future<Boolean> r() {
        com.bugfender.sdk.a.a.j.a.a_2 pruneTask = new com.bugfender.sdk.a.a.j.a.a_2(o, B);
        return l.submit(pruneTask);
    }

    private void s() {
        com.bugfender.sdk.a.a.j.a.b.b compactTask = new com.bugfender.sdk.a.a.j.a.b.b(o);
        k.a(compactTask);
    }

    private void t() {
        com.bugfender.sdk.a.a.j.a.d.b saveTask = new com.bugfender.sdk.a.a.j.a.d.b(o);
        k.a(saveTask);
    }

    private com.bugfender.sdk.a.a.f.c u() {
        return new com.bugfender.sdk.a.a.f.c.a_2()
                .a(r.f())
                .b(r.h())
                .c(r.i())
                .e(r.q())
                .f(r.b())
                .g(r.c())
                .h(r.j())
                .i(r.l())
                .j(r.p())
                .a(r.r())
                .b(r.s())
                .d(n)
                .k(String.valueOf(20191217))
                .a(r.t()).a();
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
            // depend on the fixed call depth from a public logging method through a(g.b, ...) and
            // b(...) into here. Adding or removing a method on that path changes which caller gets
            // recorded.
            if (preferred != null || stack.length >= 6) {
                StackTraceElement element = preferred != null ? preferred : stack[6];
                String fileName = element.getFileName();

                result.put(0, element.getClassName() + Native.a("000001b9b5a5b4750c1934429d1b57e6b8acd2eb") + element.getMethodName());
                result.put(1, fileName);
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
        v = (new d.a_2(v)).a(true).a();
        if(x) {
            i();
            n();
            m();
            o();
        }
    }

    public void a() {
        if(q.a()) {
            w();
        }
    }

    /**
     * The entry is built from caller-supplied location instead of walking the stack, so z has no
     * effect here.
     */
    public void a(int line, String className, String method, g.b level, String value, String title) {
        NativeCaller nativecaller = new NativeCaller();
        String threadName = Thread.currentThread().getName();
        String threadId = String.valueOf(Thread.currentThread().getId());
        g.a_2 builder = new g.a_2();
        nativecaller.setIndex(108, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(value);
        nativecaller.setIndex(117, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(title);
        nativecaller.setIndex(116, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(className);
        Date date = new Date();
        nativecaller.setIndex(113, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(date);
        long currentTimeMillis = System.currentTimeMillis();
        nativecaller.setIndex(115, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(currentTimeMillis);
        nativecaller.setIndex(111, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(method);
        int levelValue = level.a();
        nativecaller.setIndex(112, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(levelValue);
        nativecaller.setIndex(107, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(line);
        nativecaller.setIndex(114, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(threadId);
        nativecaller.setIndex(110, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(threadName);
        nativecaller.setIndex(109, builder instanceof g.a_2, builder);
        a(a((g) nativecaller.objectMethod()));
    }

    /**
     * Sets the storage limit, in bytes.
     *
     * Values that are not positive or exceed 50 MB fall back to 50 MB.
     *
     * @param size limit in bytes
     */
    public void a(long size) {
        B = (size <= 0 || size > e_2) ? e_2 : size;
    }

    public <T> void a(f<T> attribute) {
        NativeCaller nativecaller = new NativeCaller();
        l.submit(new com.bugfender.sdk.a.a.j.a.c.c<>(p, attribute));

        String prefix = Native.a("00000dfce2dcd58a8cb93d8824be553e3605211f1476313e22301c3660b5995bb98bc02c");
        nativecaller.setIndex(3072, attribute instanceof f, attribute);
        String key = (String) nativecaller.objectMethod();
        String separator = Native.a("00000dfd41fcdc53471bcddd53396c4269ba6834");
        nativecaller.setIndex(3073, attribute instanceof f, attribute);
        String newUser = prefix + key + separator + nativecaller.objectMethod()
                + Native.a("0000046950f9d13a735e872d1c1da55415046fe4");

        Date timestamp = new Date();
        g.a_2 builder = new g.a_2();
        String tag = Native.a("00000dfe0460bd78672ae90cd8d9ed6db0c6b2c3");
        nativecaller.setIndex(108, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(tag);
        nativecaller.setIndex(117, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(newUser);
        String fallback = Native.a("0000007397129d799cb8d56b03ae066683257743");
        nativecaller.setIndex(116, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(fallback);
        nativecaller.setIndex(113, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(timestamp);
        long time = timestamp.getTime();
        nativecaller.setIndex(115, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(time);
        nativecaller.setIndex(111, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(fallback);
        int levelValue = g.b.a.a();
        nativecaller.setIndex(112, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(levelValue);
        nativecaller.setIndex(107, builder instanceof g.a_2, builder);
        builder = (g.a_2) nativecaller.objectMethod(0);
        nativecaller.setIndex(109, builder instanceof g.a_2, builder);
        a(a((g) nativecaller.objectMethod()));
    }

    public void a(String data) {
        com.bugfender.sdk.a.a.j.a.c.a_2 saveTask = new com.bugfender.sdk.a.a.j.a.c.a_2(p, s, u(), data);
        l.submit(saveTask);
    }

    public void a(String tag, String fmt) {
        a(g.b.d, tag, fmt);
    }

    /**
     * y also lets the periodic upload run when the config disables it. Turning it on while
     * connected runs w() at once.
     */
    public void a(boolean enabled) {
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
                    com.bugfender.sdk.a.a.h.c contents = o.g();
                    nativecaller.setIndex(2062);
                    u = (b) nativecaller.objectMethod(contents);
                }
            }
        });
    }

    public void b(String tag, String fmt) {
        a(g.b.e, tag, fmt);
    }

    public void b(boolean skip) {
        z = skip;
    }

    public String c() {
        return r.f();
    }

    public void c(String tag, String fmt) {
        a(g.b.a, tag, fmt);
    }

    public URL d() {
        NativeCaller nativecaller = new NativeCaller();
        nativecaller.setIndex(973, this instanceof b_2, this);
        String sessionId = (String) nativecaller.objectMethod();
        nativecaller.setIndex(2314, t instanceof com.bugfender.sdk.a.c.c.a_2, t);
        return (URL) nativecaller.objectMethod(sessionId);
    }

    public void d(String tag, String fmt) {
        a(g.b.b, tag, fmt);
    }

    public String e() {
        NativeCaller nativecaller = new NativeCaller();
        h session = w;
        if (session == null) {
            return null;
        }
        nativecaller.setIndex(1754, session instanceof h, session);
        return (String) nativecaller.objectMethod();
    }

    public void e(String tag, String fmt) {
        a(g.b.c, tag, fmt);
    }

    public URL f() {
        NativeCaller nativecaller = new NativeCaller();
        nativecaller.setIndex(984, this instanceof b_2, this);
        String appId = (String) nativecaller.objectMethod();
        if(appId != null) {
            nativecaller.setIndex(2315, t instanceof com.bugfender.sdk.a.c.c.a_2, t);
            return (URL) nativecaller.objectMethod(appId);
        }
        return null;
    }

    public void f(String tag, String fmt) {
        a(g.b.f, tag, fmt);
    }

    public UUID g(String message, String title) {
        return a(message, title, null, Native.a("00000dff82be1cf01126f57b7afa348008a8a48f"));
    }

    public URL h(String message, String title) {
        NativeCaller nativecaller = new NativeCaller();
        nativecaller.setIndex(969, this instanceof b_2, this);
        String id = ((UUID) nativecaller.objectMethod(message, title)).toString();
        nativecaller.setIndex(2316, t instanceof com.bugfender.sdk.a.c.c.a_2, t);
        return (URL) nativecaller.objectMethod(id);
    }

    public UUID i(String message, String title) {
        return a(message, title, Native.a("00000e00ced9f7dd8f069db6436e5292fd528b7e"), Native.a("00000dff82be1cf01126f57b7afa348008a8a48f"));
    }

    public URL j(String message, String title) {
        NativeCaller nativecaller = new NativeCaller();
        nativecaller.setIndex(966, this instanceof b_2, this);
        String id = ((UUID) nativecaller.objectMethod(message, title)).toString();
        nativecaller.setIndex(2316, t instanceof com.bugfender.sdk.a.c.c.a_2, t);
        return (URL) nativecaller.objectMethod(id);
    }

    public URL k(String message, String title) {
        NativeCaller nativecaller = new NativeCaller();
        String id = a(message, title, Native.a("00000e012adf9bc241481d34dc86cbcf783f2662"),
                Native.a("00000dff82be1cf01126f57b7afa348008a8a48f")).toString();
        nativecaller.setIndex(2316, t instanceof com.bugfender.sdk.a.c.c.a_2, t);
        return (URL) nativecaller.objectMethod(id);
    }
}
