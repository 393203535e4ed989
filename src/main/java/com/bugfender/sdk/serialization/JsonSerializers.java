package com.bugfender.sdk.serialization;

import com.bugfender.sdk.internal.core.remote.api.value.Config;
import com.bugfender.sdk.internal.core.remote.api.value.IntBox;
import com.bugfender.sdk.internal.core.storage.record.RecordJsonConverter;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.page.convert.PageJsonConverter;
import com.bugfender.sdk.storage.entry.EntryJsonConverter;
import com.taltedex.Native;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The request bodies and answers of the SDK's server, under the keys of the SDK's JSON codec. A
 * body that cannot be written or an answer that cannot be read gives null.
 */
public final class JsonSerializers {
    private JsonSerializers() {
    }

    public static final class SessionCodecs {
        public static final class SessionRequestWriter {
            public static String toJson(Session session) {
                return new PageJsonConverter().toJson(session);
            }
        }

        public static final class SessionIdParser {
            public static IntBox fromJson(String json) {
                try {
                    return new IntBox(new JSONObject(json).getInt(IntBox.NATIVE_VALUE));
                } catch (JSONException e) {
                    return null;
                }
            }
        }
    }

    public static final class Codecs {
        public static final class ContextWriter {
            public static String toJson(String appId, DeviceInfo deviceInfo, Map<String, ?> attributes) {
                try {
                    JSONObject json = new JSONObject();
                    json.put(Native.a("00000e7ef82d9c98bfecda01924e09bfa6b0992d"), appId);
                    json.put(Native.a("00000e37f2ba29ea93caf82fc78e9ca0060e94de"), new JSONObject()
                            .put(Native.a("00000e440e84b0554614b0c1ac6195c8c1849af3"), deviceInfo.getDeviceId())
                            .put(Native.a("0000013509fc2ddd0fce06d6c8c346c969eba7d0"), deviceInfo.getPackageName()));
                    json.put(Native.a("00000840cfd2c47f1d08d575f29a9710efa1baa0"), new JSONObject(attributes));
                    return json.toString();
                } catch (JSONException e) {
                    return null;
                }
            }
        }

        public static final class ConfigParser {
            public static Config fromJson(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    return new Config(new Config.Tag2(object.optString(Native.a("0000062e56fec543965f0dd32fe396ee82fc7860"))),
                            new Config.Range(object.optInt(Native.a("00000e815a2cf53bf8e335c87624f9c3d866fc12")),
                                    object.optInt(Native.a("00000e8239121b0e706415f540aa218cf8c84e4f"))));
                } catch (JSONException e) {
                    return null;
                }
            }
        }
    }

    public static final class BatchCodecs {
        public static final class BatchWriter {
            public static String toJson(long sessionLocalPosition, List<LogEntry> entries) {
                try {
                    RecordJsonConverter converter = new RecordJsonConverter();
                    JSONArray list = new JSONArray();
                    for (LogEntry entry : entries) list.put(new JSONObject(converter.serializeRecord(entry)));
                    JSONObject json = new JSONObject();
                    json.put(Native.a("00000e5b39ded1302f95aa72cdecfacceac51899"), sessionLocalPosition);
                    json.put(Native.a("00000e884b0105cba643dead57f4950836aded73"), list);
                    return json.toString();
                } catch (JSONException | NullPointerException e) {
                    return null;
                }
            }
        }
    }

    public static final class RecordCodecs {
        public static final class SessionWriter {
            public static String toJson(LogRecord record) {
                return new EntryJsonConverter().serializeEntry(record);
            }
        }
    }

    public static final class PairCodecs {
        public static final class PairWriter {
            public static String toJson(String section, String history, KeyValue<?> keyValue) {
                try {
                    JSONObject json = new JSONObject();
                    json.put(Native.a("00000e7ef82d9c98bfecda01924e09bfa6b0992d"), section);
                    json.put(Native.a("00000e7f8c3cc0727fe1250e30d2533e37e3e128"), history);
                    json.put(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b"), keyValue.getValue());
                    json.put(Native.a("00000840cfd2c47f1d08d575f29a9710efa1baa0"), keyValue.getKey());
                    return json.toString();
                } catch (JSONException e) {
                    return null;
                }
            }
        }
    }
}
