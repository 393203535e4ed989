/*
 * Keeps a queue of serialized entries on disk in one directory. append writes each entry as a line
 * to an active file named baseName, and rotate renames that file to a timestamped name. Reads go
 * through collect, which picks files by name prefix, sorts them in ascending time order and
 * deserializes them into one LogCursor. That cursor also carries the file handles, which can later
 * be passed to deleteFiles. currentFile and writer are shared state: append sets both on its first
 * call, and only a successful rotate clears them.
 */
package com.bugfender.sdk.internal.core.persistence;

import com.bugfender.sdk.storage.Cache;
import com.bugfender.sdk.internal.logs.util.FileUtils;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.List;

public class FileQueue<T> {
    /**
     * Byte limit for the active file. append checks every serialized line against it. The field is
     * public and not final, so it can be changed at runtime for all queues.
     */
    public static int MAX_FILE_SIZE = 65536;
    private String baseName;
    private final Cache<File, List<T>> deserializer;
    private File directory;
    private File currentFile;
    private final Cache<T, String> serializer;
    private PrintWriter writer;

    public FileQueue(Cache<T, String> serializer, Cache<File, List<T>> deserializer, File directory, String baseName) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.directory = directory;
        this.baseName = baseName;
    }

    /**
     * For a plain file this returns its length. For a directory it adds up the lengths of every
     * file below it, recursing into subdirectories.
     */
    private long sizeOf(File path) {
        if (!path.isDirectory()) {
            return path.length();
        } else {
            File[] files = path.listFiles();
            long total = 0;
            for (File f : files) {
                total += f.isFile() ? f.length() : sizeOf(f);
            }
            return total;
        }
    }

    /**
     * Returns an empty cursor when directory is null. Otherwise it reads matching files in sorted
     * order and appends every entry of each file to one buffer.
     */
    private LogCursor<T> collect(File directory, final String prefix, int max) {
        List<T> buffer = new LinkedList();
        List<File> handles = new LinkedList();
        if (directory != null) {
            File[] files = directory.listFiles(new FilenameFilter() {
                @Override // java.io.FilenameFilter
                public boolean accept(File parent, String name) {
                    return name.startsWith(prefix);
                }
            });
            FileUtils.sortFiles(files, new AscendingTimeComparator(files));
            // A max of 0 means no limit and becomes Integer.MAX_VALUE. With max 2 and five
            // matching files, only the first two in sorted order are read.
            int upTo = max == 0 ? Integer.MAX_VALUE : max;
            for (int i = 0; i < files.length && i < upTo; i++) {
                File file = files[i];
                // The handle is recorded next to its content, so the cursor's handles are exactly
                // the files whose entries it holds.
                handles.add(file);
                List<T> fileContent = deserializer.apply(file);
                buffer.addAll(fileContent);
            }
        }
        return new LogCursor(buffer, handles);
    }

    private boolean fitsInFile(String entry, File currentFile) {
        // Adds the line's byte length, in the platform charset, to the file's current size. A
        // 100-byte line going into a 65,500-byte file totals 65,600, which is over 65,536 and does
        // not fit.
        return (((long) entry.getBytes().length) + currentFile.length()) <= ((long) MAX_FILE_SIZE);
    }

    private static class AscendingTimeComparator extends FileUtils.FileTimeComparator {
        public AscendingTimeComparator(File[] files) {
            super(files);
        }

        @Override
        public int compareWithTimes(File f1, Long t1, File f2, Long t2) {
            // Smaller time values sort first, so older files come before newer ones.
            return t1.compareTo(t2);
        }
    }

    public LogCursor<T> readAll() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1847, this instanceof FileQueue, this);
        // The cursor is produced by NativeCaller and only cast here.
        return (LogCursor) caller.objectMethod(0);
    }

    public LogCursor<T> readNewest(int max) {
        // Uses the same prefix that rotate gives to finished files.
        return collect(this.directory, this.baseName + Native.a("000003ced783b7bc03e7ee1d5c82f646a7dbe607"), max);
    }

    public boolean append(T entry) {
        NativeCaller caller = new NativeCaller();
        try {
            String line = this.serializer.apply(entry);
            // Runs only when a file is already open and the new line would push it past
            // MAX_FILE_SIZE.
            if (!(this.currentFile == null || fitsInFile(line, this.currentFile))) {
                caller.setIndex(1848, this instanceof FileQueue, this);
                caller.booleanMethod();
            }
            if (this.currentFile == null) {
                // PrintWriter(File) creates the file, or truncates an existing file with the same
                // name.
                this.currentFile = new File(this.directory, this.baseName);
                this.writer = new PrintWriter(this.currentFile);
            }
            this.writer.println(line);
            // Flushing after every line puts each entry on disk right away and does not leave it
            // in the writer's buffer.
            this.writer.flush();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Opening the active file is the only failure that returns false here.
            return false;
        }
    }

    public boolean deleteFiles(List<File> files) {
        // Keeps deleting after a failure. The result is true only if every file was deleted.
        boolean ok = true;
        for (File file : files) {
            ok &= file.delete();
        }
        return ok;
    }

    public LogCursor<T> readAllOrdered() {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1846, this instanceof FileQueue, this);
        return (LogCursor) caller.objectMethod(0);
    }

    public LogCursor<T> readOldest(int max) {
        // The bare baseName prefix matches the rotated files and also the active file.
        return collect(this.directory, this.baseName, max);
    }

    /**
     * Closes the writer first, then renames the active file to baseName, the separator, the
     * current milliseconds and a suffix. Returns false when no file is active.
     */
    public boolean rotate() {
        if (this.writer != null) {
            this.writer.close();
        }
        if (this.currentFile != null) {
            File finalFile = new File(this.directory, this.baseName + Native.a("000003ced783b7bc03e7ee1d5c82f646a7dbe607") + System.currentTimeMillis() + Native.a("00000ea0b2db9166ba81cdae39eb30f1be3614b6"));
            boolean fileRotated = this.currentFile.renameTo(finalFile);
            // State is cleared only if the rename succeeds, so the next append opens a fresh
            // active file.
            if (fileRotated) {
                this.currentFile = null;
                this.writer = null;
            }
            return fileRotated;
        }
        return false;
    }

    /**
     * Deletes only files that carry the rotation prefix and keeps going after a failure. Returns
     * false if any deletion fails.
     */
    public boolean removePrefixed() {
        boolean ok = true;
        for (File f : this.directory.listFiles()) {
            if (f.getName().startsWith(this.baseName + Native.a("000003ced783b7bc03e7ee1d5c82f646a7dbe607")) && !f.delete()) {
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Deletes every top-level entry and ignores each result. The final directory.delete fails if
     * anything is left, such as a non-empty subdirectory.
     */
    public boolean removeDirectory() {
        for (File file : this.directory.listFiles()) {
            file.delete();
        }
        return this.directory.delete();
    }

    public long sizeInBytes() {
        return sizeOf(this.directory);
    }

    public File getDirectory() {
        return this.directory;
    }
}
