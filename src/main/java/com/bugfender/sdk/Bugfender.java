package com.bugfender.sdk;

import android.content.Context;

import com.bugfender.sdk.api.url.UrlBuilder;
import com.bugfender.sdk.cache.tasks.store.PutValueTask;
import com.bugfender.sdk.internal.core.persistence.FileQueue;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.core.remote.http.HttpRequester;
import com.bugfender.sdk.internal.crash.CrashReporter;
import com.bugfender.sdk.internal.executor.TaskExecutor;
import com.bugfender.sdk.internal.factory.ComponentFactory;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.bugfender.sdk.sync.SaveLogTask;
import com.bugfender.sdk.sync.entry.LogEntrySaver;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;

import java.net.URL;
import java.util.Date;
import java.util.UUID;

/**
 * The logging SDK's public entry. init builds the SDK's pieces through ComponentFactory and opens a
 * session in the session store; each log line then goes into that session's queue on disk, on the
 * SDK's background thread. Issues go to the session's record queue and to the SDK's server.
 */
public final class Bugfender {
    private static ComponentFactory factory;
    private static FileStore store;
    private static KeyValueStore<String> attributes;
    private static TaskExecutor executor;
    private static String appKey;
    private static Context appContext;

    private Bugfender() {
    }

    public static synchronized void init(Context context, String key, boolean debug) {
        Context app = context.getApplicationContext();
        // Once for the application.
        if (app == appContext) return;
        appContext = app;
        factory = new ComponentFactory();
        appKey = key;
        executor = factory.createTimeProvider();
        attributes = factory.createRemoteCache(app);
        store = factory.createRemoteLogger(app,
                factory.createDeviceInfoCollector(), factory.createRecordFileConverter(factory.createDeviceInfoCollector()),
                factory.createSessionConfig(), factory.createPageFileConverter(factory.createSessionConfig()),
                factory.createLogBuffer(), factory.createNetworkSender(factory.createLogBuffer()));
        Date now = new Date();
        Session session = new Session.LogRecordBuilder()
                .deviceInfo(new DeviceInfo.DeviceInfoBuilder()
                        .field1(factory.createFileStore(app).getDeviceId())
                        .field2(app.getPackageName())
                        .field3(key)
                        .build())
                .date(now)
                .time(now.getTime())
                .build();
        new SaveLogTask(store, session).save();
    }

    /** Crashes of the app are kept in the session's text queue. */
    public static void enableCrashReporting() {
        if (store != null && store.readAllText() != null) CrashReporter.createReporter(store.readAllText());
    }

    public static void setDeviceString(String key, String value) {
        setDeviceValue(new KeyValue<>(key, value));
    }

    public static void setDeviceInteger(String key, int value) {
        setDeviceValue(new KeyValue<>(key, value));
    }

    private static void setDeviceValue(KeyValue<?> value) {
        if (attributes != null) executor.execute(() -> new PutValueTask<>(attributes, value).execute());
    }

    public static void d(String tag, String message) {
        log(LogEntry.Level.DEBUG, tag, message);
    }

    public static void i(String tag, String message) {
        log(LogEntry.Level.INFO, tag, message);
    }

    public static void w(String tag, String message) {
        log(LogEntry.Level.WARNING, tag, message);
    }

    public static void e(String tag, String message) {
        log(LogEntry.Level.ERROR, tag, message);
    }

    private static void log(LogEntry.Level level, String tag, String message) {
        if (store == null) return;
        final LogEntry entry = new LogEntry.Builder()
                .withDebugLevel(level.ordinal())
                .withTimestampMillis(System.currentTimeMillis())
                .withDate(new Date())
                .withTag(tag)
                .withThread(Thread.currentThread().getName())
                .withMessage(message)
                .build();
        executor.execute(() -> {
            FileQueue<LogEntry> queue = store.readAll();
            if (queue != null) queue.append(entry);
        });
    }

    /**
     * Keeps the issue in the session's record queue and sends it to the SDK's server; answers the
     * address the issue has there, or null when there is none.
     */
    public static URL sendIssue(String title, String text) {
        if (store == null) return null;
        final LogRecord issue = new LogRecord(UUID.randomUUID(), text, title, System.currentTimeMillis(), new Token(appKey));
        UrlBuilder urls = factory.createApiConfig(appKey, null);
        final URL address = urls.firstModuleUrl(issue.getUuid().toString());
        executor.execute(() -> {
            new LogEntrySaver(store, issue).save();
            try {
                if (address != null) new RemoteServiceProxy(new HttpRequester(address, appKey, "application/json")).sendEvent(issue);
            } catch (RuntimeException e) {
                // The server could not take the issue; it stays in the record queue.
            }
        });
        return address;
    }
}
