/*
 * A Runnable that, on each run, executes one fixed command and waits for it to end. It then starts
 * a second process from a fixed prefix plus `command`. The lines of that process's output are read
 * and passed to the listener one by one until the stream ends or an IOException occurs. The
 * process is then destroyed, so every run works with a fresh process and reader.
 */
package com.bugfender.sdk.process;

import com.taltedex.ApkApp;
import com.taltedex.Native;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ProcessReader implements Cloneable, Runnable {
    public interface LineListener {
        void onLine(String line);
    }
    private static final String tag = Native.a("00000e1958726658ebd66ff9044111e671d2cab3");
    private final String command;
    private LineListener listener;
    private volatile boolean running = true;
    private Process process;
    private BufferedReader reader;

    public ProcessReader(String command) {
        this.command = command;
    }
    /**
     * Copying the field into a local means a concurrent setListener cannot null it between the
     * check and the call.
     */
    private void deliver(String txt) {
        LineListener listener = this.listener;
        if(listener != null) {
            listener.onLine(txt);
        }
    }
    /**
     * Returns at once when no process was started. Reading stops at end of stream or when
     * `running` is false.
     */
    private void pump() {
        BufferedReader reader = openReader();
        if(reader == null)
            return;
        try {
            for(;;) {
                final String line = reader.readLine();
                if(line == null || !running)
                    break;
                deliver(line);
            }
        }
        catch(IOException exc) {
            Native.a("00000e1958726658ebd66ff9044111e671d2cab3");
            Native.a("00000e1a1f910869868717b8903cda2f53012d1a38b9ce7e345207966527e882ac39f4d86477448603f5af8cb11a5977fad130af");
            ApkApp.metA();
        }
    }
    private BufferedReader openReader() {
        // The reader is created once for each process. It stays null while no process exists.
        if (reader == null && process != null) {
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        }
        return reader;
    }

    public LineListener getListener() {
        return listener;
    }
    public void setListener(LineListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        Native.a("00000e1958726658ebd66ff9044111e671d2cab3");
        try {
            Runtime runtime = Runtime.getRuntime();
            // This first process runs to completion and is destroyed before the process that will
            // be read is started.
            Process proc = runtime.exec(Native.a("00000e1bc98bdd298367270006b3228f93af56ca"));
            proc.waitFor();
            proc.destroy();
            this.process = runtime.exec((Native.a("00000e1c7ae560cf7a7aa85712ca98818505e6ebc23b9f5eaffa62bb78a2d1ad656918ea")) + command);
        }
        catch(IOException | InterruptedException exc) {
            // The interrupt flag is restored. pump still runs, and it returns at once if no
            // process was started.
            if (exc instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Native.a("00000e1ddf4ac58ef4b6eee1ce270818213c7929029516869311595f13387f04d39dc6337a739d93b75b0d1380fa35c2c502d643");
            ApkApp.metA();
        }
        pump();
        // Clearing both fields makes openReader build a new reader for the next run's process.
        if (process != null) {
            // Its streams close with it; a later run starts and reads a process of its own.
            process.destroy();
            process = null;
            reader = null;
        }
        Native.a("00000e1e7d98ec605e02faedbea25e13a502468e32bec7e10ae510207e4805fa7604c313");
        ApkApp.metA();
    }
}
