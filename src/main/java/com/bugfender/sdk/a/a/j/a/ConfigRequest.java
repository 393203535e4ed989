/*
 * Runs one config query on whatever thread executes it. It passes the API key from the device
 * info, the device info itself and the attribute store's values (read with true) to the proxy,
 * then hands the answer to the callback. Any RuntimeException from the query goes to the callback
 * instead.
 */
package com.bugfender.sdk.a.a.j.a;

import com.bugfender.sdk.a.a.ResultCallback;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;

/** Asks the server for the device's config again and hands the answer, or the failure, on. */
public class ConfigRequest implements Runnable {
    private final RemoteServiceProxy proxy;
    private final DeviceInfo deviceInfo;
    private final KeyValueStore<String> attributes;
    private final ResultCallback callback;

    public ConfigRequest(RemoteServiceProxy proxy, DeviceInfo deviceInfo, KeyValueStore<String> attributes, ResultCallback callback) {
        this.proxy = proxy;
        this.deviceInfo = deviceInfo;
        this.attributes = attributes;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only RuntimeException is caught. Because run() declares no checked exceptions, query
        // cannot throw one here, and Errors reach the executing thread.
        try {
            callback.a((Object) proxy.query(deviceInfo.getApiKey(), deviceInfo, attributes.get(true)));
        } catch (RuntimeException e) {
            callback.a(e);
        }
    }
}
