/*
 * Captures the crashing thread and its throwable and turns them into one JSON string for storage.
 * create fills a Builder: the thread is stored as given, while the throwable and timestamp each
 * pass through a native helper before the private constructor copies all three fields. toJson
 * wraps the throwable in ThrowableInfo, which derives three text forms of it: a first line, an
 * array of frames and the full printed trace. Every JSON key and fixed text comes from Native.a.
 * Each report also gets a random UUID when it is constructed.
 */
package com.bugfender.sdk.internal.crash;

import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReport {

    /**
     * A new random value per instance, so two reports made in the same instant still get different
     * ids in their JSON.
     */
    private final UUID uuid = UUID.randomUUID();

    private final Date timestamp;

    private final Thread thread;

    private final Throwable throwable;

    private CrashReport(final Builder builder) {
        this.thread = builder.thread;
        this.throwable = builder.throwable;
        this.timestamp = builder.timestamp;
    }

    public static CrashReport create(Thread thread, Throwable throwable) {
        final Builder mInstance = new Builder()
                .setThrowable(throwable)
                .setThread(thread)
                .setTimestamp(new Date());
        return mInstance.build();
    }

    public UUID getUuid() {
        return uuid;
    }

    public Thread getThread() {
        return thread;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the JSON text, or null when any put throws JSONException. Callers such as
     * CrashReporter.create receive that null unchanged.
     */
    public String toJson() {
        try {
            ThrowableInfo throwableInfo = new ThrowableInfo(throwable);
            JSONObject json = new JSONObject();
            json.put(Native.a( "000004e6e99e53e341021a0e1f80f99676e709cb"), uuid.toString());
            json.put(Native.a( "000006493a943d0bea89a216e2ff762184e14497"), throwableInfo.getFirstLine());
            json.put(Native.a( "00000e5d8251e70d6701cfd2b77a5e8b0eb912f1"), throwableInfo.stackTraceToJson());
            json.put(Native.a( "0000002feb89ab74cb14057a6511c924f49e12f0"), throwableInfo.toString());
            // The time written is read when toJson runs, not the timestamp field set by the
            // builder, so the two can differ.
            json.put(Native.a( "00000ea387601d5e5334debb6da56a566d7927af"), new Date().getTime());
            return json.toString();
        } catch (JSONException e) {
            // do nothing
        }

        return null;
    }

    /**
     * Holds one throwable and derives text from it on demand. Nothing is cached, so each call
     * re-reads the stack trace.
     */
    static class ThrowableInfo {

        final Throwable throwable;

        ThrowableInfo(final Throwable throwable) {
            this.throwable = throwable;
        }

        /**
         * Emits one JSON object per frame, in getStackTrace order, innermost frame first. Each
         * object joins class and method name with a fixed separator, uses a fixed fallback when
         * getFileName returns null, and stores the line number, which is negative when unknown. An
         * empty stack trace gives "[]".
         */
        public String stackTraceToJson() {
            JSONArray array = new JSONArray();
            StackTraceElement[] stes = throwable.getStackTrace();
            for (StackTraceElement s : stes) {
                try {
                    JSONObject innerObject = new JSONObject();
                    innerObject.put(Native.a( "00000ed264bf104129eb8161dafa066d01ec464b"), s.getClassName() + Native.a( "000001b9b5a5b4750c1934429d1b57e6b8acd2eb") + s.getMethodName());
                    innerObject.put(Native.a( "000007c056d965f6acd57b08c5f5b5be4eccc33a"), s.getFileName() != null ? s.getFileName() : Native.a( "000004860ec4bbcfe3fc3323db683181458f9b08"));
                    innerObject.put(Native.a( "00000ed37c76f3621922c94f4be7a17bf396d20e"), s.getLineNumber());
                    array.put(innerObject);
                } catch (JSONException e) {
                    // A failure on any single frame discards the frames already collected and
                    // returns one fixed string instead of a partial array.
                    return Native.a( "00000ed49a1cb64c522c42ebafc29ac6ceeb1a3e");
                }
            }
            return array.toString();
        }

        public String getFirstLine() {
            // String.valueOf(this) calls the toString below, so the split runs over the prefixed
            // printed trace rather than throwable.toString().
            String stackTrace = String.valueOf(this);
            String[] lines = stackTrace.split(Native.a( "0000012e0262ab0de919d202b9f8cc4ebafa209f"));
            if (lines.length > 1) {
                // Index 1 is the piece after the first separator match; with fewer than two
                // pieces, the fixed fallback below is returned.
                return lines[1];
            }
            return Native.a( "00000ea2a13e2ef996b75c472f45416be9d0edc2");
        }

        @Override
        public String toString() {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            // printStackTrace also prints any cause and suppressed exceptions, so the text can
            // cover a whole chain of exceptions.
            throwable.printStackTrace(pw);
            return Native.a( "00000ed590cef969dfab6ddc8b99a60cf9937a3f") + sw.toString() + Native.a( "00000ed6d0dc42bc9153a339667ca864132483f3");
        }
    }

    /**
     * Setters return this so that create can chain them. Fields left unset stay null and reach the
     * report as null.
     */
    public static class Builder {
        private Thread thread;
        private Throwable throwable;
        private Date timestamp;

        public Builder setThread(Thread thread) {
            this.thread = thread;
            return this;
        }

        public Builder setThrowable(Throwable throwable) {
            NativeCaller caller = new NativeCaller();
            String message = Native.a( "00000ed002315f63dd55267a2f4f1e790a94b25f837675f20d6e6d2df07d4119284c28ec");
            // the value goes through a native helper together with its message
            caller.setIndex(344);
            // The helper's result is cast back, so any value that is not a Throwable would fail
            // here with ClassCastException.
            this.throwable = (Throwable) caller.objectMethod(throwable, message);
            return this;
        }

        public Builder setTimestamp(Date timestamp) {
            NativeCaller caller = new NativeCaller();
            String message = Native.a( "00000ed1eed8bf4e7383bead5c03607c13044b80");
            // the value goes through a native helper together with its message
            caller.setIndex(344);
            this.timestamp = (Date) caller.objectMethod(timestamp, message);
            return this;
        }

        public CrashReport build() {
            // The constructor reads the builder's fields directly, so later changes to this
            // builder do not affect a report already built.
            return new CrashReport(this);
        }
    }

}
