package com.bugfender.sdk.storage.entry;

import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.storage.Cache;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * Class that handles the transformation of files into lists of entries, and vice-versa.
 * <p>
 * There is a 1-1 relation between List<{@link LogRecord}> and File. Each {@link LogRecord} contains the
 * information of 1 line.
 * <p/>
 * The file transformation is based on a {@link EntryJsonConverter} to handle individual
 * entries.
 */
public class EntryFileConverter implements Cache<File, List<LogRecord>> {

    /**
     * Every line read goes through this parser, so it must be set before any file with at least
     * one line is loaded.
     */
    private final EntryJsonConverter parser;

    public EntryFileConverter(EntryJsonConverter parser) {
        this.parser = parser;
    }

    /**
     * Unlike FileLinesConverter, empty lines are passed to the parser too. An empty line is not
     * valid JSON, so parseEntry returns null for it and the line is dropped. The result can
     * therefore be shorter than the file's line count.
     */
    private List<LogRecord> readEntries(File file) throws FileNotFoundException {
        final Scanner scanner = new Scanner(new BufferedReader(new FileReader(file)));
        final List<LogRecord> lines = new ArrayList<>();
        try {
            while (scanner.hasNextLine()) {
                final String currentLine = scanner.nextLine();
                final LogRecord entry = parser.parseEntry(currentLine);
                if (entry != null) {
                    lines.add(entry);
                }
            }
        } finally {
            // Closes the reader chain on both success and failure.
            scanner.close();
        }
        return lines;
    }

    /**
     * Writing entries back into a file is not supported; always throws.
     */
    public File writeEntries(List<LogRecord> entries) {
        throw new UnsupportedOperationException(Native.a("00002addd0e4180f5ef5d85ede82ce23a5c9c5bed9039e985bf39bdbbf169ae3a30d59a0a6e9ea99d9f2b5ad75c415042f67fbd8"));
    }


    @Override
    public List<LogRecord> convertForward(File original) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(6117, this instanceof EntryFileConverter, this);
        return (List<LogRecord>) caller.objectMethod(original);
    }

    /**
     * I/O errors become an immutable empty list. Lines that fail to parse never reach here; they
     * are only skipped one by one.
     */
    public List<LogRecord> loadEntries(File from) {
        try {
            return readEntries(from);
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public File convertBack(List<LogRecord> content) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(6118, this instanceof EntryFileConverter, this);
        return (File) caller.objectMethod(content);
    }
}
