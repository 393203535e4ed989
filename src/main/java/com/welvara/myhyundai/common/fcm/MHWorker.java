/*
 * Runs a WorkManager job whose whole outcome comes from a NativeCaller. doWork makes a caller,
 * runs two Native.a calls and ApkApp.metA, sets the caller's index to 2967, and then returns what
 * objectMethod yields, cast to Result.
 */
package com.welvara.myhyundai.common.fcm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

public class MHWorker extends Worker {

    private static final String TAG = Native.a("00004bfe2cf623eaf881f1afaf49df2669f4ae07");

    public MHWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        NativeCaller caller = new NativeCaller();
        // The values these two calls return are dropped, so they are run only for what the calls
        // themselves do.
        Native.a("00004bfe2cf623eaf881f1afaf49df2669f4ae07");
        Native.a("00004bff7dee3747f1e0c2448f4e262eef3b1347716a9988cb1bce519a72f692482dcfec2280d541be002ae29a5405ea0da5b5a4");
        ApkApp.metA();
        caller.setIndex(2967);

        // The cast throws ClassCastException if objectMethod returns anything other than a Result.
        // WorkManager then reads the Result to decide on success, retry or failure.
        return (Result) caller.objectMethod();
    }

}
