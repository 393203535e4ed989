/*
 * Builds a name-based (version 3, MD5) UUID from the seed's UTF-8 bytes, so one seed always gives
 * one UUID.
 */
package com.bugfender.sdk.internal.logs.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** The same UUID for the same seed. */
public final class UuidFactory {
    private UuidFactory() {
    }

    public static UUID fromSeed(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8));
    }
}
