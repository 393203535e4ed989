/*
 * Makes a given session the store's current one. save returns false when setCurrent throws
 * SessionStorageException and true otherwise, while call returns what NativeCaller yields for
 * index 4192 on this instance.
 */
package com.bugfender.sdk.sync;

import com.bugfender.sdk.internal.core.exception.storage.session.SessionStorageException;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.internal.core.persistence.FileStore;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.concurrent.Callable;

public class SaveLogTask implements Callable {

    private final FileStore storage;
    private final Session entry;

    public SaveLogTask(FileStore storage, Session entry) {
        this.storage = storage;
        this.entry = entry;
    }

    public Boolean save() {
        try {
            storage.setCurrent(entry);
        } catch (SessionStorageException e) {
            // The exception message is read and discarded. The caller learns of the failure only
            // through the false return value.
            e.getMessage();
            Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
            ApkApp.metA();
            return false;
        }
        return true;
    }

    @Override
    public Object call() {
        NativeCaller caller= new NativeCaller();
        caller.setIndex(4192,true,this);
        return (Boolean) caller.objectMethod();
    }

}
