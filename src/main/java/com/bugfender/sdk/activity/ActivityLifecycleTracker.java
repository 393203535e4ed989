/*
 * Logs each Activity lifecycle callback and, when an activity starts, wraps the views found under
 * its root layout in Releasable objects. Every callback builds a message from a prefix plus the
 * activity's simple class name and sends it through dispatchEvent, which logs it when
 * loggingEnabled is set and makes the ApkApp call when apkEnabled is set. onActivityStarted hands
 * the root ViewGroup to the collector; the collector's callback does the wrapping on the executor
 * and stores the results per activity instance. onActivityDestroyed releases and removes that
 * instance's entry. trackedViews is written from the executor task and read on destroy, with no
 * locking in this class.
 */
package com.bugfender.sdk.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bugfender.sdk.internal.activity.collector.ViewCollector;
import com.bugfender.sdk.view.Releasable;
import com.bugfender.sdk.logs.LogController;
import com.bugfender.sdk.internal.executor.TaskExecutor;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = Native.a("00000eabd7739b9e6e82d504163fb08a47df6012");
    private final boolean loggingEnabled;
    private final boolean apkEnabled;
    private final TaskExecutor executor;
    /**
     * Created once in the constructor; onActivityStarted copies it into a local before passing it
     * on.
     */
    private  ViewCollector collector;
    public final LogController logger;
    /**
     * Maps keyOf(activity) to the Releasables made for that instance's views. Entries are added by
     * the executor task in onActivityStarted and removed by releaseViews.
     */
    private final Map<String, List<Releasable>> trackedViews = new HashMap<String, List<Releasable>>();

    public ActivityLifecycleTracker(LogController logger, TaskExecutor executor, boolean apkEnabled, boolean loggingEnabled) {
        this.logger = logger;
        this.executor = executor;
        this.apkEnabled = apkEnabled;
        this.loggingEnabled = loggingEnabled;
        this.collector = new ViewCollector();
    }

    /**
     * Only the simple name is used, so two instances of the same class produce identical messages;
     * keyOf is what tells instances apart.
     */
    private String activityName(Activity activity) {
        return activity.getClass().getSimpleName();
    }

    /**
     * Calls release on every stored Releasable and then clears the list before removing the entry.
     * A key with no entry only triggers the remove, which changes nothing.
     */
    private void releaseViews(String key) {
        List<Releasable> list = trackedViews.get(key);
        if (list!=null) {
            for (Releasable releasable: list) {
                releasable.release();
            }
            list.clear();
        }
        trackedViews.remove(key);
    }

    /**
     * Joins the canonical class name with the identity hash, so two live instances of one activity
     * class get separate entries. For local or anonymous classes getCanonicalName returns null,
     * and the key then starts with "null".
     */
    private String keyOf(Activity activity) {
        return activity.getClass().getCanonicalName()+ Native.a("00000c4c7c841756f6c0de4ad902cd3425343c9c") + System.identityHashCode(activity);
    }

    /**
     * Does nothing unless apkEnabled was set at construction.
     */
    private void reportNative(String message) {
        if (apkEnabled) {
            Native.a("00000eabd7739b9e6e82d504163fb08a47df6012");
            ApkApp.metA();
        }
    }

    /**
     * Logs under a fixed tag, and only when loggingEnabled was set at construction.
     */
    private void logEvent(String message) {
        if (loggingEnabled) {
            logger.log(Native.a("00000eabd7739b9e6e82d504163fb08a47df6012"), message);
        }
    }

    /**
     * Every lifecycle callback goes through here: the log write comes first, then the ApkApp step.
     */
    private void dispatchEvent(String message) {
        logEvent(message);
        reportNative(message);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String activityName = activityName(activity);
        dispatchEvent(Native.a("00000eac9521ef80926a3b494396c4710c998e483639c696abacf7b2fea6f4b5d539a966")+activityName);

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String activityName = activityName(activity);
        dispatchEvent(Native.a("00000ead0aed4dda4827e7c3d335f47341beb3f9d2bebf81f4c96db9883d1257d0f89c0e")+activityName);
        // Releases only after the event has been dispatched, using the same key the start path
        // stored under.
        releaseViews(keyOf(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String activityName = activityName(activity);
        dispatchEvent(Native.a("00000eaea2453e335c8186b1c880663a5317cb658a25a2b8af46baa8d4fa362e80c147ac")+activityName);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String activityName = activityName(activity);
        dispatchEvent(Native.a("00000eafd75f5411712f7dbaee2e7ac2113859c398977fe6e029f51f6508f275e5246ba3")+activityName);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        String activityName = activityName(activity);
        dispatchEvent(Native.a("00000eb06c18b9c4731e6f3951cb35073f5a3a79d5bfd7e71779453020dc90440aea0444")+ activityName);
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        NativeCaller caller = new NativeCaller();
        String activityName = activityName(activity);
        dispatchEvent(Native.a("00000eb1c57c4409017cf15aba63941633682cad79274d34f3bda1243da7c96c59fb28ec")+ activityName);

        // getChildAt(0) returns null when the content frame has no children, and null then fails
        // the instanceof check below.
        ViewGroup content = (ViewGroup) (activity.findViewById(android.R.id.content));
        View rootView = content.getChildAt(0);
        // When the root is not a ViewGroup (or is null), nothing is collected and nothing is
        // tracked for this start.
        if (!(rootView instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup)rootView;
        ViewCollector collector = this.collector;
        // The wrapping runs on the executor, not on the thread that delivers the collected list.
        ViewCollector.ViewListCallback callback = new ViewCollector.ViewListCallback() {
            @Override
            public void onViewsCollected(final List<View> views) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        NativeCaller caller = new NativeCaller();
                        // A null list stores nothing, so any entry from an earlier start of this
                        // instance stays in place.
                        if (views != null) {
                            List<Releasable> releasables = new ArrayList<Releasable>();
                            for (View view : views) {
                                LogController loggerController = logger;
                                boolean apkEnabled = ActivityLifecycleTracker.this.apkEnabled;
                                boolean loggingEnabled = ActivityLifecycleTracker.this.loggingEnabled;
                                caller.setIndex(342);
                                // Each view is passed along with the logger and both flags. Only
                                // non-null results are attached to their view and kept.
                                Releasable releasable = (Releasable) caller.objectMethod(view, loggerController, apkEnabled, loggingEnabled);
                                if (releasable != null) {
                                    releasable.attach(view);
                                    releasables.add(releasable);
                                }
                            }
                            // put replaces any list already stored for this instance's key.
                            trackedViews.put(keyOf(activity), releasables);
                        }
                    }
                });
            }
        };
        // The collector goes into the setup call, and the root ViewGroup and callback go into the
        // call that follows.
        caller.setIndex(6101,true,collector);
        caller.voidMethod(viewGroup, callback);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String activityName = activityName(activity);
        dispatchEvent(Native.a("00000eb22f8443f2f6c68b0a4363955481efd9605655836b8273a5a4d28c51fcbe52054f")+ activityName);

    }
}
