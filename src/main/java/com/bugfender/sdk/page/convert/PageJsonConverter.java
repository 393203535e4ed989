/*
 * Serializes a Session to a JSON string and parses one back. toJson writes nested objects for
 * device info and credentials, values taken from the session's getters, and several numbers read
 * from a NativeCaller pointed at the session under distinct indices. fromJson reads the same keys
 * into a Session.LogRecordBuilder. Some keys are required when reading and others fall back to
 * defaults, and any JSONException on either side makes the method return null. convert and revert
 * cast their argument and delegate to a NativeCaller set on this converter.
 */
package com.bugfender.sdk.page.convert;

import com.bugfender.sdk.model.Credentials;
import com.bugfender.sdk.model.DeviceInfo;
import com.bugfender.sdk.model.Session;
import com.bugfender.sdk.model.Token;
import com.bugfender.sdk.storage.Cache;
import com.bugfender.sdk.transport.remote.util.IsoDateFormat;
import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PageJsonConverter implements Cache {

    /**
     * Expects non-null device info and credentials. The helpers dereference both, and a
     * NullPointerException is not caught here.
     */
    public String toJson(final Session session) {
        final NativeCaller nativeCaller =  new NativeCaller();
        try {
            final JSONObject json = new JSONObject();
            // Device info and credentials are written as nested objects, under the same keys
            // fromJson looks up.
            json.put(Native.a("00000e37f2ba29ea93caf82fc78e9ca0060e94de"), deviceInfoToJson(session.getDeviceInfo()));
            json.put(Native.a("000ecc15c1d445f177cc08b01c1f7cf2b91822e3c8677185a23e070bb4fe51eb66a1f396"), sessionToJson(session.getCredentials()));
            // The same NativeCaller is reused for several keys. Each setIndex comes right before
            // its read, so every value comes from the index set just before it.
            nativeCaller.setIndex(1749, session instanceof Session,  session);
            // floatMethod's result is stored as a number. fromJson reads it back with optDouble
            // and narrows it to float.
            json.put(Native.a("000021e0664f551618321141d2b0585c3a2d7816"), nativeCaller.floatMethod());
            nativeCaller.setIndex(1748, session instanceof Session,  session);
            json.put(Native.a("00002aea809c287e2f4c76d5550572d9b26e7ac3"), nativeCaller.longMethod());
            // Formatted with the shared IsoDateFormat instance, the same formatter fromJson uses
            // to parse it.
            json.put(Native.a("0000026c414107a477659d8c282bf11b37c4f89a"), IsoDateFormat.sharedInstance().format(session.getDate()));
            // value1 to value3 are written at the top level. On reading, value3 is required while
            // value1 and value2 are optional.
            json.put(Native.a("00002ae652d5c7f34deac2d9e92b06118bb5b8c8"), session.getValue1());
            json.put(Native.a("00000e48a3c1c8775ebd30635bf4232277e0875a"), session.getValue2());
            json.put(Native.a("00000e4a09efbc1ccda131c378f7b89f6c9703f4"), session.getValue3());
            nativeCaller.setIndex(1751, session instanceof Session,  session);
            json.put(Native.a("00002aebbcd93c65dc519acb6eb2754e38c375b4"), nativeCaller.longMethod());
            nativeCaller.setIndex(1753, session instanceof Session,  session);
            json.put(Native.a("000021ddf95b66c28559606982fdc09a33916ab0"), nativeCaller.longMethod());
            nativeCaller.setIndex(1756, session instanceof Session,  session);
            json.put(Native.a("00000e711229e39a1645494661f1f839e5989676"), nativeCaller.intMethod());
            json.put(Native.a("00002ae755ca869168ec85e8cfec813957446c12"), session.getValue4());
            nativeCaller.setIndex(1757, session instanceof Session,  session);
            json.put(Native.a("00002aec524bad367b1329d97d7e960b4672d341"), nativeCaller.longMethod());
            nativeCaller.setIndex(1758, session instanceof Session,  session);
            json.put(Native.a("000014ceb9598ae0b686a910b337701e6d0934a8"), nativeCaller.longMethod());
            json.put(Native.a("00002aeddd66893bb235c6bd8b26219f65a7ff4e0f04fdaf196765edc51437ca8e3da0a4"), session.getValue5());
            // Reached only when every put succeeded.
            return json.toString();
        } catch (JSONException ex) {
            // A JSONException is printed and the method falls through to return null.
            ex.printStackTrace();
        }
        return null;
    }

    public Session fromJson(final String json) {
        try {
            final JSONObject jsonObject = new JSONObject(json);
            final Session.LogRecordBuilder sessionBuilder = new Session.LogRecordBuilder();

            // Device info is optional. If the key is missing or not an object, the builder gets no
            // device info at all.
            final JSONObject jsonDeviceInfo = jsonObject.optJSONObject(Native.a("00000e37f2ba29ea93caf82fc78e9ca0060e94de"));
            if (jsonDeviceInfo != null) {
                // field1, field2, field3 and field10 use getString, so a missing one throws
                // JSONException and fromJson returns null. The other fields use optString, which
                // gives an empty string when the key is absent.
                sessionBuilder.deviceInfo(new DeviceInfo.DeviceInfoBuilder()
                    .field1(jsonDeviceInfo.getString(Native.a("00000e440e84b0554614b0c1ac6195c8c1849af3")))
                    .field2(jsonDeviceInfo.getString(Native.a("0000013509fc2ddd0fce06d6c8c346c969eba7d0")))
                    .field3(jsonDeviceInfo.getString(Native.a("00002ae5402a6bae673d7166ecf83a71d2fce6fb")))
                    .field4(jsonDeviceInfo.optString(Native.a("00002ae652d5c7f34deac2d9e92b06118bb5b8c8")))
                    .field5(jsonDeviceInfo.optString(Native.a("00000e4672812c4cc363f696b0b5e77dfc60145a")))
                    .field6(jsonDeviceInfo.optString(Native.a("00000e47252d8cd2c8979c28127a1e493c86b49e")))
                    .field7(jsonDeviceInfo.optString(Native.a("00000e48a3c1c8775ebd30635bf4232277e0875a")))
                    .field8(jsonDeviceInfo.optString(Native.a("00000e4a09efbc1ccda131c378f7b89f6c9703f4")))
                    .field9(jsonDeviceInfo.optString(Native.a("00002ae755ca869168ec85e8cfec813957446c12")))
                    .field10(jsonDeviceInfo.getString(Native.a("00002ae8c8fb1b9aa74fc6d943bca9686c4acecbc3e950b886b336fe328c699a8201f867")))
                    .field11(jsonDeviceInfo.optString(Native.a("000021ef88163e30d0b0144d000cc83f0f22ef67")))
                    .build());
            }

            // Credentials are optional as a whole. When present, tag and body are required, and
            // the nested identity object may be absent.
            final JSONObject jsonCredentials = jsonObject.optJSONObject(Native.a("000ecc15c1d445f177cc08b01c1f7cf2b91822e3c8677185a23e070bb4fe51eb66a1f396"));
            if (jsonCredentials != null) {
                final String tag = jsonCredentials.getString(Native.a("0047265c31c82fdf8c4cdc9cdb5f0f9f9de40082"));
                final String body = jsonCredentials.getString(Native.a("00e4451f7122f9df2895a4776b148f89b90126ff"));
                final JSONObject jsonIdentity = jsonCredentials.optJSONObject(Native.a("00e11f050174ecf150df7f914e171c33ddf3e5ad"));
                // Without an identity object the Token is built with a null value.
                final String value = jsonIdentity != null ? jsonIdentity.getString(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b")) : null;
                sessionBuilder.credentials(Credentials.of(new Token(value), tag, body));
            }


            // optDouble returns NaN when the key is missing or not numeric.
            final Double progress = jsonObject.optDouble(Native.a("000021e0664f551618321141d2b0585c3a2d7816"));

            // NaN becomes 0. Otherwise the double is converted through its decimal string, so 0.1
            // gives 0.1f.
            sessionBuilder.progress(progress.isNaN() ? 0 : BigDecimal.valueOf(progress).floatValue());

            // optLong defaults to 0 when the key is missing.
            sessionBuilder.offset(jsonObject.optLong(Native.a("00002aea809c287e2f4c76d5550572d9b26e7ac3")));

            // The explicit null fallback lets a missing date be told apart from an empty one.
            final String jsonDate = jsonObject.optString(Native.a("0000026c414107a477659d8c282bf11b37c4f89a"), null);
            try {
                // With no date stored, the current time is used.
                sessionBuilder.date(jsonDate != null ? IsoDateFormat.sharedInstance().parse(jsonDate) : new Date());
            } catch (ParseException e) {
                // An unparsable date also falls back to the current time rather than failing the
                // whole read.
                sessionBuilder.date(new Date());
            }

            // From here to time2 every key is required. A missing or non-convertible value throws
            // JSONException, which ends the parse with null.
            sessionBuilder.value3(jsonObject.getString(Native.a("00000e4a09efbc1ccda131c378f7b89f6c9703f4")));
            sessionBuilder.start(jsonObject.getLong(Native.a("00002aebbcd93c65dc519acb6eb2754e38c375b4")));
            sessionBuilder.end(jsonObject.getLong(Native.a("000021ddf95b66c28559606982fdc09a33916ab0")));
            sessionBuilder.count(jsonObject.getInt(Native.a("00000e711229e39a1645494661f1f839e5989676")));
            sessionBuilder.value4(jsonObject.getString(Native.a("00002ae755ca869168ec85e8cfec813957446c12")));
            sessionBuilder.time(jsonObject.getLong(Native.a("00002aec524bad367b1329d97d7e960b4672d341")));
            sessionBuilder.time2(jsonObject.getLong(Native.a("000014ceb9598ae0b686a910b337701e6d0934a8")));

            // Optional. An empty string is used when the key is absent.
            sessionBuilder.value1(jsonObject.optString(Native.a("00002ae652d5c7f34deac2d9e92b06118bb5b8c8")));

            sessionBuilder.value2(jsonObject.optString(Native.a("00000e48a3c1c8775ebd30635bf4232277e0875a")));

            final String value5 = jsonObject.optString(Native.a("00002aeddd66893bb235c6bd8b26219f65a7ff4e0f04fdaf196765edc51437ca8e3da0a4"));
            if (value5 != null) {
                sessionBuilder.value5(value5);
            }

            // Reached only when every required key was present and convertible.
            return sessionBuilder.build();
        } catch (JSONException e) {
            // Malformed JSON text or any missing required key ends here, giving null after the
            // stack trace is printed.
            e.printStackTrace();
            return null;
        }
    }

    // Untyped entry points, resolved through the native caller
    @Override
    public Object convert(final Object o) {
        final NativeCaller nativeCaller = new NativeCaller();
        final Session session = (Session) o;
        nativeCaller.setIndex(4918, this instanceof PageJsonConverter, this);
        // convert goes from Session to JSON string, and revert goes back from string to Session.
        return (String) nativeCaller.objectMethod(session);
    }

    @Override
    public Object revert(final Object o) {
        final NativeCaller nativeCaller = new NativeCaller();
        final String json = (String) o;
        nativeCaller.setIndex(4917, this instanceof PageJsonConverter, this);
        return (Session) nativeCaller.objectMethod(json);
    }

    /**
     * Writes the credentials object: a nested identity object holding the token value, plus tag
     * and body. fromJson reads these same three keys back.
     */
    private JSONObject sessionToJson(final Credentials credentials) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(Native.a("00e11f050174ecf150df7f914e171c33ddf3e5ad"), identityToJson(credentials.getToken()));
        json.put(Native.a("0047265c31c82fdf8c4cdc9cdb5f0f9f9de40082"), credentials.getTag());
        json.put(Native.a("00e4451f7122f9df2895a4776b148f89b90126ff"), credentials.getBody());
        return json;
    }

    private JSONObject identityToJson(final Token token) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(Native.a("00000674888feea5c45fd8b0599b4b89caaba47b"),token.getValue());
        return json;
    }

    /**
     * Writes all eleven device fields under the keys fromJson maps back to field1 through field11.
     * Only four of them are required when reading.
     */
    private JSONObject deviceInfoToJson(final DeviceInfo deviceInfo) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put(Native.a("00000e440e84b0554614b0c1ac6195c8c1849af3"),deviceInfo.getField1());
        json.put(Native.a("0000013509fc2ddd0fce06d6c8c346c969eba7d0"),deviceInfo.getField2());
        json.put(Native.a("00002ae5402a6bae673d7166ecf83a71d2fce6fb"),deviceInfo.getField3());
        json.put(Native.a("00002ae652d5c7f34deac2d9e92b06118bb5b8c8"),deviceInfo.getField4());
        json.put(Native.a("00000e4672812c4cc363f696b0b5e77dfc60145a"),deviceInfo.getField5());
        json.put(Native.a("00000e47252d8cd2c8979c28127a1e493c86b49e"),deviceInfo.getField6());
        json.put(Native.a("00000e48a3c1c8775ebd30635bf4232277e0875a"),deviceInfo.getField7());
        json.put(Native.a("00000e4a09efbc1ccda131c378f7b89f6c9703f4"),deviceInfo.getField8());
        json.put(Native.a("00002ae755ca869168ec85e8cfec813957446c12"),deviceInfo.getField9());
        json.put(Native.a("00002ae8c8fb1b9aa74fc6d943bca9686c4acecbc3e950b886b336fe328c699a8201f867"),deviceInfo.getField10());
        json.put(Native.a("000021ef88163e30d0b0144d000cc83f0f22ef67"),deviceInfo.getField11());
        return json;
    }

}
