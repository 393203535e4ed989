package com.bugfender.sdk.internal.core.device.config;

/** Where the SDK keeps what it knows of this device and app. */
public interface ConfigStore {
}
