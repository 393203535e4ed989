/*
 * Holds one session's state, filled through LogRecordBuilder and copied over by build(). Every
 * field is final except end, which setRecordId can change on a built Session, so that one value is
 * shared mutable state among whoever holds the object. getId reads start, getRecordId reads end
 * and getTimestamp reads time. The DeviceInfo and Credentials are kept by reference rather than
 * copied.
 */
package com.bugfender.sdk.model;

import java.util.Date;

/**
 * One logging session: its device, credentials, progress and the values the server keeps for it.
 */
public class Session {
    private final DeviceInfo deviceInfo;
    private final Credentials credentials;
    private final float progress;
    private final long offset;
    private final Date date;
    private final String value1, value2, value3, value4, value5;
    private final long start;
    /**
     * The only field that changes after build(), through setRecordId; it starts as the builder's
     * end, 0 if unset.
     */
    private long end;
    private final int count;
    private final long time;
    private final long time2;

    private Session(LogRecordBuilder b) {
        deviceInfo = b.deviceInfo;
        credentials = b.credentials;
        progress = b.progress;
        offset = b.offset;
        date = b.date;
        value1 = b.value1;
        value2 = b.value2;
        value3 = b.value3;
        value4 = b.value4;
        value5 = b.value5;
        start = b.start;
        end = b.end;
        count = b.count;
        time = b.time;
        time2 = b.time2;
    }

    /** The session's id: where it starts. */
    public long getId() { return start; }
    /** The last record id of the session. */
    public long getRecordId() { return end; }
    public void setRecordId(long recordId) { end = recordId; }
    public long getTimestamp() { return time; }
    public float getProgress() { return progress; }
    public long getOffset() { return offset; }
    public int getCount() { return count; }
    public Date getDate() { return date; }
    public DeviceInfo getDeviceInfo() { return deviceInfo; }
    public Credentials getCredentials() { return credentials; }
    public String getValue1() { return value1; }
    public String getValue2() { return value2; }
    public String getValue3() { return value3; }
    public String getValue4() { return value4; }
    public String getValue5() { return value5; }

    public static class LogRecordBuilder {
        private DeviceInfo deviceInfo;
        private Credentials credentials;
        private float progress;
        private long offset;
        /**
         * The moment the builder is made, not the moment build() runs, unless date() replaces it.
         */
        private Date date = new Date();
        private String value1, value2, value3, value4, value5;
        /**
         * start backs getId and end backs getRecordId; both default to 0, so a Session built
         * without them reports id 0.
         */
        private long start, end;
        private int count;
        /**
         * time backs getTimestamp and is independent of date; both longs default to 0.
         */
        private long time, time2;

        public LogRecordBuilder deviceInfo(DeviceInfo v) { deviceInfo = v; return this; }
        public LogRecordBuilder credentials(Credentials v) { credentials = v; return this; }
        public LogRecordBuilder progress(float v) { progress = v; return this; }
        public LogRecordBuilder offset(long v) { offset = v; return this; }
        public LogRecordBuilder date(Date v) { date = v; return this; }
        public LogRecordBuilder value1(String v) { value1 = v; return this; }
        public LogRecordBuilder value2(String v) { value2 = v; return this; }
        public LogRecordBuilder value3(String v) { value3 = v; return this; }
        public LogRecordBuilder value4(String v) { value4 = v; return this; }
        public LogRecordBuilder value5(String v) { value5 = v; return this; }
        public LogRecordBuilder start(long v) { start = v; return this; }
        public LogRecordBuilder end(long v) { end = v; return this; }
        public LogRecordBuilder count(int v) { count = v; return this; }
        public LogRecordBuilder time(long v) { time = v; return this; }
        public LogRecordBuilder time2(long v) { time2 = v; return this; }

        /**
         * Each call makes a new Session from the builder's current values, so sessions built from
         * one builder share its Date, DeviceInfo and Credentials objects.
         */
        public Session build() {
            return new Session(this);
        }
    }
}
