/*
 * Intercepts checked-state changes of a CompoundButton. a(T) fetches the listener already on the
 * view through a NativeCaller call and installs a CheckedWrapper around it. Each change is then
 * logged and passed on. c() removes the wrapper and drops the view and, through the superclass,
 * the log controller, so it must follow a(T). a(T) casts to CompoundButton, so attaching any other
 * view type throws ClassCastException.
 */
package com.bugfender.sdk.a.b.c;

import android.view.View;
import android.widget.CompoundButton;

import com.bugfender.sdk.logs.LogController;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

/**
 * Logs checked-state changes of a CompoundButton and forwards them to the listener that was set
 * before.
 */
public class CompoundButtonLogger extends ControlLogger {

    /**
     * Kept as a View and cast back in c(). It is null until a(T) and again after c().
     */
    private View b;

    public CompoundButtonLogger(LogController logController, boolean reporting, boolean enabled) {
        super(logController, reporting, enabled);
    }

    @Override
    public <T extends View> void a(T control) {
        NativeCaller caller = new NativeCaller();
        b = control;
        caller.setIndex(2934);
        CheckedWrapper listenerWrapper = new CheckedWrapper((CompoundButton.OnCheckedChangeListener)
                caller.objectMethod(control));
        ((CompoundButton) control).setOnCheckedChangeListener(listenerWrapper);
    }

    @Override
    public void c() {
        ((CompoundButton) b).setOnCheckedChangeListener(null);
        b = null;
        super.c();
    }

    private class CheckedWrapper implements CompoundButton.OnCheckedChangeListener {

        /**
         * Fixed for the wrapper's life. A new a(T) call builds a new wrapper with whatever
         * listener is then on the view.
         */
        private final CompoundButton.OnCheckedChangeListener b;

        private CheckedWrapper(CompoundButton.OnCheckedChangeListener delegate) {
            b = delegate;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // This is logged for every state change, including setChecked calls made in code.
            String string = Native.a("00000ec95dfc2acb110d6a764fb57b001ed2583a478d3c79c4dfb40d76f67b9b09a28597243f5096594b9e4442cdd929dbd7fd99ed4d7b74189997257cae86bd301b1d831ca46fba4bd1b4515e2329a1a3dccfad") +
                    buttonView.getId() + Native.a("00000eca76a44d0d0d65d6c736fd3994464125a8") + isChecked
                    + Native.a("000001c9c701b5316bb544db77e4420e2d61a028");
            // The id logged is that of buttonView as passed in, read at the moment of the change.
            CompoundButtonLogger.this.a(string);
            // The change is logged first. b is null when no listener was set before.
            if (b != null) {
                b.onCheckedChanged(buttonView, isChecked);
            }
        }
    }
}
