package com.bugfender.sdk.a.b.c;

import com.bugfender.sdk.logs.b_2;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

/**
 * Base for the control loggers. A subclass attaches to one view in a(T) and must detach in c(),
 * which also drops the log controller reference.
 */
public abstract class a_2 implements g {

    public static final String a = Native.a("00000ec3a8e7651785fe56237b8870fb3a0655e8");

    private final boolean b;
    private final boolean c;

    private b_2 d;

    public a_2(b_2 logController, boolean reporting, boolean enabled) {
        this.d = logController;
        this.b = reporting;
        this.c = enabled;
    }

    public b_2 a() {
        return d;
    }

    public void a(String string) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(5382, this instanceof a_2, this);
        boolean booleanMethod = caller.booleanMethod();
        String tag = Native.a("00000ec3a8e7651785fe56237b8870fb3a0655e8");
        if (booleanMethod) {
            ApkApp.metA();
        }
        // The message is forwarded only when enabled was true at construction.
        if (c) {
            caller.setIndex(5383, this instanceof a_2, this);
            b_2 cache = (b_2) caller.objectMethod();
            caller.setIndex(979, cache instanceof b_2, cache);
            caller.voidMethod(tag, string);
        }
    }

    public boolean b() {
        return b;
    }

    @Override
    public void c() {
        // After this, a() returns null.
        d = null;
    }
}
