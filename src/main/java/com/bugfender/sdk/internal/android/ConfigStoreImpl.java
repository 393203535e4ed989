/*
 * The ConfigStore implementation. It keeps the context, the device info provider and the
 * preferences it is given, and the interface it implements declares no methods.
 */
package com.bugfender.sdk.internal.android;

import android.content.Context;
import android.content.SharedPreferences;

import com.bugfender.sdk.internal.android.device.DeviceInfoProvider;
import com.bugfender.sdk.internal.core.device.config.ConfigStore;

/** The config store in the SDK's preferences. */
public class ConfigStoreImpl implements ConfigStore {
    private final Context context;
    private final DeviceInfoProvider deviceInfoProvider;
    private final SharedPreferences preferences;

    public ConfigStoreImpl(Context context, DeviceInfoProvider deviceInfoProvider, SharedPreferences preferences) {
        this.context = context;
        this.deviceInfoProvider = deviceInfoProvider;
        this.preferences = preferences;
    }
}
