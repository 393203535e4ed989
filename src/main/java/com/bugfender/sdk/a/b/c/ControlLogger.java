/*
 * Holds the state every control logger shares: the log controller and two flags fixed at
 * construction. Subclasses call a(String) to report an event. That method runs a NativeCaller
 * check and, only when the enabled flag is set, hands the tag and message to the log controller
 * through further NativeCaller calls. attach and release let the Releasable interface drive
 * a(View) and c().
 */
package com.bugfender.sdk.a.b.c;

import com.bugfender.sdk.logs.LogController;
import com.bugfender.sdk.view.Releasable;
import android.view.View;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

/**
 * Base for the control loggers. A subclass attaches to one view in a(T) and must detach in c(),
 * which also drops the log controller reference.
 */
public abstract class ControlLogger implements Releasable {

    /**
     * a(String) computes its tag with the same Native.a argument instead of reading this field.
     */
    public static final String a = Native.a("00000ec3a8e7651785fe56237b8870fb3a0655e8");

    /**
     * The reporting flag, returned by b() and never changed after construction.
     */
    private final boolean b;
    /**
     * The enabled flag. When false, a(String) never passes a message on.
     */
    private final boolean c;

    /**
     * Not final, because c() clears it.
     */
    private LogController d;

    public ControlLogger(LogController logController, boolean reporting, boolean enabled) {
        this.d = logController;
        this.b = reporting;
        this.c = enabled;
    }

    public LogController a() {
        return d;
    }

    public void a(String string) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(5382, this instanceof ControlLogger, this);
        boolean booleanMethod = caller.booleanMethod();
        String tag = Native.a("00000ec3a8e7651785fe56237b8870fb3a0655e8");
        // The boolean from the NativeCaller call decides whether ApkApp.metA() runs. This happens
        // whatever the enabled flag says.
        if (booleanMethod) {
            ApkApp.metA();
        }
        // The message is forwarded only when enabled was true at construction.
        if (c) {
            caller.setIndex(5383, this instanceof ControlLogger, this);
            LogController cache = (LogController) caller.objectMethod();
            caller.setIndex(979, cache instanceof LogController, cache);
            caller.voidMethod(tag, string);
        }
    }

    public boolean b() {
        return b;
    }

    public void c() {
        // After this, a() returns null.
        d = null;
    }

    /** Attaches to one control view. */
    public abstract <T extends View> void a(T control);

    @Override
    public void attach(View view) {
        // attach and release only forward, so subclasses override just a(T) and c().
        a(view);
    }

    @Override
    public void release() {
        c();
    }
}
