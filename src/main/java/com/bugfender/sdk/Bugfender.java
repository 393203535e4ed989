/*
 * A static front over the SDK core, built once in init; core, store and appContext are
 * process-wide statics. Any call made before init has built a core is dropped, and sendIssue then
 * returns null. The log levels map to core methods: d to d, i to e, w to a, and e to b.
 */
package com.bugfender.sdk;

import android.content.Context;

import com.bugfender.sdk.a.a.LogCore;
import com.bugfender.sdk.internal.core.client.HttpRequestFactory;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.bugfender.sdk.internal.crash.CrashReporter;
import com.bugfender.sdk.internal.factory.ComponentFactory;
import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;

import java.net.URL;

/**
 * The logging SDK's public entry. init builds the SDK's pieces through ComponentFactory and starts
 * the core on them; log lines, device values and issues then go through the core, which keeps them
 * in the session store on disk and sends them to the SDK's server.
 */
public final class Bugfender {
    private static LogCore core;
    private static FileStore store;
    private static Context appContext;

    private Bugfender() {
    }

    public static synchronized void init(Context context, String key, boolean debug) {
        // Compared by identity with the saved application context, so init calls from different
        // activities of one app share one setup.
        Context app = context.getApplicationContext();
        // Once for the application.
        if (app == appContext) return;
        appContext = app;
        ComponentFactory factory = new ComponentFactory();
        // The session store returned here is the same one enableCrashReporting later passes to the
        // crash reporter.
        store = factory.createRemoteLogger(app,
                factory.createDeviceInfoCollector(), factory.createRecordFileConverter(factory.createDeviceInfoCollector()),
                factory.createSessionConfig(), factory.createPageFileConverter(factory.createSessionConfig()),
                factory.createLogBuffer(), factory.createNetworkSender(factory.createLogBuffer()));
        // Stays null when the request cannot be built, and the core is then made with a null
        // proxy.
        RemoteServiceProxy proxy = null;
        try {
            proxy = new RemoteServiceProxy(new HttpRequestFactory().createRequest(null, key, "application/json"));
        } catch (IllegalArgumentException e) {
            // The server's address is not a URL: nothing can be sent, lines are still kept.
        }
        // The API key goes both to the core and to its config.
        core = new LogCore(key, store, proxy, factory.createRemoteCache(app),
                new com.bugfender.sdk.a.a.c.c.ConnectivityCheck(app), factory.createDeviceInfoProvider(app),
                factory.createApiConfig(key, null));
    }

    /** Crashes of the app are kept in the session's text queue, and the last one is read back. */
    public static void enableCrashReporting() {
        // Returns early before init; otherwise store was set by the same init that built core.
        if (core == null) return;
        CrashReporter.createReporter(store);
        core.b();
    }

    public static void setDeviceString(String key, String value) {
        // String and integer values share one path through KeyValue.
        setDeviceValue(new KeyValue<>(key, value));
    }

    public static void setDeviceInteger(String key, int value) {
        setDeviceValue(new KeyValue<>(key, value));
    }

    private static void setDeviceValue(KeyValue<?> value) {
        if (core == null) return;
        try {
            core.a(value);
        } catch (RuntimeException e) {
            // The value's log line is built through hidden steps; a failure there stays in the SDK.
            e.printStackTrace();
        }
    }

    public static void d(String tag, String message) {
        if (core != null) core.d(tag, message);
    }

    public static void i(String tag, String message) {
        if (core != null) core.e(tag, message);
    }

    public static void w(String tag, String message) {
        if (core != null) core.a(tag, message);
    }

    public static void e(String tag, String message) {
        if (core != null) core.b(tag, message);
    }

    /** Keeps the issue and sends it; answers the address the issue has on the SDK's server. */
    public static URL sendIssue(String title, String text) {
        // The core takes the text before the title, the reverse of this method's order.
        return core != null ? core.h(text, title) : null;
    }
}
