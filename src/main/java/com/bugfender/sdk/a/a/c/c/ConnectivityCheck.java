/*
 * Reports online status by asking the system ConnectivityManager for the active network and
 * whether it is connected. A missing manager or no active network counts as offline.
 */
package com.bugfender.sdk.a.a.c.c;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online now. */
public class ConnectivityCheck {
    private final Context context;

    public ConnectivityCheck(Context context) {
        this.context = context;
    }

    public boolean a() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }
}
