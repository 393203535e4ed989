package com.taltedex;

/** Stand-in for the app protection runtime's integrity hook (outside code): it does nothing. */
public final class ApkApp {
  private ApkApp() {
  }

  public static void metA() {
  }
}
