/*
 * Derives a session id as a version 3 (MD5) name UUID of the device id, a colon and
 * System.nanoTime, so repeated calls for one device normally give different ids.
 */
package com.bugfender.sdk.a.a.c;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Ids made from the device's id. */
public final class SessionIds {
    private SessionIds() {
    }

    /** A new session's id: the device's id and the time it starts. */
    public static UUID b(UUID device) {
        return UUID.nameUUIDFromBytes((device + ":" + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
    }
}
