/*
 * Returns the device id as a string. DeviceIdProvider derives it from the Android id.
 */
package com.bugfender.sdk.internal.core.device.identity;

/** Gives the id of this device. */
public interface IdProvider {
    String getDeviceId();
}
