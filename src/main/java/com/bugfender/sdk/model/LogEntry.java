/*
 * Carries one log line in final fields that its Builder fills and build() copies over. Every with*
 * setter stores one field, and every set* setter only forwards to a with* one, so both names land
 * in the same fields. Where the two names differ, the with* name tells the field: setLevel fills
 * debugLevel, setKind fills size, setTimestamp fills timestampMillis, setHost fills deviceId and
 * setPayload fills priority. sessionId has no set* alias and is reached only through
 * withSessionId.
 */
package com.bugfender.sdk.model;

import java.util.Date;

/**
 * One log line of a session. Its builder names each field twice: with* as the stored JSON reads
 * it, set* as the SDK makes new lines.
 */
public class LogEntry {
    public enum Level { VERBOSE, DEBUG, INFO, WARNING, ERROR, CRASH }

    /**
     * get() yields the int that setKind takes; DEFAULT's 0 equals the size an entry has when
     * nothing sets it.
     */
    public enum Kind {
        DEFAULT(0);

        private final int code;

        Kind(int code) {
            this.code = code;
        }

        public int get() {
            return code;
        }
    }

    private final int debugLevel;
    private final int size;
    /**
     * Kept apart from date; nothing here keeps the two in step, and it stays 0 unless set.
     */
    private final long timestampMillis;
    private final Date date;
    private final String deviceId;
    private final String sessionId;
    private final String priority;
    private final String tag;
    private final String thread;
    private final String message;

    private LogEntry(Builder builder) {
        debugLevel = builder.debugLevel;
        size = builder.size;
        timestampMillis = builder.timestampMillis;
        date = builder.date;
        deviceId = builder.deviceId;
        sessionId = builder.sessionId;
        priority = builder.priority;
        tag = builder.tag;
        thread = builder.thread;
        message = builder.message;
    }

    public int getDebugLevel() { return debugLevel; }
    public int getSize() { return size; }
    public long getTimestampMillis() { return timestampMillis; }
    public Date getDate() { return date; }
    public String getDeviceId() { return deviceId; }
    public String getSessionId() { return sessionId; }
    public String getPriority() { return priority; }
    public String getTag() { return tag; }
    public String getThread() { return thread; }
    public String getMessage() { return message; }

    public static class Builder {
        private int debugLevel;
        private int size;
        private long timestampMillis;
        /**
         * Taken when the Builder is made, not at build(), so an entry built later still carries
         * that earlier moment unless withDate or setDate replaces it; passing null leaves the date
         * null.
         */
        private Date date = new Date();
        private String deviceId;
        private String sessionId;
        private String priority;
        private String tag;
        private String thread;
        private String message;

        public Builder() {
        }

        public Builder withDebugLevel(int value) { debugLevel = value; return this; }
        public Builder withSize(int value) { size = value; return this; }
        public Builder withTimestampMillis(long value) { timestampMillis = value; return this; }
        public Builder withDate(Date value) { date = value; return this; }
        public Builder withDeviceId(String value) { deviceId = value; return this; }
        public Builder withSessionId(String value) { sessionId = value; return this; }
        public Builder withPriority(String value) { priority = value; return this; }
        public Builder withTag(String value) { tag = value; return this; }
        public Builder withThread(String value) { thread = value; return this; }
        public Builder withMessage(String value) { message = value; return this; }

        public Builder setLevel(int value) { return withDebugLevel(value); }
        /**
         * Stored in size: setKind(Kind.DEFAULT.get()) writes 0 there, and getSize() returns it.
         */
        public Builder setKind(int value) { return withSize(value); }
        public Builder setTimestamp(long value) { return withTimestampMillis(value); }
        public Builder setDate(Date value) { return withDate(value); }
        public Builder setHost(String value) { return withDeviceId(value); }
        public Builder setPayload(String value) { return withPriority(value); }
        public Builder setTag(String value) { return withTag(value); }
        public Builder setThread(String value) { return withThread(value); }
        public Builder setMessage(String value) { return withMessage(value); }

        /**
         * Each call makes a new entry from the builder's current values, so entries built from one
         * builder share the same Date object.
         */
        public LogEntry build() {
            return new LogEntry(this);
        }
    }
}
