package app.card.network.log;

import app.device.BugfenderLogger;

import com.taltedex.Native;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public static final HttpLogger INSTANCE = new HttpLogger();

    @Override
    public final void log(String message) {
        // Each OkHttp log line is prefixed with a resolved string and passed with no format
        // arguments.
        BugfenderLogger.debugFormat(Native.a("000025da9999e63f5ec4b28d4130456ea59ecbb1")
                +message, new Object[0]);
    }
}
