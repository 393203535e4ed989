package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config, which no registry here serves. Nothing is fetched and the
 * app sets no defaults, so every key answers an empty string, as the real library does for a key
 * without a default before its first fetch.
 */
public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  /**
   * Always returns one shared instance, unlike Firebase, which throws without an initialized
   * FirebaseApp.
   */
  public static FirebaseRemoteConfig getInstance() {
    return INSTANCE;
  }

  public String getString(String key) {
    return "";
  }
}
