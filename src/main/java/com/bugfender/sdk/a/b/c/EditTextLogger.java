/*
 * Watches one EditText as its TextWatcher and logs the text once input pauses. Every change
 * cancels the pending Timer in onTextChanged and then, in afterTextChanged, schedules a new
 * LogTask 600 ms out, so a burst of typing yields one message for the final text. The task copies
 * the view id, the text (or null for password fields) and the logger settings, since it runs on
 * the Timer thread. c() removes the watcher and cancels any pending timer, and must follow a(T).
 */
package com.bugfender.sdk.a.b.c;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bugfender.sdk.logs.LogController;
import com.taltedex.ApkApp;
import com.taltedex.Native;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Logs the text of one EditText once typing has paused for 600 ms. Password-type fields are logged
 * by id only.
 */
public class EditTextLogger extends ControlLogger implements TextWatcher {

    /**
     * The watched field, set by a(T) and cleared by c().
     */
    private EditText e;
    /**
     * The latest Timer, cancelled by the next change or by c(). It is null before the first change
     * and after c().
     */
    private Timer f;

    /**
     * These copies of the constructor arguments exist because the superclass fields are private
     * and the timer task needs them.
     */
    private final LogController b;
    /**
     * c and d share names with the superclass's private fields but hold their own copies of the
     * same reporting and enabled values.
     */
    private final boolean c;
    private final boolean d;

    public EditTextLogger(LogController logController, boolean reporting, boolean enabled) {
        super(logController, reporting, enabled);
        b = logController;
        c = reporting;
        d = enabled;
    }

    // Password fields are reported without their text
    private static boolean a(EditText control) {
        // Class and variation are compared; flags such as no-suggestions do not hide a password.
        int inputType = control.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        // Example: TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // masks down to class plus password variation and matches the first test. The web and
        // numeric variations count only when PasswordInputTypes.a() is true.
        return inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                || (com.bugfender.sdk.a.c.a.PasswordInputTypes.a() && inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (com.bugfender.sdk.a.c.a.PasswordInputTypes.a() && inputType == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD));
    }

    @Override
    public <T extends View> void a(T control) {
        // A view that is not an EditText throws ClassCastException here.
        e = (EditText) control;
        e.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each change starts its own Timer thread. onTextChanged runs before this and cancels the
        // previous timer.
        f = new Timer();
        // The password test runs at every change, so a changed input type takes effect from the
        // next edit.
        LogTask task = new LogTask(e.getId(),
                a(e) ? null : s.toString(), b, c,
                d);
        // Reported only once typing has paused; a new change cancels the pending timer
        f.schedule(task, 600);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void c() {
        // e is null before a(T), so c() has to follow it.
        e.removeTextChangedListener(this);
        e = null;
        // f is null when no change happened since a(T).
        if (f != null) {
            f.cancel();
            f = null;
        }
        super.c();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling here, before afterTextChanged makes a new Timer, is what merges a burst into
        // one message. If "a" then "b" are typed 200 ms apart, the first timer is cancelled and
        // only "ab" is logged, 600 ms after the last key. A cancelled Timer is never reused.
        if (f != null) {
            f.cancel();
        }
    }

    /**
     * Runs on the Timer thread, not the UI thread, so it holds only copied values and never the
     * EditText.
     */
    private static class LogTask extends TimerTask {

        /**
         * The view id, the text or null, then the copied controller and the reporting and enabled
         * flags, in constructor order.
         */
        private final int a;
        private final String b;
        private final LogController c;
        private final boolean d;
        private final boolean e;

        private LogTask(int viewId, String text, LogController cache, boolean reporting,
                    boolean enabled) {
            this.a = viewId;
            this.b = text;
            this.c = cache;
            this.d = reporting;
            this.e = enabled;
        }

        /**
         * Runs ApkApp.metA() when the reporting flag is set, with no NativeCaller check. It logs
         * through the copied controller only when enabled is set.
         */
        private void a(String string) {
            boolean reporting = d;
            String KEY = Native.a("00000ec3a8e7651785fe56237b8870fb3a0655e8");
            if (reporting) {
                ApkApp.metA();
            }
            if (e) {
                c.log(KEY, string);
            }
        }

        @Override
        public void run() {
            StringBuilder sb = new StringBuilder(Native.a("00000ec43447aadd46a2ed0699f134faed6b291fa8b1153361d2584aff8f3501c19e3f346c726e12ba4123b0f5087b4b353dab95") + a);
            // A null text, as for a password field, leaves the text part out of the message.
            if (b != null) {
                sb.append(Native.a("00000ec291fb69679b8f6cbf58d4318826460882")).append(b);
            }
            sb.append(Native.a("000001c9c701b5316bb544db77e4420e2d61a028"));
            final String string = sb.toString();
            a(string);
        }
    }
}
