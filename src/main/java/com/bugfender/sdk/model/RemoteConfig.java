/*
 * Holds an enabled flag, a visible flag and an int limit in final fields, set only through
 * Builder. A Builder made from an existing config starts with its values, so one setting can
 * change while the others carry over.
 */
package com.bugfender.sdk.model;

/**
 * What the SDK's server tells this device: whether to send logs, show them, and the lowest SDK
 * version it takes.
 */
public class RemoteConfig {
    /**
     * A Builder with nothing set, so enabled and visible are false and limit is 0.
     */
    public static final RemoteConfig EMPTY = new Builder().build();

    private final boolean enabled;
    private final boolean visible;
    private final int limit;

    private RemoteConfig(Builder builder) {
        enabled = builder.enabled;
        visible = builder.visible;
        limit = builder.limit;
    }

    public boolean isEnabled() { return enabled; }
    public int getLimit() { return limit; }

    public static class Builder {
        private boolean enabled;
        private boolean visible;
        private int limit;

        public Builder() {
        }

        /** A copy of config, or an empty one when there is none. */
        public Builder(RemoteConfig config) {
            // A null config keeps those defaults, so new Builder(null).build() equals EMPTY field
            // by field.
            if (config != null) {
                enabled = config.enabled;
                visible = config.visible;
                limit = config.limit;
            }
        }

        public Builder setEnabled(boolean value) { enabled = value; return this; }
        public Builder setVisible(boolean value) { visible = value; return this; }
        public Builder setLimit(int value) { limit = value; return this; }

        public RemoteConfig build() {
            return new RemoteConfig(this);
        }
    }
}
