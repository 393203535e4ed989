/*
 * Pairs an attribute key with a value of type T in final fields, each kept exactly as passed, null
 * included.
 */
package com.bugfender.sdk.model;

/** A device attribute: a key and its value (null to remove it). */
public class KeyValue<T> {
    private final String key;
    private final T value;

    public KeyValue(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
