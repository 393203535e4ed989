/*
 * Turns one header line into a log level, tag and message with a precompiled regex read as four
 * groups: level, tag, version and message. The line's version must equal the version the caller
 * expects. No match, fewer than four groups, a non-numeric version or a different version all
 * raise HeaderFormatException with one shared message.
 */
package com.bugfender.sdk.parsing;

import android.text.TextUtils;

import com.bugfender.sdk.internal.core.logs.errors.HeaderFormatException;
import com.taltedex.Native;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntryHeader {
    private static final Pattern pattern = Pattern.compile(
        Native.a("00000e1f269cba09ae8bcc3a0a2796c1c4474e9dcfd81e1f84f0caad78dedeb76fb59cd5a2457cfd5260f912804c4e7cfd9c734b"));

    private final LogLevel level;
    private final String tag;
    private final String message;

    public EntryHeader(LogLevel level, String tag, String message) {
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    public static EntryHeader parse(String line, int version) {
        Matcher matcher = pattern.matcher(line);
        // find() accepts a match anywhere in the line; it does not require the whole line to
        // match.
        boolean found = matcher.find();
        String errorMessage = Native.a("00000e20e161ecb09def3f0f2173a6d139da99373cb30d6ed55980763171cd4976bb83ee");

        if (!found)
            throw new HeaderFormatException(errorMessage);
        if (matcher.groupCount() < 4)
            throw new HeaderFormatException(errorMessage);
        String levelGroup = matcher.group(1);
        String tag = matcher.group(2);
        String versionGroup = matcher.group(3);
        String message = matcher.group(4);

        // A missing or empty version group is replaced by a fixed string before parsing; a present
        // one is trimmed so surrounding spaces do not break Integer.valueOf.
        versionGroup = !TextUtils.isEmpty(versionGroup) ? versionGroup.trim()
            : Native.a("0000007397129d799cb8d56b03ae066683257743");
        int entryVersion;
        try {
           // A NumberFormatException is turned into HeaderFormatException below, so callers only
           // handle one exception type.
           entryVersion = Integer.valueOf(versionGroup);
        } catch (NumberFormatException e) {
           throw new HeaderFormatException(errorMessage);
        }
        if (entryVersion != version)
            throw new HeaderFormatException(errorMessage);

        // Only the first character of the level group is passed to LogLevel.fromChar.
        LogLevel level = LogLevel.fromChar(levelGroup.charAt(0));

        return new EntryHeader(level, tag, message);
    }

    public LogLevel getLevel() { return level; }

    public String getMessage() { return message; }

    public String getTag() { return tag; }
}
