package com.bugfender.sdk.internal.core.storage.record;

import com.bugfender.sdk.model.LogEntry;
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
 * There is a 1-1 relation between List<{@link LogEntry}> and File. Each {@link LogEntry} contains the
 * information of 1 line.
 * <p/>
 * The file transformation is based on a {@link RecordJsonConverter} to handle individual
 * entries.
 */
public class RecordFileConverter implements Cache<File, List<LogEntry>> {

    /**
     * The {@link RecordJsonConverter} to use for parsing each line
     */
    private RecordJsonConverter parser;

    /**
     * Every line read goes through this parser, so it must be set before any non-empty file is
     * loaded.
     */
    public RecordFileConverter(RecordJsonConverter parser) {
        this.parser = parser;
    }

    /**
     * Each line, including an empty one, goes to parseRecord. Any line that returns null is
     * dropped, so malformed lines shorten the result without raising an error.
     */
    private List<LogEntry> readRecords(File file) throws FileNotFoundException {
        final Scanner scanner = new Scanner(new BufferedReader(new FileReader(file)));
        final List<LogEntry> lines = new ArrayList<>();
        try {
            while (scanner.hasNextLine()) {
                final String currentLine = scanner.nextLine();
                final LogEntry entry = parser.parseRecord(currentLine);
                if (entry != null) {
                    lines.add(entry);
                }
            }
        } finally {
            // Closes the reader chain even when a parse or read throws.
            scanner.close();
        }
        return lines;
    }

    /**
     * Writing records back into a file is not supported; always throws.
     */
    public File writeRecords(List<LogEntry> entries) {
        throw new UnsupportedOperationException(Native.a("00002ade6be2c5f85a9103192d392eff025d0de33caf0e7862dbd65ba2b1ffd870f2c4dadcc41cec0f13b65a443e053ddb5fde2b"));
    }


    @Override
    public List<LogEntry> convertForward(File original) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(2380, this instanceof RecordFileConverter, this);
        return (List<LogEntry>) caller.objectMethod(original);
    }

    /**
     * I/O errors, including a missing file, become an immutable empty list. A list that callers
     * can modify is returned only after a successful read.
     */
    public List<LogEntry> loadRecords(File from) {
        try {
            return readRecords(from);
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public File convertBack(List<LogEntry> content) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(2379, this instanceof RecordFileConverter, this);
        return (File) caller.objectMethod(content);
    }
}
