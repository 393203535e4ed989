/*
 * Sends every key in the local store, with its stored value, to the remote side along with the
 * device's package name and device id. Each key is removed locally only after its send completes
 * without AppError. The first AppError stops the loop and returns a failed TaskResult, leaving
 * that key and any unprocessed keys in the store; an empty store returns true.
 */
package com.bugfender.sdk.cache.tasks.store;

import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.bugfender.sdk.sync.TaskResult;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.bugfender.sdk.internal.core.error.types.AppError;
import com.taltedex.NativeCaller;

import java.util.Map;
import java.util.concurrent.Callable;

public class RemoveAllTask implements Callable {

    private final KeyValueStore<String> store;
    private final RemoteServiceProxy context;
    private final DeviceInfo settings;

    public RemoveAllTask(RemoteServiceProxy context, KeyValueStore<String> store, DeviceInfo settings) {
        this.context = context;
        this.store = store;
        this.settings = settings;
    }

    public TaskResult<Boolean> execute() {
        NativeCaller caller = new NativeCaller();
        // Keys and values come from this map taken once before the loop.
        Map<String, ?> entries = store.getAll();
        
        for (String key : entries.keySet()) {
            try {
                String packageName = settings.getPackageName();
                String deviceId = settings.getDeviceId();
                // Each key is paired with the value the store held for it.
                KeyValue<Object> keyValue = new KeyValue<Object>(key, entries.get(key));
                caller.setIndex(5990, context instanceof RemoteServiceProxy, context);
                caller.voidMethod(packageName, deviceId, keyValue);
                // Removal follows the send, so a failed send never loses a key locally.
                store.remove(key);
                
            } catch (AppError e) {
                return new TaskResult<>(false, e);
            }
        }
        
        // Reached only when every key was sent and removed.
        return new TaskResult<>(true);
    }

    @Override public Object call() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(4532, this instanceof RemoveAllTask, this);
        return (TaskResult) caller.objectMethod();
    }
}
