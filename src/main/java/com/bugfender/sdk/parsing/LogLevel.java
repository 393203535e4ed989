/*
 * Maps V, D, I, W and E to their levels and both A and F to ASSERT; any other char, lower case
 * included, gives null.
 */
package com.bugfender.sdk.parsing;

/** The level letter of a logcat line. */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR, ASSERT, CRASH;

    public static LogLevel fromChar(char c) {
        switch (c) {
            case 'V': return VERBOSE;
            case 'D': return DEBUG;
            case 'I': return INFO;
            case 'W': return WARNING;
            case 'E': return ERROR;
            case 'A': case 'F': return ASSERT;
            default: return null;
        }
    }
}
