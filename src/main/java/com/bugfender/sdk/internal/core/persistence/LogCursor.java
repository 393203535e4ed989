/*
 * Pairs a page of entries with the files they were read from, so both can be handled together.
 */
package com.bugfender.sdk.internal.core.persistence;

import java.io.File;
import java.util.List;

/** A page read from a file queue: its entries and the files they came from. */
public class LogCursor<T> {
    private final List<T> entries;
    private final List<File> files;

    public LogCursor(List<T> entries, List<File> files) {
        this.entries = entries;
        this.files = files;
    }

    /**
     * Looks only at entries: an empty page still returns false even when files is not empty.
     */
    public boolean hasNext() {
        return !entries.isEmpty();
    }

    public List<T> getEntries() {
        return entries;
    }

    public List<File> getFiles() {
        return files;
    }
}
