/*
 * Keeps key/value settings in one private SharedPreferences file and writes every value twice,
 * under its key and under the key plus KEY_SUFFIX, in a single commit; remove and removeWithSuffix
 * delete both. The typed put methods compare against the suffixed copy and skip the write when it
 * already holds the value. Two boolean flags mark one-time conditions: each consume method returns
 * true while its flag is missing or true and then stores false. getAllEntries exports plain
 * entries and, on request or once via the secondary flag, the suffixed copies under changed names;
 * several KeyValueStore methods delegate to NativeCaller by numeric index.
 */
package com.bugfender.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltedex.Native;
import com.taltedex.NativeCaller;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore implements KeyValueStore {
    public static final long   UNSET_LONG   = -1L;
    public static final String UNSET_STRING = null;
    public static final boolean UNSET_BOOLEAN = false;
    /**
     * Default for getInt on a missing key, and cast to -1.0f as the default for getFloat.
     */
    public static final int    UNSET_INT    = -1;
    /**
     * Appended by withSuffix to form a value's copy key; hasSuffix looks for it anywhere in a key,
     * not only at the end.
     */
    public static final String KEY_SUFFIX
        = Native.a("00002af1b0d779accb9f512441d532f864aa8a12");
    public static final String PRIMARY_FLAG_KEY
        = Native.a("00002af2ef14d4d0bec4b31479c086b06c5a8c5eee9a42349146e6c331779b3a071ddc96");

    private static final String SECONDARY_FLAG_KEY
        = Native.a("00002af352feadeb4b32d9b7ce95527a3159f6fffda87543a651df3dea52895d699ae202");

    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences(Native.a("00002af4c1f686e57b77f56ca230d18e1abb9d34330c73d2af5ef6da3e23e14b5375dd35"),
                Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor newEditor() {
        return preferences.edit();
    }

    /**
     * Consumes the primary flag first, so the first boolean put on a store whose flag is unset is
     * written even when the stored default of false already equals the value; once the flag is
     * stored as false, boolean puts compare with the suffixed copy.
     */
    private boolean isBooleanUnchanged(String key, Boolean value) {
        boolean firstLaunch = consumePrimaryFlag();
        if (firstLaunch) {
            return false;
        }

        boolean storedValue = getBoolean(withSuffix(key));
        return storedValue == value;
    }

    private boolean isFloatUnchanged(String key, Float value) {
        // Compares with the suffixed copy; a missing copy reads as -1.0f, so putting -1.0f for a
        // new key counts as unchanged and writes nothing.
        Float storedValue = getFloat(withSuffix(key));
        return storedValue.equals(value);
    }

    private boolean isIntUnchanged(String key, Integer value) {
        // Same rule for ints: a missing copy reads as -1, so putInt(key, -1) on a new key writes
        // nothing.
        Integer storedValue = getInt(withSuffix(key));
        return storedValue.equals(value);
    }

    private boolean isStringUnchanged(String key, String value) {
        // Compares with the suffixed copy, which reads as getString's fixed default when missing.
        String storedValue = getString(withSuffix(key));
        return storedValue.equals(value);
    }

    private boolean consumePrimaryFlag() {
        // Defaults to true, so a file without the flag counts as a first launch; commit() writes
        // synchronously, so false is stored before this returns.
        boolean firstLaunch = preferences.getBoolean(PRIMARY_FLAG_KEY, true);
        if (firstLaunch) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(PRIMARY_FLAG_KEY, false);
            editor.commit();
        }

        return firstLaunch;
    }

    private boolean consumeSecondaryFlag() {
        boolean firstAfterUpdate = preferences.getBoolean(SECONDARY_FLAG_KEY, true);
        if (firstAfterUpdate) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(SECONDARY_FLAG_KEY, false);
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // the next read already sees false.
            editor.apply();
        }

        return firstAfterUpdate;
    }

    private boolean hasSuffix(String key) {
        return key.contains(KEY_SUFFIX);
    }

    private boolean isFlagKey(String key) {
        // Compared without regard to case, so a key differing from a flag key only in case is also
        // filtered out as a flag.
        return key.equalsIgnoreCase(PRIMARY_FLAG_KEY) ||
               key.equalsIgnoreCase(SECONDARY_FLAG_KEY);
    }

    private String withSuffix(String key) {
        return key + KEY_SUFFIX;
    }

    //------------------------- KeyValueStore

    @Override
    public Map<String, ?> getAll() {
        // Delegates to NativeCaller: a numeric index selects the call and this store is passed
        // along; the returned object is cast to a map without a check.
        NativeCaller caller = new NativeCaller();
        caller.setIndex(5414, this instanceof PreferenceStore, this);
        return (Map<String, ?>) caller.objectMethod(false);
    }

    @Override
    public Map<String, ?> getAllEntries(boolean exportOld) {
        Map<String, Object> flatValues = new HashMap<>();
        Map<String, ?> allValues = preferences.getAll();

        Map<String, Object> flagsKeys = new HashMap<>();
        Map<String, Object> flattenedKeys = new HashMap<>();

        for (String key : allValues.keySet()) {
            Object value = allValues.get(key);

            // Each key lands in exactly one bucket: flags are tested first, so a flag key is never
            // exported even if it contains the suffix; then suffixed copies; then plain entries.
            if (isFlagKey(key)) {
                // Filter flags
                flagsKeys.put(key, value);
            } else if (hasSuffix(key)) {
                // Flatten
                String newKey = key.replace(KEY_SUFFIX, Native.a("0000007397129d799cb8d56b03ae066683257743"));
                // String.replace swaps every occurrence of the suffix for a fixed string; copies
                // whose new keys coincide overwrite each other here.
                flattenedKeys.put(newKey, value);
            } else {
                flatValues.put(key, value);
            }
        }

        // When exportOld is true the short-circuit leaves the secondary flag untouched; otherwise
        // this call consumes it, so only the first such call exports the copies. putAll lets a
        // copy replace a plain entry with the same key.
        if (exportOld || consumeSecondaryFlag()) {
            // Include the suffixed copies when asked or while the secondary flag is still set
            flatValues.putAll(flattenedKeys);
        }

        return flatValues;
    }

    @Override
    public boolean containsNative(Object key) {
        // Pattern shared by each *Native method: a fresh NativeCaller, the key cast to String
        // (ClassCastException for any other type), a per-method index plus this store, then the
        // caller's result returned or cast.
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5417, this instanceof PreferenceStore, this);
        return caller.booleanMethod(stringKey);
    }

    @Override
    public boolean putBooleanNative(Object key, Boolean value) {
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5411, this instanceof PreferenceStore, this);
        return caller.booleanMethod(stringKey, value);
    }

    @Override
    public boolean putFloatNative(Object key, Float value) {
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5412, this instanceof PreferenceStore, this);
        return caller.booleanMethod(stringKey, value);
    }

    @Override
    public boolean putIntNative(Object key, Integer value) {
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5410, this instanceof PreferenceStore, this);
        return caller.booleanMethod(stringKey, value);
    }

    @Override
    public boolean putStringNative(Object key, String value) {
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5416, this instanceof PreferenceStore, this);
        return caller.booleanMethod(stringKey, value);
    }

    /**
     * Removes the key with its suffixed copy, so a later put of the old value is written again.
     */
    @Override
    public boolean remove(String key) {
        SharedPreferences.Editor editor = newEditor();
        editor.remove(key);
        editor.remove(withSuffix(key));
        return editor.commit();
    }

    public boolean putBoolean(String key, Boolean value) {
        if (isBooleanUnchanged(key, value)) {
            return true;
        }

        // Key and copy go through one editor and one commit, keeping the copy in step for the next
        // unchanged check; the commit result is returned, while an unchanged value returned true
        // above without touching the file.
        SharedPreferences.Editor editor = newEditor();
        editor.putBoolean(key, value);
        editor.putBoolean(withSuffix(key), value);
        return editor.commit();
    }

    public boolean putFloat(String key, Float value) {
        if (isFloatUnchanged(key, value)) {
            return true;
        }

        SharedPreferences.Editor editor = newEditor();
        editor.putFloat(key, value);
        editor.putFloat(withSuffix(key), value);
        return editor.commit();
    }

    public boolean putInt(String key, Integer value) {
        if (isIntUnchanged(key, value)) {
            return true;
        }

        SharedPreferences.Editor editor = newEditor();
        editor.putInt(key, value);
        editor.putInt(withSuffix(key), value);
        return editor.commit();
    }

    public boolean putString(String key, String value) {
        if (isStringUnchanged(key, value)) {
            return true;
        }

        SharedPreferences.Editor editor = newEditor();
        editor.putString(key, value);
        editor.putString(withSuffix(key), value);
        return editor.commit();
    }

    @Override
    public String getStringNative(Object key) {
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5413, this instanceof PreferenceStore, this);
        return (String) caller.objectMethod(stringKey);
    }

    @Override
    public boolean removeWithSuffix(String key) {
        // Same removals as remove: key and suffixed copy in one commit, so the next put compares
        // against a missing copy.
        SharedPreferences.Editor editor = newEditor();
        editor.remove(key);
        editor.remove(withSuffix(key));
        return editor.commit() ;
    }

    @Override
    public Integer getIntNative(Object key) {
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5418, this instanceof PreferenceStore, this);
        return (Integer) caller.objectMethod(stringKey);
    }

    public boolean getBoolean(String key) {
        // Missing keys read as false, which isBooleanUnchanged relies on when the copy is absent.
        return preferences.getBoolean(key, false);
    }

    @Override
    public Float getFloatNative(Object key) {
        NativeCaller caller = new NativeCaller();
        String stringKey = (String) key;
        caller.setIndex(5415, this instanceof PreferenceStore, this);
        return (Float) caller.objectMethod(stringKey);
    }

    public String getString(String key) {
        return preferences.getString(key, Native.a("0000007397129d799cb8d56b03ae066683257743"));
    }

    public Integer getInt(String key) {
        return preferences.getInt(key, UNSET_INT);
    }

    public Float getFloat(String key) {
        return preferences.getFloat(key, (float) UNSET_INT);
    }
}
