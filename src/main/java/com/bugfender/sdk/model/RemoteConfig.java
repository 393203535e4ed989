package com.bugfender.sdk.model;

/** What the SDK's server tells this device: whether to send logs, show them, and how many. */
public class RemoteConfig {
    public static final RemoteConfig EMPTY = new Builder().build();

    private final boolean enabled;
    private final boolean visible;
    private final long limit;

    private RemoteConfig(Builder builder) {
        enabled = builder.enabled;
        visible = builder.visible;
        limit = builder.limit;
    }

    public boolean isEnabled() { return enabled; }

    public static class Builder {
        private boolean enabled;
        private boolean visible;
        private long limit;

        public Builder setEnabled(boolean value) { enabled = value; return this; }
        public Builder setVisible(boolean value) { visible = value; return this; }
        public Builder setLimit(long value) { limit = value; return this; }

        public RemoteConfig build() {
            return new RemoteConfig(this);
        }
    }
}
