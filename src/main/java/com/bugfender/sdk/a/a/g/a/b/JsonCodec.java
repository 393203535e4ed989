/*
 * Turns SDK model objects into compact JSON text and reads two kinds of JSON reply back into
 * Config and IntBox. Each builder runs Checks.notNull on the inputs it needs, fills a JSONObject
 * under key strings obtained from Native.a, and returns its text; the parsers read required fields
 * with get methods and optional ones with opt methods. Nested objects come from helpers that
 * return a JSONObject, so the session builder embeds its private token, credentials and device
 * helpers, and the log record builder embeds the package-level token helper. The user payload
 * builder also moves entries out of the caller's custom-data map, so the caller sees those entries
 * gone afterwards.
 */
package com.bugfender.sdk.a.a.g.a.b;

import com.bugfender.sdk.internal.core.remote.api.value.Config;
import com.bugfender.sdk.internal.core.remote.api.value.IntBox;
import com.bugfender.sdk.internal.logs.util.Checks;
import com.bugfender.sdk.model.Credentials;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.transport.remote.util.IsoDateFormat;
import com.taltedex.Native;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static JSON builders and parsers for the SDK models. Every method catches JSONException, prints
 * it and returns null, so callers must handle a null result. With org.json, put() with a null
 * value drops the key rather than writing JSON null.
 */
public class JsonCodec {
    /**
     * Holds the builder for a batch of log entries tied to one session-local position.
     */
    public static class e {
        public static class a_3 {
            /**
             * Builds one object that holds the position and an array with one element per entry,
             * in list order. An empty list gives an empty array.
             */
            public static String a(long sessionLocalPosition, List<LogEntry> logEntryList) {
                try {
                    // The check runs inside the try, but only JSONException is caught here, so any
                    // other exception from this method reaches the caller instead of becoming a
                    // null return.
                    Checks.notNull(logEntryList, Native.a("00000e80c23e20e624349066b3b3662c555f44fd"));
                    JSONObject json = new JSONObject();
                    // This key string is the same one used for logRecord.getTimestamp() in the log record
                    // builder, so both payloads name the position field the same way.
                    json.put(Native.a("00000e5b39ded1302f95aa72cdecfacceac51899"), sessionLocalPosition);

                    JSONArray jsonLogEntryList = new JSONArray();
                    // Each entry's getters are called directly, so a null element in the list
                    // throws NullPointerException, which this catch does not turn into null.
                    for (LogEntry entry : logEntryList) {
                        JSONObject jsonEntry = new JSONObject();
                        jsonEntry.put(Native.a("00000e815a2cf53bf8e335c87624f9c3d866fc12"), entry.getDebugLevel());
                        jsonEntry.put(Native.a("00000e8239121b0e706415f540aa218cf8c84e4f"), entry.getSize());
                        jsonEntry.put(Native.a("00000e83af1a12d56e0fb3dd036d2d9ce9d708da"), entry.getTimestampMillis());
                        // The date is written as text through the same shared formatter that the
                        // session builder uses for its event time, so both payloads use one date
                        // format.
                        jsonEntry.put(Native.a("000003040400ca2b5125ad8217b2df6ec7ebcdbd"), IsoDateFormat.sharedInstance().format(entry.getDate()));
                        jsonEntry.put(Native.a("00000e848804293266b337660017aa14a13be5fa"), entry.getDeviceId());
                        jsonEntry.put(Native.a("0000077b31968baf3bb6b40327f47da9a14dafc9"), entry.getSessionId());
                        jsonEntry.put(Native.a("00000e8540a44d939e8cb0a7bba6ba61c5a0f668"), entry.getPriority());
                        jsonEntry.put(Native.a("00000e86add11670ea9b96c0ded29a4fbff0cb96"), entry.getTag());
                        jsonEntry.put(Native.a("00000e8791506a9ddff4e4c4b8bb291c5d80af48"), entry.getThread());
                        jsonEntry.put(Native.a("000008250abc8dec30b16d9d570a8c148fe12bf6"), entry.getMessage());

                        // Entries are appended in loop order, so array index 0 is the first
                        // element of logEntryList, index 1 the second, and so on.
                        jsonLogEntryList.put(jsonEntry);
                    }

                    // The array is attached once, after the loop. If any entry throws
                    // JSONException, the catch returns null for the whole batch, so no partial
                    // array is ever returned.
                    json.put(Native.a("00000e884b0105cba643dead57f4950836aded73"), jsonLogEntryList);
                    // toString gives compact JSON text with no added whitespace.
                    return json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Holds the builder that pairs a section and a history with one key-value entry.
     */
    public static class d {
        public static class a_3 {
            /**
             * Serializes the section, the history and both halves of keyValue. keyValue.getValue() is
             * checked before it is written.
             */
            public static String a(String section, String history, KeyValue<?> keyValue) {
                try {
                    Checks.notNull(section, Native.a("00000e7c22f896601aa199ba33e01397004f97c3bad13bcd15d5137047962aea3ee3d35c"));
                    Checks.notNull(history, Native.a("00000e7d6c4a29902dc88a5c3c65b40b9f045004f37ff38b2a13e73e43d9a06d6dc1d7ae"));
                    Checks.notNull(keyValue, Native.a("000002fd69fff6278495a6e8dd893dedd00d8d3d"));
                    // The order of these two checks matters: keyValue must be checked first,
                    // because calling getValue on a null keyValue would throw NullPointerException
                    // before its own check runs.
                    Checks.notNull(keyValue.getValue(), Native.a("000002fd69fff6278495a6e8dd893dedd00d8d3d"));

                    JSONObject json = new JSONObject();
                    // Both strings are written as JSON strings; org.json escapes quotes and
                    // control characters in them when toString runs.
                    json.put(Native.a("00000e7ef82d9c98bfecda01924e09bfa6b0992d"), section);
                    json.put(Native.a("00000e7f8c3cc0727fe1250e30d2533e37e3e128"), history);
                    // This key matches the one the token helpers use for token.getValue().
                    json.put(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b"), keyValue.getValue());
                    // getKey() is not checked, so a null key leaves this field out, because put
                    // with a null value drops the key.
                    json.put(Native.a("00000840cfd2c47f1d08d575f29a9710efa1baa0"), keyValue.getKey());

                    return json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Holds the builder for a single log record.
     */
    public static class b {
        public static class a_3 {
            /**
             * Optional fields go through putOpt, so a null value leaves the key out instead of
             * failing.
             */
            public static String a(LogRecord logRecord) {
                try {
                    Checks.notNull(logRecord, Native.a("00000e573989369128f1b9a35338fbddebdb1909"));
                    Checks.notNull(logRecord.getOrigin(), Native.a("00000e5832e25707ac3e6df816617558da40831b563da120ed4bb3ed2eaa3bd4b7db0b5a"));
                    // Only the record, its origin and its timestamp are required here; the origin
                    // is nested through the token helper, which also checks the token's value.
                    Checks.notNull(logRecord.getTimestamp(), Native.a("00000e596f3271b14642f883a37b08899f7a0b36f0f9968cf6f417a134d0f392eacd971c"));

                    JSONObject json = new JSONObject();

                    // The uuid is turned into a string only when it is non-null. Otherwise putOpt omits
                    // the key.
                    json.putOpt(Native.a("00000e5a13421387e49d9ced738f60724b398d76"), (logRecord.getUuid() != null ? logRecord.getUuid().toString() : null));
                    // message and source use put, which with a null value also leaves the key out,
                    // so in effect they are optional just like the putOpt fields.
                    json.put(Native.a("000006493a943d0bea89a216e2ff762184e14497"), logRecord.getMessage());
                    json.put(Native.a("0000062e56fec543965f0dd32fe396ee82fc7860"), logRecord.getSource());
                    // getTimestamp was checked non-null above, so this key is present in every
                    // non-null result.
                    json.put(Native.a("00000e5b39ded1302f95aa72cdecfacceac51899"), logRecord.getTimestamp());
                    // This explicitly calls the package-level JsonCodec.a(token) at the bottom of the
                    // file. It is not the private overload inside c.a_3.
                    json.put(Native.a("00000e5ceda476b21d02fa6823571ccf5233103d"), JsonCodec.a(logRecord.getOrigin()));
                    json.putOpt(Native.a("0000062ac19b9c5fc90ba2ae354e0ed6c4139ba0"), logRecord.getTag());
                    json.putOpt(Native.a("00000e5d8251e70d6701cfd2b77a5e8b0eb912f1"), logRecord.getExtra());

                    return json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Holds a parser for a one-int reply and the session serializer with its private helpers.
     */
    public static class c {
        public static class b {
            /**
             * Parses a reply and reads a single required int. A missing or non-numeric field makes
             * getInt throw, so the method returns null.
             */
            public static IntBox a(String json) {
                try {
                    // A malformed string, or one whose top level is an array rather than an
                    // object, makes this constructor throw JSONException, so the method returns
                    // null.
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt also accepts a numeric string and truncates a fractional number, so a
                    // value of 3.9 gives IntBox(3) and the string "42" gives IntBox(42).
                    return new IntBox(jsonObject.getInt(Native.a("000004e6e99e53e341021a0e1f80f99676e709cb")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        /**
         * The overloads of a in this class are picked by argument type: Session for the public
         * builder, and Token, Credentials or DeviceInfo for the private nested-object helpers.
         */
        public static class a_3 {
            /**
             * Serializes a session. The nested token, metadata and device objects come from the
             * private helpers below.
             */
            public static String a(Session session) {
                // This runs before the try and before the check on session. A null session
                // therefore throws NullPointerException here, and any exception from format is not
                // converted into a null return.
                String eventAsString = IsoDateFormat.sharedInstance().format(session.getDate());
                try {
                    // Each of the thirteen getters written below is checked in this block, so none
                    // of those values can be dropped as a null by put; the nested helpers can
                    // still leave a key out, as noted below.
                    Checks.notNull(session, Native.a("00000e5e99eb6a66b7dbaa519e2ed873c3ecd23f"));
                    Checks.notNull(session.getDeviceInfo(), Native.a("00000e5fff2d44caac2318d06ca180ee4fdce6d0b5c97865d38228381636d99626eb81cb"));
                    Checks.notNull(session.getCredentials(), Native.a("00000483091eb4827e150064609d8b174d99943f49e35c149d37f501fa49c7096b08645292e6ceb2d15f6e4715030ce67e2c8245"));
                    Checks.notNull(session.getId(), Native.a("00000e61c4522d6a33da329c1dc6a0608045d319bf09b36e25b8d5a412b335b2348d1192d746693664994af8d0b95198012d8647"));
                    Checks.notNull(session.getOffset(), Native.a("00000e62a3029ffc44d21b324e3e1c531d19bcc29ff7f471e29eaf82e9c1afc64f02ed53"));
                    Checks.notNull(session.getDate(), Native.a("00000e6374113c7f6e965e0b3ffeed18951920f3e3c0101e1b5fbace9e2417941deb47ab"));
                    Checks.notNull(session.getValue1(), Native.a("00000e64066cf804d902a42139e263328801f2675f5507a11250aa8eb65391aa8bed9372"));
                    Checks.notNull(session.getValue2(), Native.a("00000e6580c064ce4c685ee060627562e1617caa6a40f50bc9d84d72a82d245a30ccd523"));
                    Checks.notNull(session.getValue3(), Native.a("00000e66458bd6cbb3bedc64bf41466974e81834dbecf1ce4f41e5197d11a92e4d169a58"));
                    Checks.notNull(session.getProgress(), Native.a("00000e67a7e4528fecb056d07e8055001827e5fbb78732f8b82f31f0dda9d4dba6ac0daf"));
                    Checks.notNull(session.getTimestamp(), Native.a("00000e6838b93b5f62c920d9659feb23e23995b9a0509bcfff907388c277e9a6cc50957d"));
                    Checks.notNull(session.getCount(), Native.a("00000e695ec9ee1840b913665e977f4c95184a00b9c8cee083c87db9183ad47b2a706c4a36276522fb7d8312692aff191c4ce433"));
                    Checks.notNull(session.getValue4(), Native.a("00000e6a4cf7e799796396f615b6b0a7af64312e7adf62f6fba5d5daaf283a4b5a9e1334"));
                    Checks.notNull(session.getValue5(), Native.a("00000e6ba047cd965c49e06f982f7f14778b022a7b66ce861b8f94dc5ed1fc7567d29497ee2c882d5b7d7ec9af1153d61415fcf2"));

                    // The device object goes under the same key string that the user payload
                    // builder uses for its device object, though the two are filled differently:
                    // three fields here, thirteen plus custom data there.
                    JSONObject json = new JSONObject();
                    // A helper that hits a JSONException returns null, and put() then leaves this
                    // key out. The session is still serialized without it.
                    json.put(Native.a("00000e37f2ba29ea93caf82fc78e9ca0060e94de"), a(session.getDeviceInfo()));
                    // The credentials helper nests its own token object, so the JSON is three
                    // levels deep at this key: session, then credentials, then token.
                    json.put(Native.a("005703c7099a200b4251f2154a77cdfdd7fd442c"), a(session.getCredentials()));
                    json.put(Native.a("00000e6d69f5047d17ef63662e40081490a776ad"), session.getId());
                    json.put(Native.a("00000e6ebd5f851c534b1bf5a5c69c9c4fb233cd"), session.getOffset());
                    // The value is the string formatted above, not session.getDate() itself.
                    json.put(Native.a("0000026c414107a477659d8c282bf11b37c4f89a"), eventAsString);
                    // The keys for value1, value2, value3 and value4 are the same strings the user
                    // payload builder passes for getField4, getField7, getField8 and getField9.
                    json.put(Native.a("00000e4552a10cfdb5872bf1c2f801d27df989bd"), session.getValue1());
                    json.put(Native.a("00000e48a3c1c8775ebd30635bf4232277e0875a"), session.getValue2());
                    json.put(Native.a("00000e4a09efbc1ccda131c378f7b89f6c9703f4"), session.getValue3());
                    json.put(Native.a("00000e6ff4642b9384ebe97f1298dc17b24aa8f5"), session.getProgress());
                    json.put(Native.a("00000e70925d49dd833d3cfb4a38c7b8ced712bf"), session.getTimestamp());
                    json.put(Native.a("00000e711229e39a1645494661f1f839e5989676"), session.getCount());
                    json.put(Native.a("00000e4984b7f8090b4dea8788ad7326376d51b0"), session.getValue4());
                    json.put(Native.a("00000e726f8788d1d75da016a2f859b7ec5284b4"), session.getValue5());

                    return json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * This is the overload used inside this class. It writes only token.getValue(), under the
             * same key as the package-level helper.
             */
            private static JSONObject a(Token token) {
                try {
                    Checks.notNull(token, Native.a("00000e73571c7da0fd02067482560b815c8cd83a26bfd449523540c821404dc9033c55b5"));
                    Checks.notNull(token.getValue(), Native.a("00000e743f57cb3781c5d0be92d6f2c16f4c0cf480642137d94ef845880726d0f3c03f3f"));

                    JSONObject json = new JSONObject();
                    json.put(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b"), token.getValue());
                    // The object itself is returned, not its text, so callers nest it as a JSON
                    // object rather than as an escaped string.
                    return json;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * Builds the credentials object from its token, body and tag, all three required, with
             * the token nested as an object by the helper above.
             */
            private static JSONObject a(Credentials metadata) {
                try {
                    Checks.notNull(metadata, Native.a("00000e75343257ef954b858a19be8ab235ddb5d86d35112b5f898354ee67413a1bb924ec"));
                    Checks.notNull(metadata.getToken(), Native.a("00000e76343257ef954b858a19be8ab235ddb5d849eea42995299de80218fd74d24ff1d32fcae4271669427fb784721fa9231cd2"));
                    Checks.notNull(metadata.getBody(), Native.a("00000e77343257ef954b858a19be8ab235ddb5d8df47676fd8d275d449306f0c4c40dc3e8317d60f6597ad295b0acb32ca56f401"));
                    Checks.notNull(metadata.getTag(), Native.a("00000e78343257ef954b858a19be8ab235ddb5d8f72432a20edc561bc40649057bc48843325465fbb745541ab3a73e80568e2a04"));

                    JSONObject json = new JSONObject();
                    // This resolves to the private token helper above, because this class has its
                    // own methods named a. The key is the same one the log record builder uses for
                    // its token.
                    json.put(Native.a("00000e5ceda476b21d02fa6823571ccf5233103d"), a(metadata.getToken()));
                    // body and tag use the same key strings as getField5 and getField6 in the user
                    // payload builder.
                    json.put(Native.a("00000e4672812c4cc363f696b0b5e77dfc60145a"), metadata.getBody());
                    json.put(Native.a("00000e47252d8cd2c8979c28127a1e493c86b49e"), metadata.getTag());

                    return json;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * Builds the short device object for the session from field1, field2 and field3, each
             * required.
             */
            private static JSONObject a(DeviceInfo device) {
                try {
                    Checks.notNull(device, Native.a("00000e35c9ecab739f8df3fecc678825cf96aa73"));
                    Checks.notNull(device.getField1(), Native.a("00000e7981373e1b8e12415e3bb713b2f9f996fdff92fe9e4991cceb833735812da43915"));
                    Checks.notNull(device.getField2(), Native.a("00000e7adc3951e5dd949d0ae8d95efb153ba0a2d93e7b092cb812f3e3ce49d661f27588"));
                    Checks.notNull(device.getField3(), Native.a("00000e7bc0231a5cdef07a1234aad62a7f3a5e9a886c089270852a4f6502479c480e1a29"));

                    JSONObject json = new JSONObject();
                    // These three keys and their values match the first keys of the device object
                    // built for the user payload.
                    json.put(Native.a("00000e440e84b0554614b0c1ac6195c8c1849af3"), device.getField1());
                    json.put(Native.a("0000013509fc2ddd0fce06d6c8c346c969eba7d0"), device.getField2());
                    json.put(Native.a("00000e4b0463f1b465a9f89eb18c69f0e4f89299"), device.getField3());

                    return json;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
    }

    /**
     * Holds the config parser and the user payload builder with its device helper.
     */
    public static class a_3 {
        public static class b {
            /**
             * Builds a config from JSON. The two booleans and the range object are required, and a
             * missing one makes the whole parse return null. The tag object is optional.
             */
            public static Config a(String jsonConfig) {
                try {
                    Config config = new Config();
                    // The Config is created before parsing, so a malformed string or a non-object
                    // top level throws here before any setter runs; the catch then discards the
                    // empty object.
                    JSONObject json = new JSONObject(jsonConfig);
                    // getBoolean accepts a JSON boolean or the strings "true" and "false" in any
                    // letter case; any other value throws and the parse returns null.
                    config.setEnabled(json.getBoolean(Native.a("00000e517a88a8dbfb67b3c0c9f35a7cafd27b03")));
                    config.setVisible(json.getBoolean(Native.a("00000e5271064f80e85b2079c23dd983e5d9485e")));
                    // getJSONObject throws when the key is missing or is not an object. In that
                    // case the method returns null and no partial config is returned.
                    JSONObject jsonRange = json.getJSONObject(Native.a("00000e5362c15407ca38618f89682e64cc47aecf9d96d228df720e8eb579cfb2655b7f6f"));
                    if (jsonRange != null) {
                        // Both values go to Config.Range as read, with no ordering check here, so
                        // reading 5 and then 2 gives Range(5, 2).
                        int min = jsonRange.getInt(Native.a("000002b5d0c787ed179fa9742ae52e99dd0ccfe5"));
                        int max = jsonRange.getInt(Native.a("00000e54197e627242f4d39fb65b5189dabe9e62"));
                        config.setRange(new Config.Range(min, max));
                    }
                    // optJSONObject returns null when the key is absent, so a config without a tag
                    // is still valid.
                    JSONObject jsonTag = json.optJSONObject(Native.a("00000e5513724fd2a915765cd94bc4faf972e54c"));
                    if (jsonTag != null) {
                        // Once a tag object is present, both name and level are required. If
                        // either is missing, the whole config fails.
                        String name = jsonTag.getString(Native.a("0000002feb89ab74cb14057a6511c924f49e12f0"));
                        int level = jsonTag.getInt(Native.a("00000e563fb11e14a0e24abb24d0b756cda180c3"));
                        config.setTag(new Config.Tag(name, level));
                    }

                    // On success, enabled, visible and range are always set, and tag is set only
                    // when the tag object was present with both fields.
                    return config;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        /**
         * Holds the user payload builder and the private helper that builds its device object.
         */
        public static class a_4 {
            /**
             * Builds the user payload from the ID and a device object enriched with custom data.
             * Building it removes entries from customData.
             */
            public static String a(String userID, DeviceInfo device, Map<String, ?> customData) {
                try {
                    Checks.notNull(userID, Native.a("00000e34c8fb1b9aa74fc6d943bca9686c4acecb047355c0b1281f97f8b2ab9c43b1281a"));
                    // customData is not checked here; it reaches the private helper exactly as the
                    // caller passed it.
                    Checks.notNull(device, Native.a("00000e35c9ecab739f8df3fecc678825cf96aa73"));

                    JSONObject json = new JSONObject();
                    json.put(Native.a("00000e369104840b1672470089a78738b6c2e7db"), userID);
                    // This calls the private overload below, which changes the caller's map.
                    json.put(Native.a("00000e37f2ba29ea93caf82fc78e9ca0060e94de"), a(device, customData));
                    // If the device helper hit a JSONException it returned null, so put drops the
                    // device key and the payload holds only the user ID.
                    return json.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            /**
             * customData must not be null, because isEmpty is called on it directly and a
             * NullPointerException is not caught here.
             */
            private static JSONObject a(DeviceInfo device, Map<String, ?> customData) {
                try {
                    Checks.notNull(device, Native.a("00000e35c9ecab739f8df3fecc678825cf96aa73"));
                    Checks.notNull(device.getField1(), Native.a("00000e380d274a2a83ca11990da0dcbefb58e28b"));
                    Checks.notNull(device.getField2(), Native.a("00000e16071ab09afb1b891e7de7c3138ef1fafe"));
                    Checks.notNull(device.getField4(), Native.a("00000e39b8cf9172fcf957ea4886b70ea335d4b777e89f4ee5c3debade057b024498fdc7"));
                    Checks.notNull(device.getField5(), Native.a("00000e3ab8488fd0d8f7cfa14bf676759f6ab868"));
                    Checks.notNull(device.getField6(), Native.a("00000e3bb257ce28487207a9b4c7f75e80a6af03"));
                    Checks.notNull(device.getField7(), Native.a("00000e3c50b010dcddc9976a2f1df20b22df6617d8333d0bd832aebe0e205b6d52c42387"));
                    Checks.notNull(device.getField9(), Native.a("00000e3d1c17422db0a91c48755d97abf420ca49"));
                    Checks.notNull(device.getField8(), Native.a("00000e3ee95fc5f3470c8f4875ec725b19dc1135dcbbe53c0ee0d13c247cc67d5394eb06"));
                    Checks.notNull(device.getField3(), Native.a("00000e3f6313e15c05857f21b8e9fdd07bd0b80a0a3089af0e0b92b58f9852d1826a4fe6"));
                    Checks.notNull(device.getField11(), Native.a("00000e4099690e0dbec90fa10bf87d042b2ef50bca8573026e464898c4143dcb94e0f7ad"));
                    Checks.notNull(device.isTablet(), Native.a("00000e41bbeb208450ff2592bbc153ad6c2a75dd5fd1815cb747135135a957672c77790a"));
                    Checks.notNull(device.getScreenWidth(), Native.a("00000e428f74c7162746f1f72856c872a37f26072a6975c193e5bfbc0a9944f9a44e358a"));
                    Checks.notNull(device.getScreenHeight(), Native.a("00000e437b90cda68a970c28718b8890c0385dae21f865ddea210059a51e45dd38e289f8"));

                    // The two lifted keys are fetched once, before building starts, and are used
                    // both for lookup in customData and as top-level keys in the output.
                    String secondLiftedKey = Native.a("00000df9c82aaf8a4a29f3e645863c229d7ac710");
                    String firstLiftedKey = Native.a("00000dfa8bd98db10ec25ecffb0f8514ea394dca");
                    JSONObject json = new JSONObject();
                    // The ten puts that follow mirror the checks above, so every one of these
                    // device keys is present whenever the helper returns an object.
                    json.put(Native.a("00000e440e84b0554614b0c1ac6195c8c1849af3"), device.getField1());
                    json.put(Native.a("0000013509fc2ddd0fce06d6c8c346c969eba7d0"), device.getField2());
                    json.put(Native.a("00000e4552a10cfdb5872bf1c2f801d27df989bd"), device.getField4());
                    json.put(Native.a("00000e4672812c4cc363f696b0b5e77dfc60145a"), device.getField5());
                    json.put(Native.a("00000e47252d8cd2c8979c28127a1e493c86b49e"), device.getField6());
                    json.put(Native.a("00000e48a3c1c8775ebd30635bf4232277e0875a"), device.getField7());
                    json.put(Native.a("00000e4984b7f8090b4dea8788ad7326376d51b0"), device.getField9());
                    json.put(Native.a("00000e4a09efbc1ccda131c378f7b89f6c9703f4"), device.getField8());
                    json.put(Native.a("00000e4b0463f1b465a9f89eb18c69f0e4f89299"), device.getField3());
                    json.put(Native.a("00000e4c206acafe1dab9c1f5e1c84d9fdaac11e"), device.getField11());

                    // These three keys differ from the checks' messages only in prefix. Keep each
                    // device getter paired with its own key.
                    json.put(Native.a("00000e4dbbeb208450ff2592bbc153ad6c2a75dd29f676b357d6415fa90c1e224f27e6b4"), device.isTablet());
                    json.put(Native.a("00000e4e8f74c7162746f1f72856c872a37f2607a2efeb680c2c7c344431d246aea18c2b"), device.getScreenWidth());
                    json.put(Native.a("00000e4f7b90cda68a970c28718b8890c0385dae91f715426deb8b3a23649227c4b33fad"), device.getScreenHeight());

                    // Two known keys are moved out of the map to the top level; the rest is nested.
                    if (!customData.isEmpty()) {
                        // remove() changes the caller's map, so the lifted entries are missing
                        // from customData after this call. The first key is lifted before the
                        // second. If the map holds both, both end up at the top level.
                        if (customData.containsKey(firstLiftedKey)) {
                            // remove returns the value it took out, so the lifted value is the
                            // caller's own entry. If that value is null, the entry still leaves
                            // the map, but put drops the key from the JSON.
                            json.put(firstLiftedKey, customData.remove(firstLiftedKey));
                        }

                        if (customData.containsKey(secondLiftedKey)) {
                            // Example: a map with the first lifted key, the second lifted key and
                            // one other entry puts the two lifted values at the top level, nests
                            // the other entry alone, and leaves the caller's map holding just that
                            // entry.
                            json.put(secondLiftedKey, customData.remove(secondLiftedKey));
                        }

                        // Checked again after the removals, so a map that held only the lifted
                        // keys produces no empty nested object.
                        if (!customData.isEmpty()) {
                            JSONObject custom = new JSONObject();
                            // The loop runs after the removals, so a lifted entry can never appear
                            // both at the top level and in the nested object.
                            for (Map.Entry<String, ?> entry : customData.entrySet()) {
                                // Entries with null values are dropped by put(). Keys are copied
                                // as given, with no renaming.
                                custom.put(entry.getKey(), entry.getValue());
                            }
                            // A JSONException from any custom entry, such as a NaN or infinite
                            // number, skips this line and makes the helper return null. The
                            // caller's payload then loses its whole device object.
                            json.put(Native.a("00000e505094ef9559ae095cd5586c174bffa7cf"), custom);
                        }
                    }

                    return json;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // By the time this runs, any lifted entries are already gone from the caller's
                    // map, so a failed build still changes customData.
                    return null;
                }
            }
        }
    }

    /**
     * Package-level token helper used by the log record builder. It differs from the private one
     * only in the check message for token.getValue().
     */
    static JSONObject a(Token token) {
        // Package-private, so the nested builders of this class and other classes in this package
        // can reach it; inside c.a_3 the private overload takes its place for unqualified calls.
        try {
            Checks.notNull(token, Native.a("00000e73571c7da0fd02067482560b815c8cd83a26bfd449523540c821404dc9033c55b5"));
            Checks.notNull(token.getValue(), Native.a("00000e893f57cb3781c5d0be92d6f2c16f4c0cf42413bed6a5bf057f9310d35d6ca66b61"));

            JSONObject json = new JSONObject();
            // This is the same key string the private helper and the key-value builder use, so a
            // token's value and a key-value's value share one field name.
            json.put(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b"), token.getValue());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
