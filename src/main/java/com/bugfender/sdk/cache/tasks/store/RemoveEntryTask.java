/*
 * Sends one key to the remote side with a null value, along with the device's package name and
 * device id, then deletes the key from the local store and returns the delete result. If the send
 * throws AppError, the key stays in the store and false is returned.
 */
package com.bugfender.sdk.cache.tasks.store;

import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.bugfender.sdk.internal.core.error.types.AppError;
import com.taltedex.NativeCaller;

import java.util.concurrent.Callable;

public class RemoveEntryTask implements Callable {
    
    private final KeyValueStore<String> store;
    private final RemoteServiceProxy context;
    private final DeviceInfo settings;
    /**
     * The single key this task sends and deletes.
     */
    private String key;
    
    public RemoveEntryTask(KeyValueStore<String> store, RemoteServiceProxy context, DeviceInfo settings, String key) {
        this.store = store;
        this.context = context;
        this.settings = settings;
        this.key = key;
    }
    
    public Boolean execute() {
        NativeCaller caller = new NativeCaller();
        try {
            String packageName = settings.getPackageName();
            String deviceId = settings.getDeviceId();
            // A null value is paired with the key.
            KeyValue<String> keyValue = new KeyValue<String>(key, null);
            // Sends the emptied key through the natively dispatched proxy call
            caller.setIndex(5990, context instanceof RemoteServiceProxy, context);
            caller.voidMethod(packageName, deviceId, keyValue);
            
            // Deletion runs only after the send returns without AppError.
            return store.delete(key);
            
        } catch (AppError e) {
            return false;
        }
    }
    
    /**
     * Dispatches this task through NativeCaller and casts the returned object to Boolean.
     */
    @Override public Object call() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(4496, this instanceof RemoveEntryTask, this);
        return (Boolean) caller.objectMethod();
    }
}
