/*
 * Wraps a SeekBar's change listener. a(T) fetches the existing listener through a NativeCaller
 * call and installs a SeekBarWrapper that logs each progress change before forwarding it. Touch
 * start and stop are only forwarded. c() clears the listener, the view and the log controller, so
 * it must follow a(T). Both methods cast to SeekBar, so other view types throw ClassCastException.
 */
package com.bugfender.sdk.a.b.c;

import android.view.View;
import android.widget.SeekBar;

import com.bugfender.sdk.logs.LogController;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

/**
 * Logs SeekBar progress changes and passes every callback on to the listener that was set before.
 */
public class SeekBarLogger extends ControlLogger {

    /**
     * Null until a(T) and after c().
     */
    private View b;

    public SeekBarLogger(LogController logController, boolean reporting, boolean enabled) {
        super(logController, reporting, enabled);
    }

    @Override
    public <T extends View> void a(T control) {
        NativeCaller caller = new NativeCaller();
        b = control;
        caller.setIndex(2933);
        SeekBarWrapper listenerWrapper = new SeekBarWrapper((SeekBar.OnSeekBarChangeListener)
                caller.objectMethod(control));
        ((SeekBar) control).setOnSeekBarChangeListener(listenerWrapper);
    }

    @Override
    public void c() {
        ((SeekBar) b).setOnSeekBarChangeListener(null);
        b = null;
        super.c();
    }

    private class SeekBarWrapper implements SeekBar.OnSeekBarChangeListener {

        /**
         * Null when the SeekBar had no listener, so every callback checks it before forwarding.
         */
        private final SeekBar.OnSeekBarChangeListener b;

        public SeekBarWrapper(SeekBar.OnSeekBarChangeListener delegate) {
            b = delegate;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This fires for every progress step, including programmatic ones. fromUser is not
            // part of the message.
            String string = Native.a("00000ec5cccdd48e53338d3b524dab77a138c47e514fd72688e4c1166a4b55823f9e7b241d6bb08a65902de952494314d774fe5c") + seekBar.getId()
                    + Native.a("00000ec67f6613ef3a905cc0a51a3b564fbffd8a") + seekBar.getProgress() + Native.a("000001c9c701b5316bb544db77e4420e2d61a028");
            // The logged value is read from seekBar.getProgress() at this moment, not taken from
            // the progress argument.
            SeekBarLogger.this.a(string);
            if (b != null) {
                // The change is logged first, then the original listener is called. b is null when
                // the SeekBar had no listener.
                b.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Touch start and stop produce no log line and are only forwarded.
            if (b != null) {
                b.onStartTrackingTouch(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (b != null) {
                b.onStopTrackingTouch(seekBar);
            }
        }
    }
}
