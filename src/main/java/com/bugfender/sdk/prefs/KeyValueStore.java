/*
 * Implementations supply the untyped *Native methods with Object keys, and the default methods add
 * a typed front for keys of type K. Each put overload picks its *Native method by the value's
 * static type, so put(key, (Integer) null) goes to putIntNative. delete passes String.valueOf(key)
 * to remove, so a null key becomes the text "null".
 */
package com.bugfender.sdk.prefs;

import java.util.Map;

/** The SDK's key-value settings: device attributes and tokens. */
public interface KeyValueStore<K> {
    Map<String, ?> getAll();

    Map<String, ?> getAllEntries(boolean exportOld);

    boolean containsNative(Object key);

    boolean putBooleanNative(Object key, Boolean value);

    boolean putFloatNative(Object key, Float value);

    boolean putIntNative(Object key, Integer value);

    boolean putStringNative(Object key, String value);

    boolean remove(String key);

    String getStringNative(Object key);

    boolean removeWithSuffix(String key);

    Integer getIntNative(Object key);

    Float getFloatNative(Object key);

    default boolean put(K key, Float value) { return putFloatNative(key, value); }

    default boolean put(K key, Integer value) { return putIntNative(key, value); }

    default boolean put(K key, String value) { return putStringNative(key, value); }

    default boolean put(K key, Boolean value) { return putBooleanNative(key, value); }

    default boolean delete(K key) { return remove(String.valueOf(key)); }

    default Map<String, ?> get(boolean exportOld) { return getAllEntries(exportOld); }
}
