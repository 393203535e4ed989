package com.bugfender.sdk.internal.core.remote.api.value;

/** The server's answer to a device's context: two flags, the range it takes and an optional tag. */
public class Config {
    public static class Tag2 {
        private final String name;
        private final int level;

        public Tag2(String name, int level) {
            this.name = name;
            this.level = level;
        }
    }

    public static class Range {
        private final int min;
        private final int max;

        public Range(int min, int max) {
            this.min = min;
            this.max = max;
        }
    }

    private boolean enabled;
    private boolean visible;
    private Tag2 tag;
    private Range range;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setRange(Range range) { this.range = range; }
    public void setTag(Tag2 tag) { this.tag = tag; }

    public Tag2 getTag() { return tag; }
    public Range getRange() { return range; }
}
