package com.apk_shield;

/** Stand-in for the app protection runtime's debugger check (outside code): it does nothing. */
public final class skdb {
  private skdb() {
  }

  public static void dela() {
  }
}
