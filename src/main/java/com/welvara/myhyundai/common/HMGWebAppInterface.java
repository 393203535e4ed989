/*
 * Receives JSON analytics payloads from page JavaScript through GA_DATA, which the
 * @JavascriptInterface annotation exposes to a WebView, and forwards them to Firebase Analytics or
 * the Facebook App Events logger. GA_DATA parses the string, reads the event name and takes one of
 * three routes: userSetup for user identity and properties, a Facebook event for names containing
 * a marker string, or eCommerceCommon for a Firebase event built from top-level fields, a nested
 * params object and an item array. Every field name and marker is fetched through Native.a, so the
 * literal keys do not appear here. All logging goes through the Context given to the constructor,
 * and promoView builds a Firebase event from an item array and two separate param objects.
 */
package com.welvara.myhyundai.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsLogger;
import com.taltedex.ApkApp;
import com.taltedex.Native;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built with a Context and used as a bridge object; no method here calls an Activity method, and
 * each one works through mContext instead.
 */
public class HMGWebAppInterface extends AppCompatActivity {

    /**
     * Shared by every FirebaseAnalytics.getInstance and AppEventsLogger.newLogger call, so it must
     * be set before any bridge method runs.
     */
    private Context mContext;
    public static FirebaseAnalytics mFirebaseAnalytics;

    public HMGWebAppInterface(Context context) {
        mContext = context;
    }

    /**
     * String.matches needs the whole value to fit the pattern, not just a part of it. Callers use
     * this test as the gate before Double.parseDouble, so a value that fails it is dropped from
     * numeric keys instead of causing a parse error. A null value would throw
     * NullPointerException.
     */
    public static boolean isNumeric(String value) {
        return value.matches(Native.a("00004f1c573659817c78f735c8a5df364af2d0b5"));
    }

    /**
     * Malformed JSON, or a payload without the event-name field, throws JSONException; the stack
     * trace is printed and the payload is ignored. The methods called below catch their own
     * exceptions.
     */
    @JavascriptInterface
    public void GA_DATA(String jsondata) {
        // Marker substring that sends an event to Facebook instead of Firebase.
        String strEvent = Native.a("00004f1d2047e7e4235437dfb4fffd55ec6913d5");

        try {
            JSONObject jsonObject = new JSONObject(jsondata);
            // Plain getString throws when the field is absent, unlike the getStringFromJson
            // helper, which returns null.
            String event_name = jsonObject.getString(Native.a("00004e72d307f34679e1bcea09c760124e95604e"));

            Native.a("00004f1e330f52d40ab28e678e6d023d1cc76756");
            ApkApp.metA();

            // The exact user-setup name is tested first, so a name equal to it never reaches the
            // Facebook branch, even if it also contains the marker.
            if (event_name.equals(Native.a("00004f1fffcb7760c266e4b05ef770551dcf5fd5"))) {
                userSetup(jsonObject);
            } else if (event_name.contains(strEvent)) {
                // String.replace swaps every occurrence of the marker. The result is logged as a
                // Facebook event with no parameters.
                String tempName = event_name.replace(strEvent, Native.a("000038f797129d799cb8d56b03ae066683257743"));
                AppEventsLogger newLogger = AppEventsLogger.newLogger(mContext);
                newLogger.logEvent(tempName);
            } else {
                eCommerceCommon(jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one Firebase event. Its name comes from the event-name field, and its bundle is
     * filled with the params fields, then the item array as Bundles, then the remaining top-level
     * fields. The top-level loop runs last, so a top-level key that repeats a params key
     * overwrites that value. Any exception, such as a field of the wrong JSON type, stops the
     * method before anything is logged.
     */
    public void eCommerceCommon(JSONObject jsonObject) {
        String strEvent_name = "";
        Bundle bundle = new Bundle();
        String eventParams = Native.a("00004f20b0f17f8150e04e7e84dbfe3fe9a9337f");
        // Same lookup argument as the event-name read in GA_DATA.
        String strEcommerce = Native.a("00004e72d307f34679e1bcea09c760124e95604e");

        // Values under these keys are stored as doubles when numeric. A non-numeric value for such
        // a key is left out of the bundle instead of being stored as text.
        String[] strGoalValue = {
                Native.a("00003d7d908f724308ada46203d302db73c7859a"),
                Native.a("00003d7e14e4dd842489b4e0ced111be2e3cdf9b"),
                Native.a("00003d3c3bd6608fe3fc7eaafd112d5912724099"),
                Native.a("00003d3eb8529073520a42e967fdc8ccf9a94d2d"),
                Native.a("00003cd3cfd2c47f1d08d575f29a9710efa1baa0")
        };
        // Treated exactly like strGoalValue in every branch. Only contains is called on it, so the
        // order of entries, which differs in promoView, does not matter.
        String[] doubleParams = {
                Native.a("00004f214ddef4c346a2d60e064f61a1497dab14"),
                Native.a("00003d77c0cc22d44456097d8e68a71186920602"),
                Native.a("00004f2235218ab26ae9491c17fcc4cffe143903"),
                Native.a("00004f234bf0f6ddb6411eb44d1cc663b8a135e3"),
                Native.a("00003d7f7bc27cb9ff234779b8826e5edc56c374")
        };


        try {
            strEvent_name = getStringFromJson(jsonObject, strEcommerce);
            JSONObject paramsJsonObject = getJSONObjectFromJson(jsonObject, eventParams);

            // Without a params object, neither its fields nor the item array are added, but the
            // top-level loop below still runs.
            if(paramsJsonObject != null) {
                for (Iterator<String> it = paramsJsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = getStringFromJson(paramsJsonObject, key);
                    if (Arrays.asList(strGoalValue).contains(key)) {
                        if (isNumeric(value)) {
                            bundle.putDouble(key, Double.parseDouble(value));
                        }
                    } else if (Arrays.asList(doubleParams).contains(key)) {
                        if (isNumeric(value)) {
                            bundle.putDouble(key, Double.parseDouble(value));
                        }
                    } else if (key.contains(Native.a("000049a20cf22a53ceff9051f94e4fc819cf8343"))) {
                        if (isNumeric(value)) {
                            bundle.putDouble(key, Double.parseDouble(value));
                        }
                    } else if (!key.equals(Native.a("00003d8130c26dce59e93308717dd5802b130304"))) {
                        bundle.putString(key, value);
                    }
                }

                JSONArray ecommerceJsonArray = getJSONArrayFromJson(paramsJsonObject, Native.a("00003d8130c26dce59e93308717dd5802b130304"));

                if (ecommerceJsonArray != null) {
                    // Holds one Bundle per array element, in array order. getJSONObject throws if
                    // an element is not an object, which aborts the whole event.
                    Parcelable[] prods = new Parcelable[ecommerceJsonArray.length()];

                    for (int i = 0; i < ecommerceJsonArray.length(); ++i) {
                        Bundle itemBundle = new Bundle();

                        JSONObject subJsonObject = ecommerceJsonArray.getJSONObject(i);
                        for (Iterator<String> it = subJsonObject.keys(); it.hasNext(); ) {
                            String key = it.next();
                            String value = subJsonObject.getString(key);

                            if (Arrays.asList(strGoalValue).contains(key)) {
                                if (isNumeric(value)) {
                                    itemBundle.putDouble(key, Double.parseDouble(value));
                                }
                            } else if (Arrays.asList(doubleParams).contains(key)) {
                                if (isNumeric(value)) {
                                    itemBundle.putDouble(key, Double.parseDouble(value));
                                }
                            } else if (key.contains(Native.a("000049a20cf22a53ceff9051f94e4fc819cf8343"))){
                                if (isNumeric(value)) {
                                    itemBundle.putDouble(key, Double.parseDouble(value));
                                }
                            } else {
                                itemBundle.putString(key, value);
                            }
                        }
                        prods[i] = itemBundle;
                    }

                    bundle.putParcelableArray(Native.a("00003d8130c26dce59e93308717dd5802b130304"), prods);
                }
            }

            // The event-name and params keys are skipped because they were already used as the
            // name and as nested data. Unlike the params loop, any other key is stored as a double
            // when isNumeric accepts its value, and as text otherwise.
            if(jsonObject != null) {
                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = getStringFromJson(jsonObject, key);
                    if (Arrays.asList(strGoalValue).contains(key)) {
                        if (isNumeric(value)) {
                            bundle.putDouble(key, Double.parseDouble(value));
                        }
                    } else if (Arrays.asList(doubleParams).contains(key)) {
                        if (isNumeric(value)) {
                            bundle.putDouble(key, Double.parseDouble(value));
                        }
                    } else if (key.equals(strEcommerce) || key.equals(eventParams)) {
                        continue;
                    } else {
                        if (isNumeric(value)) {
                            bundle.putDouble(key, Double.parseDouble(value));
                        } else {
                            bundle.putString(key, String.valueOf(value));
                        }
                    }
                }
            }
            // One Firebase log per call, reached only when nothing above threw.
            FirebaseAnalytics.getInstance(mContext).logEvent(strEvent_name, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key is absent instead of throwing. A present value of a non-array type
     * still throws JSONException.
     */
    public JSONArray getJSONArrayFromJson(JSONObject jsonObject, String arrName) throws JSONException {
        if (jsonObject.has(arrName)) {
            return jsonObject.getJSONArray(arrName);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the key is absent. A present value that is not an object throws
     * JSONException.
     */
    public JSONObject getJSONObjectFromJson(JSONObject jsonObject, String objName) throws JSONException {
        if (jsonObject.has(objName)) {
            return jsonObject.getJSONObject(objName);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the key is absent. A present value of another type is returned as text by
     * getString.
     */
    public String getStringFromJson(JSONObject jsonObject, String objName) throws JSONException {
        if (jsonObject.has(objName)) {
            return jsonObject.getString(objName);
        } else {
            return null;
        }
    }

    /**
     * Builds a Firebase event from an item array and two flat param objects. Unlike
     * eCommerceCommon, every field of the two param objects is stored as a string with no numeric
     * conversion. Any exception stops the method before the event is logged.
     */
    public void promoView(JSONObject jsonObject) {
        String strEventName;
        JSONObject firstParams;
        JSONObject secondParams;
        JSONArray items;

        try {
            strEventName = getStringFromJson(jsonObject, Native.a("00004e72d307f34679e1bcea09c760124e95604e"));
            firstParams = getJSONObjectFromJson(jsonObject, Native.a("00004f2488f5897d48322fae3a13c090b0b391f9"));
            secondParams = getJSONObjectFromJson(jsonObject, Native.a("00004f25f742f7544b199f58dabd84bd966d2e82"));
            // The array is read under its own key, but it is written to the bundle under the same
            // key that eCommerceCommon uses for items.
            items = getJSONArrayFromJson(jsonObject, Native.a("00004f26b0cacbc1a940fb91eb84560d2d2bf3bf"));

            Bundle bundle = new Bundle();

            String[] strGoalValue = {
                    Native.a("00003d7d908f724308ada46203d302db73c7859a"),
                    Native.a("00003d7e14e4dd842489b4e0ced111be2e3cdf9b"),
                    Native.a("00003d3c3bd6608fe3fc7eaafd112d5912724099"),
                    Native.a("00003d3eb8529073520a42e967fdc8ccf9a94d2d"),
                    Native.a("00003cd3cfd2c47f1d08d575f29a9710efa1baa0")
            };
            String[] doubleParams = {
                    Native.a("00004f214ddef4c346a2d60e064f61a1497dab14"),
                    Native.a("00003d77c0cc22d44456097d8e68a71186920602"),
                    Native.a("00004f2235218ab26ae9491c17fcc4cffe143903"),
                    Native.a("00003d7f7bc27cb9ff234779b8826e5edc56c374"),
                    Native.a("00004f234bf0f6ddb6411eb44d1cc663b8a135e3")
            };

            if (items != null) {
                Parcelable[] prods = new Parcelable[items.length()];

                // Each item gets the same numeric-or-string field handling as the items in
                // eCommerceCommon.
                for (int i = 0; i < items.length(); ++i) {
                    Bundle itemBundle = new Bundle();

                    JSONObject subJsonObject = items.getJSONObject(i);
                    for (Iterator<String> it = subJsonObject.keys(); it.hasNext(); ) {
                        String key = it.next();
                        String value = subJsonObject.getString(key);

                        if (Arrays.asList(strGoalValue).contains(key)) {
                            if (isNumeric(value)) {
                                itemBundle.putDouble(key, Double.parseDouble(value));
                            }
                        } else if (Arrays.asList(doubleParams).contains(key)) {
                            if (isNumeric(value)) {
                                itemBundle.putDouble(key, Double.parseDouble(value));
                            }
                        } else if (key.contains(Native.a("000049a20cf22a53ceff9051f94e4fc819cf8343"))) {
                            if (isNumeric(value)) {
                                itemBundle.putDouble(key, Double.parseDouble(value));
                            }
                        } else {
                            itemBundle.putString(key, value);
                        }
                    }
                    prods[i] = itemBundle;
                }

                bundle.putParcelableArray(Native.a("00003d8130c26dce59e93308717dd5802b130304"), prods);
            }

            // The second object is copied before the first, so where both have the same key, the
            // first object's value is the one kept.
            if (secondParams != null) {
                for (Iterator<String> it = secondParams.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = secondParams.getString(key);

                    bundle.putString(key, value);
                }
            }

            if (firstParams != null) {
                for (Iterator<String> item = firstParams.keys(); item.hasNext(); ) {
                    String key = item.next();
                    String value = firstParams.getString(key);

                    bundle.putString(key, value);
                }
            }

            // The bundle holds the items plus both param objects, logged under the event-name
            // field's value.
            FirebaseAnalytics.getInstance(mContext).logEvent(strEventName, bundle);

            Native.a("00004f1e330f52d40ab28e678e6d023d1cc76756");
            String temp = Native.a("00004f27d5ba0f596d4622078a66a83d6d718c92") + strEventName + Native.a("00004f28a656d2d87ed922bf91cb3869a2fb7309935b50cdea6e182051d53279d2939312") + bundle;
            ApkApp.metA();

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies each field of a nested user-data object to Firebase. One specific key sets the user
     * ID, and every other key becomes a user property with its value as text. If the object is
     * absent, nothing happens. An error partway through stops the loop, but the properties set
     * before it stay applied.
     */
    public void userSetup(JSONObject jsonObject) {
        JSONObject jsonObjectData;
        Bundle bundle = new Bundle();

        try {
            jsonObjectData = getJSONObjectFromJson(jsonObject, Native.a("00004953005d15e5cdf3201f6d5dccf8bd370ee4"));

            if(jsonObjectData!=null) {
                for (Iterator<String> it = jsonObjectData.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String value = jsonObjectData.getString(key);

                    // Compared against the key itself, so only that field becomes the user ID; all
                    // other fields go to setUserProperty.
                    if (key.equals(Native.a("00004f2973bebb94f47f811be3ba984eeab75e1a"))) {
                        FirebaseAnalytics.getInstance(mContext).setUserId(value);
                    } else {
                        FirebaseAnalytics.getInstance(mContext).setUserProperty(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
