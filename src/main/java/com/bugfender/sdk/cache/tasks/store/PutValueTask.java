/*
 * Writes one KeyValue into a KeyValueStore, choosing the typed put by the runtime class of the
 * entry's value, checked in the order Float, Integer, String, Boolean. The key and the value are
 * each read through NativeCaller dispatches, and the store's put result is returned. Any other
 * value type, null included, returns false and the store is not touched.
 */
package com.bugfender.sdk.cache.tasks.store;

import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.taltedex.NativeCaller;

import java.util.concurrent.Callable;

public class PutValueTask<T> implements Callable {
    
    private final KeyValueStore<String> store;
    /**
     * The pair to write; only its key and value are read.
     */
    private KeyValue<T> entry;
    
    public PutValueTask(KeyValueStore<String> store, KeyValue<T> entry) {
        this.store = store;
        this.entry = entry;
    }
    
    public Boolean execute() {
        NativeCaller caller = new NativeCaller();
        boolean value;
        
        // 3073 reads the entry's value, 3072 its key
        caller.setIndex(3073, entry instanceof KeyValue, entry);
        // The value is read again for each type check and again for the put. For Integer 5 the
        // Float check fails, the Integer check passes, then the key and the value are read and
        // put(key, Integer) runs. A Double or Long value matches no branch and yields false.
        if (caller.objectMethod() instanceof Float) {
            caller.setIndex(3072, entry instanceof KeyValue, entry);
            String key = (String) caller.objectMethod();
            caller.setIndex(3073, entry instanceof KeyValue, entry);
            value = store.put(key, (Float) caller.objectMethod());
        } else {
            caller.setIndex(3073, entry instanceof KeyValue, entry);
            if (caller.objectMethod() instanceof Integer) {
                caller.setIndex(3072, entry instanceof KeyValue, entry);
                String key = (String) caller.objectMethod();
                caller.setIndex(3073, entry instanceof KeyValue, entry);
                value = store.put(key, (Integer) caller.objectMethod());
            } else {
                caller.setIndex(3073, entry instanceof KeyValue, entry);
                if (caller.objectMethod() instanceof String) {
                    caller.setIndex(3072, entry instanceof KeyValue, entry);
                    String key = (String) caller.objectMethod();
                    caller.setIndex(3073, entry instanceof KeyValue, entry);
                    value = store.put(key, (String) caller.objectMethod());
                } else {
                    caller.setIndex(3073, entry instanceof KeyValue, entry);
                    if (caller.objectMethod() instanceof Boolean) {
                        caller.setIndex(3072, entry instanceof KeyValue, entry);
                        String key = (String) caller.objectMethod();
                        caller.setIndex(3073, entry instanceof KeyValue, entry);
                        value = store.put(key, (Boolean) caller.objectMethod());
                    } else {
                        // Currently unsupported Object value, sorry!
                        value = false;
                    }
                }
            }
        }
        
        // Holds the store's put result, or false for an unsupported type.
        return value;
    }
    
    /**
     * Dispatches this task through NativeCaller and casts the returned object to Boolean.
     */
    @Override public Object call() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(3948, this instanceof PutValueTask, this);
        return (Boolean) caller.objectMethod();
    }
}
