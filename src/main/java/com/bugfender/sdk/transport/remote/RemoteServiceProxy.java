/*
 * Sends SDK data to a remote server through HttpRequester. Each public method serializes its
 * arguments into a JSON body with JsonCodec and posts it to a fixed endpoint string. The two
 * reading methods also decode the response and get their return value from a NativeCaller. All
 * methods share one failure path: an ApiException, whether the request throws it or this code
 * raises it for an undecodable response, is mapped to an AppError, passed to handleError, then
 * thrown. The client and translator are final and set once in the constructor.
 */
package com.bugfender.sdk.transport.remote;

import com.bugfender.sdk.error.map.ErrorMapper;
import com.bugfender.sdk.error.map.ErrorTranslator;
import com.bugfender.sdk.internal.core.error.types.AppError;
import com.bugfender.sdk.internal.core.error.types.FailureResult;
import com.bugfender.sdk.internal.core.error.types.NotFoundException;
import com.bugfender.sdk.internal.core.error.types.ServerError;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.model.KeyValue;
import com.bugfender.sdk.model.LogEntry;
import com.bugfender.sdk.model.LogRecord;
import com.bugfender.sdk.model.RemoteConfig;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.internal.core.remote.api.error.ApiException;
import com.bugfender.sdk.internal.core.remote.api.value.Config;
import com.bugfender.sdk.internal.core.remote.api.value.Config.Range;
import com.bugfender.sdk.internal.core.remote.api.value.Config.Tag;
import com.bugfender.sdk.internal.core.remote.api.value.IntBox;
import com.bugfender.sdk.internal.core.remote.http.HttpRequester;
import com.bugfender.sdk.a.a.g.a.b.JsonCodec;
import com.bugfender.sdk.internal.logs.util.Checks;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.List;
import java.util.Map;

/**
 * Wraps HttpRequester calls. Every ApiException is mapped to an AppError, passed to handleError, then
 * rethrown, so callers only ever see the mapped AppError.
 */
public class RemoteServiceProxy {

    private static final String logTag = Native.a("00000de20fbd4439f528aeaa02767df45adf25da");
    private final HttpRequester client;
    private final ErrorTranslator<ApiException> errorTranslator;

    public RemoteServiceProxy(HttpRequester client) {
        // The client must be non-null; it is checked before anything is stored.
        Checks.requireNonNull(client, Native.a("00000e8a480a699646373d80b43b30a29a5b1bf85afeef7f16d451bf240ef345211bcc5d0e4d32c93a59d290f32d6eac72b68809"));
        this.client = client;
        // The translator is always an ErrorMapper; no constructor takes another one.
        this.errorTranslator = new ErrorMapper();
    }

    /**
     * Checks ServerError first, then FailureResult, then NotFoundException, and only the first
     * matching branch runs. A throwable of any other type gets no handling here, but callers still
     * rethrow it.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof ServerError) {
            Native.a("00000e8bd8136af0d44df58a487b5d222453d5c0a1d927c49ae135db41f3c38b785462a1");
            ApkApp.metA();
        } else {
            boolean isFailure = throwable instanceof FailureResult;
            Native.a("00000df75bed3744bb6937dbcb7c210d89624e65");
            if (isFailure) {
                Native.a("00000e8c90b905758b7127c3c84be2d9f386cf9ec12d832c0c49a89ffa62ebf0559be894");
                ApkApp.metA();
            } else if (throwable instanceof NotFoundException) {
                Native.a("00000e8d74e7edbfeaf13eeb1f492383458957a8c321667fe84d98bb0b252ecc4f2ee39f");
                ApkApp.metA();
            }
        }
    }

    /**
     * Posts the serialized session and turns the decoded response into a long. The caller's int
     * result, set up with index 1521 and the decoded box, is widened to long on return.
     */
    public long readRecordId(Session session) {
        NativeCaller caller = new NativeCaller();
        try {
            String body = JsonCodec.c.a_3.a(session);
            String result = client.post(Native.a("00000e8e242fc532860ad9944f31656e6181ee49"), body);
            
            IntBox recoverBox = JsonCodec.c.b.a(result);
            // A response the codec cannot decode becomes an ApiException with code 2. The raw
            // response text is appended to the message so the failing payload stays visible after
            // mapping.
            if (recoverBox == null) {
                String msg = Native.a("00000e8f01b63ea26f3f9b70910da70071d5822194be4421adace206d9f14b6ca3659d196a7056fbaa840b4776104b5d6d9cbff5") + result;
                throw new ApiException(2, msg);
            }
            caller.setIndex(1521, recoverBox instanceof IntBox, recoverBox);
            return caller.intMethod();
        } catch (ApiException e) {
            AppError err = errorTranslator.mapError(e);
            handleError(err);
            throw err;
        }
    }

    /**
     * Posts the app id, device info and attributes, and builds a RemoteConfig from the decoded
     * Config. Each builder field comes from its own caller call, so the three setIndex values must
     * stay paired with their setters.
     */
    public RemoteConfig query(String appId, DeviceInfo deviceInfo, Map<String, ?> attributes) {
        NativeCaller caller = new NativeCaller();
        try {
            String body = JsonCodec.a_3.a_4.a(appId, deviceInfo, attributes);
            String result = client.post(Native.a("00000e905095ea77c375bdcdb554f21fe08a54484740b30ffe4cb3c06aa22cc0a4f1fecc"), body);
            Config config = JsonCodec.a_3.b.a(result);
            if (config == null) {
                String msg = Native.a("00000e8f01b63ea26f3f9b70910da70071d5822194be4421adace206d9f14b6ca3659d196a7056fbaa840b4776104b5d6d9cbff5") + result;
                throw new ApiException(2, msg);
            }
            // The tag is checked only when present. If the caller yields -1004 for it, the request
            // fails with an ApiException carrying that same code, which then goes through the
            // usual mapping.
            if (config.getTag() != null) {
                Tag tag = config.getTag();
                caller.setIndex(85, tag instanceof Tag, tag);
                if (caller.intMethod() == -1004) {
                    String msg = Native.a("00000e914837abd7f3ab7cc25bdfda7866fd24e300773b7949d144e7cca365f8a61731a8");
                    throw new ApiException(-1004, msg);
                }
            }
            RemoteConfig.Builder build = new RemoteConfig.Builder();
            caller.setIndex(1323, config instanceof Config, config);
            build = build.setEnabled(caller.booleanMethod());
            caller.setIndex(1327, config instanceof Config, config);
            build = build.setVisible(caller.booleanMethod());
            // If the range is null, the instanceof flag passed to setIndex is false and the null
            // itself is passed on.
            Range r = config.getRange();
            caller.setIndex(186, r instanceof Range, r);
            return build.setLimit(caller.intMethod()).build();
        } catch (ApiException e) {
            AppError err = errorTranslator.mapError(e);
            handleError(err);
            throw err;
        }
    }

    /**
     * The response body is discarded, so success means only that post returned without throwing.
     */
    public void uploadLogs(long deviceId, List<LogEntry> logList) {
        try {
            String body = JsonCodec.e.a_3.a(deviceId, logList);
            client.post(Native.a("00000e92612c95971b89b3e01a5ac1bfe96e5aaa"), body);
        } catch (ApiException e) {
            AppError err = errorTranslator.mapError(e);
            handleError(err);
            throw err;
        }
    }

    /**
     * Like uploadLogs, this sends one record and ignores the response body.
     */
    public void sendEvent(LogRecord record) {
        try {
            String body = JsonCodec.b.a_3.a(record);
            client.post(Native.a("00000e2da2e7d9286ee763d663d13b1d531d5b13"), body);
        } catch (ApiException e) {
            AppError err = errorTranslator.mapError(e);
            handleError(err);
            throw err;
        }
    }

    /**
     * Sends one key/value attribute tagged with the device and app ids; the response is ignored.
     */
    public void sendAttributes(String deviceId, String appId, KeyValue<?> keyValue) {
        try {
            String body = JsonCodec.d.a_3.a(deviceId, appId, keyValue);
            client.post(Native.a("00000e93ff842104df1051a8df59eb0b3d63234f"), body);
        } catch (ApiException e) {
            AppError err = errorTranslator.mapError(e);
            handleError(err);
            throw err;
        }
    }
}
