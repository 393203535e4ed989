package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config, which no registry here serves. Nothing is fetched: each key
 * answers the default it was given, and a key with none answers an empty string, as the real
 * library does before its first fetch.
 */
public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
  private final Map<String, Object> defaults = new HashMap<>();

  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public String getString(String key) {
    Object value = defaults.get(key);
    return value == null ? "" : value.toString();
  }
}
