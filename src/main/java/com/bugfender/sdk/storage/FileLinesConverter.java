package com.bugfender.sdk.storage;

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
 * Class that handles the transformation of files into lists of Strings, and vice-versa.
 * <p>
 * There is a 1-1 relation between List<String> and File. Each {@link String} contains the
 * information of 1 non-empty line.
 */
public class FileLinesConverter implements Cache<File, List<String>> {


    /**
     * Reads the file one line at a time and keeps only non-empty lines, so blank lines never
     * become list items. A missing or unreadable file throws FileNotFoundException before any line
     * is read.
     */
    private List<String> readLines(File file) throws FileNotFoundException {
        final Scanner scanner = new Scanner(new BufferedReader(new FileReader(file)));
        final List<String> lines = new ArrayList<>();
        try {
            while (scanner.hasNextLine()) {
                final String currentLine = scanner.nextLine();
                if (currentLine != null && !currentLine.isEmpty()) {
                    lines.add(currentLine);
                }
            }
        } finally {
            // Closing the Scanner also closes the wrapped readers, even if reading fails partway.
            scanner.close();
        }
        return lines;
    }

    /**
     * Writing lines back into a file is not supported; always throws.
     */
    public File writeLines(List<String> lines) {
        throw new UnsupportedOperationException(Native.a("00002ae1ff1aca8bd47db42e86865f53252092bba047beb01d9e601cd2276e99a88be88075b4e80b4bd9fe796d5ff22727aee3c9"));
    }


    @Override
    public List<String> convertForward(File original) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1249, this instanceof FileLinesConverter, this);
        return (List<String>) caller.objectMethod(original);
    }

    /**
     * Any I/O failure gives an immutable empty list instead of an exception. Only a successful
     * read returns a list that callers can modify.
     */
    public List<String> loadLines(File from) {
        try {
            return readLines(from);
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    @Override
    public File convertBack(List<String> content) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1248, this instanceof FileLinesConverter, this);
        return (File) caller.objectMethod(content);
    }
}
