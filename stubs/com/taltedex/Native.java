package com.taltedex;

/**
 * Stand-in for the app protection runtime's string table (outside code, not to be had). The real
 * runtime gives the hidden text behind a token; this stand-in gives the token back unchanged, so
 * equal tokens stay equal and code that compares or keys by them still runs.
 */
public final class Native {
  private Native() {
  }

  public static String a(String token) {
    return token;
  }
}
