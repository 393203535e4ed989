package com.bugfender.sdk.internal.core.remote.api.value;

/** The server's answer to a device's context: its tag and the range of levels it wants. */
public class Config {
    public static class Tag2 {
        private final String value;

        public Tag2(String value) {
            this.value = value;
        }
    }

    public static class Range {
        private final int from;
        private final int to;

        public Range(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    private final Tag2 tag;
    private final Range range;

    public Config(Tag2 tag, Range range) {
        this.tag = tag;
        this.range = range;
    }

    public Tag2 getTag() { return tag; }
    public Range getRange() { return range; }
}
