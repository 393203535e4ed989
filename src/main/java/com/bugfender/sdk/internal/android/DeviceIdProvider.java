package com.bugfender.sdk.internal.android;

import android.content.Context;
import android.provider.Settings;

import com.bugfender.sdk.internal.core.device.identity.IdProvider;

/** The device's id: its Android id. */
public class DeviceIdProvider implements IdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
