/*
 * Converts one LogRecord to and from a single line of JSON, so EntryFileConverter can read a file
 * line by line. serializeEntry writes a uuid, message, source and timestamp, a nested origin
 * object from buildMetadata, and the optional tag and extra. parseEntry reads the same keys back
 * and rebuilds a Token only when the nested object is present. A line that parseEntry cannot read
 * yields null.
 */
package com.bugfender.sdk.storage.entry;

import android.text.TextUtils;

import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.storage.Cache;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The {@link Cache} with the information on how to transform
 * a {@link String} into a {@link LogRecord},
 * and vice-verse.
 */
public class EntryJsonConverter implements Cache<LogRecord, String> {

    /**
     * Returns null when the record has no origin or the put fails; serializeEntry then puts that
     * null, which removes the origin key, and parseEntry reads the missing key as no origin.
     */
    private JSONObject buildMetadata(LogRecord record) {

        if (record.getOrigin() != null) {
            try {
                JSONObject result = new JSONObject();
                result.put(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b"), record.getOrigin().getValue());
                return result;
            } catch (JSONException e) {
                return null;
            }
        } else {
            return null;
        }

    }

    public LogRecord parseEntry(String entry) {
        try {

            JSONObject json = new JSONObject(entry);

            // An absent uuid gives an empty string, which the isEmpty checks below skip, so the
            // builder gets no uuid from the line.
            String metaUuid = json.optString(Native.a("00000e5a13421387e49d9ced738f60724b398d76"));
            // Message, source and timestamp are required: getString and getLong throw
            // JSONException when a key is absent, and the line is then dropped.
            String metaMessage = json.getString(Native.a("000006493a943d0bea89a216e2ff762184e14497"));
            String metaSource = json.getString(Native.a("0000062e56fec543965f0dd32fe396ee82fc7860"));
            long metaTimestamp = json.getLong(Native.a("000014ceb9598ae0b686a910b337701e6d0934a8"));
            String metaTag = json.optString(Native.a("0000062ac19b9c5fc90ba2ae354e0ed6c4139ba0"));
            // When the tag key is absent or empty, the tag comes from a second key; if that is
            // absent too, the tag is an empty string.
            if (metaTag.isEmpty()) {
                metaTag = json.optString(Native.a("000000671aa210ab7eb507ffc33d83388434052b"));
            }
            String metaFacet = json.optString(Native.a("00000e5d8251e70d6701cfd2b77a5e8b0eb912f1"));
            JSONObject originJson = json.optJSONObject(Native.a("000011f73c083d1fbc964d1ccf4eca8b960cba02"));
            String metaToken;

            if (originJson != null) {
                // A nested origin object without its token key throws JSONException, so the whole
                // line is rejected rather than read without an origin.
                metaToken = originJson.getString(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b"));
            } else {
                metaToken = null;
            }

            if (metaToken != null) {
                LogRecord.LogRecordBuilder builder = LogRecord.builder()
                    .withMessage(metaMessage)
                    .withSource(metaSource)
                    .withTimestamp(metaTimestamp)
                    .withOrigin(new Token(metaToken))
                    .withTag(metaTag)
                    .withExtra(metaFacet);
                if (!TextUtils.isEmpty(metaUuid))
                    builder.withUuid(UUID.fromString(metaUuid));
                return builder.build();
            } else {
                LogRecord.LogRecordBuilder builder = LogRecord.builder()
                    .withMessage(metaMessage)
                    .withSource(metaSource)
                    .withTimestamp(metaTimestamp)
                    .withTag(metaTag)
                    .withExtra(metaFacet);
                if (!TextUtils.isEmpty(metaUuid))
                    builder.withUuid(UUID.fromString(metaUuid));
                return builder.build();
            }

        } catch (JSONException | IllegalArgumentException e) {
            // A line that is no entry, or whose uuid is malformed, is skipped.
            return null;
        }
    }

    @Override
    public String convertForward(LogRecord original) {
        // Binds a NativeCaller to this object with a fixed index and casts its object result to
        // String.
        NativeCaller caller = new NativeCaller();
        caller.setIndex(6034, this instanceof EntryJsonConverter, this);
        return (String) caller.objectMethod(original);
    }

    public String serializeEntry(LogRecord next) {
        final JSONObject metadata = buildMetadata(next);
        final JSONObject entry;
        try {
            entry = new JSONObject();
            // getUuid() must be non-null here; a NullPointerException is not caught by the
            // JSONException handler.
            entry.put(Native.a("00000e5a13421387e49d9ced738f60724b398d76"), next.getUuid().toString());
            entry.put(Native.a("000006493a943d0bea89a216e2ff762184e14497"), next.getMessage());
            entry.put(Native.a("0000062e56fec543965f0dd32fe396ee82fc7860"), next.getSource());
            entry.put(Native.a("000014ceb9598ae0b686a910b337701e6d0934a8"), next.getTimestamp());
            entry.put(Native.a("000011f73c083d1fbc964d1ccf4eca8b960cba02"), metadata);
            // putOpt skips null values, so a record without a tag or extra gets no such key;
            // parseEntry then takes the tag from its second key or as an empty string, and reads
            // the extra as an empty string.
            entry.putOpt(Native.a("0000062ac19b9c5fc90ba2ae354e0ed6c4139ba0"), next.getTag());
            entry.putOpt(Native.a("00000e5d8251e70d6701cfd2b77a5e8b0eb912f1"), next.getExtra());
        } catch (JSONException e) {
            return null;
        }
        return entry.toString();
    }

    @Override
    public LogRecord convertBack(String serialized) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(6033, this instanceof EntryJsonConverter, this);
        return (LogRecord) caller.objectMethod(serialized);
    }
}
