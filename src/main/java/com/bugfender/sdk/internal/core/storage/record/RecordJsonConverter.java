/*
 * Converts one LogEntry to and from a single line of JSON, so RecordFileConverter can turn each
 * line of a file into an entry. parseRecord and serializeRecord use the same ten key strings: a
 * debug level, a size and a timestamp as numbers, a date formatted by IsoDateFormat, and six
 * strings. Absent strings when reading and null strings when writing both become one shared
 * fallback value, so a null field comes back as that fallback rather than null. The Cache methods
 * go through a NativeCaller bound to this object.
 */
package com.bugfender.sdk.internal.core.storage.record;

import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.storage.Cache;
import com.bugfender.sdk.transport.remote.util.IsoDateFormat;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link Cache} with the information on how to transform
 * a {@link String} into a {@link LogEntry},
 * and vice-verse.
 */
public class RecordJsonConverter implements Cache<LogEntry, String> {

    /**
     * Returns null instead of throwing when the line is not a JSON object or lacks one of the
     * three numeric fields, because getInt and getLong throw JSONException for an absent or
     * non-numeric key and that exception is caught below; RecordFileConverter drops such null
     * results.
     */
    public LogEntry parseRecord(String entry) {
        try {
            final LogEntry record;
            final JSONObject jsonObject = new JSONObject(entry);
            final int metaDebugLevel = jsonObject.getInt(Native.a("00002adfb3b9d0abbfec51961548dc0248825584"));
            final int metaSize = jsonObject.getInt(Native.a("00000f8235218ab26ae9491c17fcc4cffe143903"));
            final long metaTimestampMillis = jsonObject.getLong(Native.a("00002ae0bac9ccf00aa214be3dfcad236cec0eae"));
            Date metaDate = null;
            final String stringDate = jsonObject.optString(Native.a("00000ea387601d5e5334debb6da56a566d7927af"));
            // A date that IsoDateFormat rejects with ParseException leaves metaDate null, so the
            // entry is still built with only its date missing.
            try {
                metaDate = IsoDateFormat.sharedInstance().parse(stringDate);
            } catch (ParseException ignore) {
            }
            // Value used for every field that is absent
            final String fallback = Native.a("0000007397129d799cb8d56b03ae066683257743");
            // Each string field is read only when its key exists and otherwise gets the fallback,
            // so a line holding just the three numeric fields still parses.
            final String metaDeviceId = jsonObject.has(Native.a("000000671aa210ab7eb507ffc33d83388434052b")) ? jsonObject.getString(Native.a("000000671aa210ab7eb507ffc33d83388434052b")) : fallback;
            final String metaSessionId = jsonObject.has(Native.a("00000ed264bf104129eb8161dafa066d01ec464b")) ? jsonObject.getString(Native.a("00000ed264bf104129eb8161dafa066d01ec464b")) : fallback;
            final String metaPriority = jsonObject.has(Native.a("000007c056d965f6acd57b08c5f5b5be4eccc33a")) ? jsonObject.getString(Native.a("000007c056d965f6acd57b08c5f5b5be4eccc33a")) : fallback;
            final String metaTag = jsonObject.has(Native.a("0000062e56fec543965f0dd32fe396ee82fc7860")) ? jsonObject.getString(Native.a("0000062e56fec543965f0dd32fe396ee82fc7860")) : fallback;
            final String metaThread = jsonObject.has(Native.a("00000e8791506a9ddff4e4c4b8bb291c5d80af48")) ? jsonObject.getString(Native.a("00000e8791506a9ddff4e4c4b8bb291c5d80af48")) : fallback;
            final String metaMessage = jsonObject.has(Native.a("000008250abc8dec30b16d9d570a8c148fe12bf6")) ? jsonObject.getString(Native.a("000008250abc8dec30b16d9d570a8c148fe12bf6")) : fallback;
            record = new LogEntry.Builder()
                    .withDebugLevel(metaDebugLevel)
                    .withSize(metaSize)
                    .withTimestampMillis(metaTimestampMillis)
                    .withDate(metaDate)
                    .withDeviceId(metaDeviceId)
                    .withSessionId(metaSessionId)
                    .withPriority(metaPriority)
                    .withTag(metaTag)
                    .withThread(metaThread)
                    .withMessage(metaMessage)
                    .build();
            return record;
        } catch (JSONException ignore) {
        }
        return null;
    }

    @Override
    public String convertForward(LogEntry original) {
        // Binds a NativeCaller to this object with a fixed index and casts its object result to
        // String; a result of any other type throws ClassCastException here.
        NativeCaller caller = new NativeCaller();
        caller.setIndex(2617, this instanceof RecordJsonConverter, this);
        return (String) caller.objectMethod(original);
    }

    public String serializeRecord(LogEntry next) {
        final NativeCaller caller = new NativeCaller();
        JSONObject metaData;
        try {
            metaData = new JSONObject();
            // The single caller is rebound to next before each read, so each setIndex must stay
            // directly before the intMethod or longMethod call it belongs to.
            caller.setIndex(1675, next instanceof LogEntry, next);
            metaData.put(Native.a("00002adfb3b9d0abbfec51961548dc0248825584"), caller.intMethod());
            caller.setIndex(1676, next instanceof LogEntry, next);
            metaData.put(Native.a("00000f8235218ab26ae9491c17fcc4cffe143903"), caller.intMethod());
            caller.setIndex(1677, next instanceof LogEntry, next);
            metaData.put(Native.a("00002ae0bac9ccf00aa214be3dfcad236cec0eae"), caller.longMethod());
            // A null date, as parseRecord gives for an absent or unreadable one, is written as the
            // same fallback as the string fields below.
            metaData.put(Native.a("00000ea387601d5e5334debb6da56a566d7927af"), next.getDate() != null ? IsoDateFormat.sharedInstance().format(next.getDate()) : Native.a("0000007397129d799cb8d56b03ae066683257743"));
            // Value stored for every field that is null
            final String fallback = Native.a("0000007397129d799cb8d56b03ae066683257743");
            // Null strings are written as the same fallback that parseRecord uses for an absent
            // key; for example, a null tag is written as the fallback and read back as the
            // fallback, not as null.
            metaData.put(Native.a("000000671aa210ab7eb507ffc33d83388434052b"), next.getDeviceId() != null ? next.getDeviceId() : fallback);
            metaData.put(Native.a("00000ed264bf104129eb8161dafa066d01ec464b"), next.getSessionId() != null ? next.getSessionId() : fallback);
            metaData.put(Native.a("000007c056d965f6acd57b08c5f5b5be4eccc33a"), next.getPriority() != null ? next.getPriority() : fallback);
            metaData.put(Native.a("0000062e56fec543965f0dd32fe396ee82fc7860"), next.getTag() != null ? next.getTag() : fallback);
            metaData.put(Native.a("00000e8791506a9ddff4e4c4b8bb291c5d80af48"), next.getThread() != null ? next.getThread() : fallback);
            metaData.put(Native.a("000008250abc8dec30b16d9d570a8c148fe12bf6"), next.getMessage() != null ? next.getMessage() : fallback);
        } catch (JSONException e) {
            e.printStackTrace();
            // On JSONException the method returns null rather than a partly filled object, so
            // callers must check for null.
            return null;
        }
        // toString without indentation yields one line, with any newline inside a message escaped,
        // which keeps one entry per line for RecordFileConverter to read.
        return metaData.toString();
    }

    @Override
    public LogEntry convertBack(String serialized) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(2616, this instanceof RecordJsonConverter, this);
        return (LogEntry) caller.objectMethod(serialized);
    }
}
