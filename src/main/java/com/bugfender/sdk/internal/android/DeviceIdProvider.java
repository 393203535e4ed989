/*
 * Reads ANDROID_ID from the secure settings and turns it into a name-based UUID, so the same
 * Android id always yields the same id string.
 */
package com.bugfender.sdk.internal.android;

import android.content.Context;
import android.provider.Settings;

import com.bugfender.sdk.internal.core.device.identity.IdProvider;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The device's id: a UUID made from its Android id, the same on every start. */
public class DeviceIdProvider implements IdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getDeviceId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null id into the text "null", so a missing id still yields a
        // UUID, the same one on every device that lacks an id.
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
