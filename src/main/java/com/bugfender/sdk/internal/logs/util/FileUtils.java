/*
 * Reads and writes whole text files, orders file arrays by modification time and deletes directory
 * trees. FileTimeComparator records each file's last-modified time once, when it is built, and
 * Arrays.sort in sortFiles then orders the array through the subclass's compareWithTimes. Both
 * write methods replace the file's contents. If the file cannot be opened, they print the
 * exception and write nothing.
 */
package com.bugfender.sdk.internal.logs.util;

import com.taltedex.Native;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class FileUtils {

    /**
     * Each line is appended without its line break, so the result is the file's lines joined
     * together. The builder is presized to the file's byte length only as a capacity hint.
     */
    public static String readText(File file) throws FileNotFoundException {
        StringBuilder text = new StringBuilder((int) file.length());
        Scanner scanner = new Scanner(new BufferedReader(new FileReader(file)));
        try {
            while (scanner.hasNextLine()) {
                text.append(scanner.nextLine());
            }
            return text.toString();
        } finally {
            scanner.close();
        }
    }

    public static void writeText(File file, String text) {
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(file);
            // println adds a line separator after the text.
            printWriter.println(text);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(printWriter != null) {
                printWriter.close();
            }
        }
    }

    public static void sortFiles(File[] files, FileTimeComparator fileTimeComparator) {
        Arrays.sort(files, fileTimeComparator);
    }

    /**
     * Each file's time is read once in the constructor, so every comparison during one sort uses
     * the same values even if files change meanwhile.
     */
    public static abstract class FileTimeComparator implements Comparator {
        private final Map<File, Long> lastModifiedTimes;

        public FileTimeComparator(final File[] files) {
            lastModifiedTimes = new HashMap<File, Long>() {{
                for (File file : files) {
                    put(file, file.lastModified());
                }
            }};
        }

        public abstract int compareWithTimes(File f1, Long t1, File f2, Long t2);

        /**
         * A file that was not in the constructor's array gets a null time from the map.
         */
        public int compareByModified(File f1, File f2) {
            return compareWithTimes(f1, lastModifiedTimes.get(f1), f2, lastModifiedTimes.get(f2));
        }

        @Override
        public int compare(Object o1, Object o2) {
            return compareByModified((File) o1, (File) o2);
        }
    }

    public static void writeWithHeader(File file, String text) {
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(file);
            // The header is written with no separator before the text, and flush sends it to the
            // file ahead of the body.
            printWriter.print(Native.a("0000007397129d799cb8d56b03ae066683257743"));
            printWriter.flush();
            printWriter.println(text);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(printWriter != null) {
                printWriter.close();
            }
        }

    }

    /**
     * Empties dir but keeps dir itself. It keeps going after a failed deletion and returns false
     * if any entry remained.
     */
    public static boolean deleteChildren(File dir) {
        boolean success = true;

        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                success &= deleteRecursively(f);
            } else {
                success &= f.delete();
            }
        }

        return success;
    }

    public static boolean deleteRecursively(File dir) {
        boolean success = true;

        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                success &= deleteRecursively(f);
            } else {
                success &= f.delete();
            }
        }

        // dir is deleted only if every child was removed; otherwise it stays and false is
        // returned.
        if (success) {
            success = dir.delete();
        }

        return success;
    }
}
