/*
 * Asks the remote service for a RemoteConfig, using the device info's API key, the device info
 * itself and a token read from the key-value store. Any AppError is turned into
 * RemoteConfig.EMPTY, so send never throws one. call returns the NativeCaller result for index
 * 4002 on this instance, cast to RemoteConfig.
 */
package com.bugfender.sdk.sync;

import com.bugfender.sdk.internal.core.error.types.AppError;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.model.RemoteConfig;
import com.bugfender.sdk.prefs.KeyValueStore;
import com.bugfender.sdk.transport.remote.RemoteServiceProxy;
import com.taltedex.NativeCaller;

import java.util.concurrent.Callable;

public class SendLogTask implements Callable {

    private final RemoteServiceProxy sender;
    private final DeviceInfo request;
    private final KeyValueStore<String> tokenProvider;

    public SendLogTask(RemoteServiceProxy sender, DeviceInfo request, KeyValueStore<String> tokenProvider) {
        this.sender = sender;
        this.request = request;
        this.tokenProvider = tokenProvider;
    }

    public RemoteConfig send() {
        try {
            // The token is read on every send, so a token stored between two sends is picked up by
            // the later one.
            return sender.query(request.getApiKey(), request, tokenProvider.get(true));
        } catch (AppError error) {
            return RemoteConfig.EMPTY;
        }
    }

    @Override
    public Object call() {
        NativeCaller caller= new NativeCaller();
        caller.setIndex(4002,true,this);
        return (RemoteConfig) caller.objectMethod();
    }

}
