package com.bugfender.sdk.internal.android.device;

import android.content.Context;

/** What the SDK reports of this device and app. */
public class DeviceInfoProvider {
    private final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }
}
