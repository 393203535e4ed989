/*
 * Wraps a non-null token string: the constructor, and of() which calls it, reject null through
 * Objects.requireNonNull, which throws NullPointerException with a fixed message.
 */
package com.bugfender.sdk.model;

import com.taltedex.Native;

import java.util.Objects;

public class Token {
    private String value;
    
    public Token(String value) {
        checkValue(value);
        this.value = value;
    }
    
    public static Token of(String token) {
        return new Token(token);
    }
    
    private void checkValue(String value) {
        Objects.requireNonNull(value, Native.a("00000e29c2fd4cd3346320c7a4a445be0748e5342f345261337f0cae5641d285de228994"));
    }

    public String getValue() {
        return value;
    }
}
