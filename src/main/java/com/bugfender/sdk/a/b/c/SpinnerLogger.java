/*
 * Wraps a Spinner's item-selected listener so each selection is logged and then forwarded, while a
 * cleared selection is only forwarded. a(T) reads the current listener through a NativeCaller call
 * and installs a SelectionWrapper around it. c() removes the wrapper, drops the view and the log
 * controller, and must follow a(T). The casts to Spinner make other view types throw
 * ClassCastException.
 */
package com.bugfender.sdk.a.b.c;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.bugfender.sdk.logs.LogController;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

/**
 * Logs Spinner selections and forwards each callback to the listener that was set before.
 */
public class SpinnerLogger extends ControlLogger {

    /**
     * Null until a(T) and after c().
     */
    private View b;

    public SpinnerLogger(LogController logController, boolean reporting, boolean enabled) {
        super(logController, reporting, enabled);
    }

    @Override
    public <T extends View> void a(T control) {
        NativeCaller caller = new NativeCaller();
        b = control;
        caller.setIndex(2931);
        SelectionWrapper listenerWrapper = new SelectionWrapper((AdapterView.OnItemSelectedListener)
                caller.objectMethod(control));
        ((Spinner) control).setOnItemSelectedListener(listenerWrapper);
    }

    @Override
    public void c() {
        ((Spinner) b).setOnItemSelectedListener(null);
        b = null;
        super.c();
    }

    private class SelectionWrapper implements AdapterView.OnItemSelectedListener {

        /**
         * Null when the Spinner had no listener before a(T).
         */
        private final AdapterView.OnItemSelectedListener b;

        private SelectionWrapper(AdapterView.OnItemSelectedListener delegate) {
            b = delegate;
        }

        private int a(View v) {
            // AdapterView may pass a null view, and the message then shows -1 as the id.
            return v != null ? v.getId() : -1;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The logged id belongs to the selected item's view, not the Spinner. position is the
            // adapter index.
            String string = Native.a("00000ec76561f933c6647595cdcfe8a5b07a037e03dd5934669d73ebd09dd992250af103775c0efff9ca30b55aa47bed4b2adc20") + a(view)
                    + Native.a("00000ec88c73cd74be70914c8fb25e74f687f45b") + position + Native.a("000001c9c701b5316bb544db77e4420e2d61a028");
            SpinnerLogger.this.a(string);
            // The selection is logged before the delegate runs, so a delegate that throws still
            // leaves its log line.
            if (b != null) {
                b.onItemSelected(parent, view, position, id);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Nothing is logged when the selection is cleared. Only the delegate is called.
            if (b != null) {
                b.onNothingSelected(parent);
            }
        }
    }
}
