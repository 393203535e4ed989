/*
 * Holds one shared Charset constant, `utf8`, looked up by name once at class load; the private
 * constructor throws, so no instance is ever made.
 */
package com.bugfender.sdk.file.reverse;

import com.taltedex.Native;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset utf8 = Charset.forName(Native.a("0000026a2beab7188e35edc47ae8a1fdcd52c077"));
    private Charsets() {
        throw new AssertionError(Native.a("00000e0be9635ff0be6db98128f1ff500c8e40661f339032c705e7c64edf91d4270bfd41f5ab77cb24c9e9396052b1a97f37bda1494a906db080489d1cda0e01426cb01f"));
    }
}
