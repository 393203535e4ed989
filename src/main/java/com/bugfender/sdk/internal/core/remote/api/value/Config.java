/*
 * A mutable holder filled through setters: two flags, a Range of min and max, and a Tag of name
 * and level. Range and Tag cannot change once built. Only tag and range have getters, and both are
 * null until set.
 */
package com.bugfender.sdk.internal.core.remote.api.value;

/** The server's answer to a device's context: two flags, the range it takes and an optional tag. */
public class Config {
    public static class Tag {
        private final String name;
        private final int level;

        public Tag(String name, int level) {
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
    private Tag tag;
    private Range range;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void setRange(Range range) { this.range = range; }
    public void setTag(Tag tag) { this.tag = tag; }

    public Tag getTag() { return tag; }
    public Range getRange() { return range; }
}
