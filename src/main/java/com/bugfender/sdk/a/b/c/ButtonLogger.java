/*
 * Wraps a view's click handling so each click is first logged through ControlLogger.a(String) and
 * then passed to the listener the view had before. a(T) stores the view, reads its current
 * listener through a NativeCaller call and installs a ClickWrapper holding that listener. c()
 * undoes the install, drops the view and the log controller, and must come after a(T). The view
 * and wrapper live in fields only between those two calls.
 */
package com.bugfender.sdk.a.b.c;

import android.view.View;
import android.widget.Button;

import com.bugfender.sdk.logs.LogController;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

/**
 * Logs clicks on a Button while keeping its existing click listener working.
 */
public class ButtonLogger extends ControlLogger {

    /**
     * The attached view, set in a(T) and cleared in c().
     */
    private View b;
    /**
     * The installed wrapper, kept so c() can hand it to the NativeCaller call after detaching.
     */
    private ClickWrapper c;

    public ButtonLogger(LogController logController, boolean reporting, boolean enabled) {
        super(logController, reporting, enabled);
    }

    @Override
    public <T extends View> void a(T control) {
        NativeCaller caller = new NativeCaller();
        b = control;
        caller.setIndex(2932);
        // Keeps the listener that was already set so clicks still reach it
        View.OnClickListener listener = (View.OnClickListener) caller.objectMethod(control);
        // The wrapper is installed and stored in one expression, so c and the view's click
        // listener are the same object until c() runs.
        control.setOnClickListener(c = new ClickWrapper(listener));
    }

    @Override
    public void c() {
        NativeCaller caller = new NativeCaller();
        // c() must follow a(T), because b is null until then. The original listener is not put
        // back, so the view has no click listener afterwards.
        b.setOnClickListener(null);
        b = null;
        ClickWrapper wrapper = c;
        // The stored wrapper is handed to this call before c is cleared. Swapping the two steps
        // would pass null.
        caller.setIndex(1978, wrapper instanceof ClickWrapper, wrapper);
        caller.voidMethod();
        c = null;
        super.c();
    }

    private class ClickWrapper implements View.OnClickListener {

        /**
         * Not final because a() clears it. After that, clicks are still logged but no longer
         * forwarded.
         */
        private View.OnClickListener b;

        private ClickWrapper(View.OnClickListener delegate) {
            this.b = delegate;
        }

        public void a() {
            this.b = null;
        }

        @Override
        public void onClick(View v) {
            // The view is cast to Button, so this wrapper works only on Buttons. Any other view
            // throws ClassCastException here.
            Button button = (Button) v;
            // The message joins three fixed parts with the view id and the button's text as read
            // at click time.
            String string = Native.a("00000ec1760d790c5df4a8148104f8f61b75e69f1dc3d4981febc2620b6c940f76fd4d8f") + v.getId() + Native.a("00000ec291fb69679b8f6cbf58d4318826460882") +
                    button.getText() + Native.a("000001c9c701b5316bb544db77e4420e2d61a028");
            // The click is logged before the original listener runs.
            ButtonLogger.this.a(string);
            // The field is read once into a local, so the null check and the call see the same
            // value even if a() clears it.
            View.OnClickListener delegate = b;
            if (delegate != null) {
                delegate.onClick(v);
            }
        }
    }
}
