package app.card.network.log;

import app.device.BugfenderLogger;

import com.taltedex.Native;

import okhttp3.logging.HttpLoggingInterceptor;

final class HttpLogger implements HttpLoggingInterceptor.Logger {
    public static final HttpLogger INSTANCE = new HttpLogger();

    @Override
    public final void log(String message) {
        // Each OkHttp log line is prefixed with a resolved string and passed as the argument of a
        // plain pattern, so a percent sign in it is kept as it is.
        BugfenderLogger.debugFormat("%s", Native.a("000025da9999e63f5ec4b28d4130456ea59ecbb1")
                +message);
    }
}
