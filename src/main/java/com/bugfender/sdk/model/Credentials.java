/*
 * Holds a token, a tag and a body that must all be non-null. The constructor, which the of factory
 * also uses, runs checkArgs first, so a null argument throws NullPointerException before any field
 * is set. The fields have getters but no setters.
 */
package com.bugfender.sdk.model;

import com.bugfender.sdk.internal.logs.util.Checks;
import com.taltedex.Native;

public class Credentials {
    private Token token;
    private String tag;
    private String body;
    
    public Credentials(Token token, String tag, String body) {
        checkArgs(token, tag, body);
        this.token = token;
        this.tag = tag;
        this.body = body;
    }
    
    /**
     * Same as calling the constructor, with no checks of its own.
     */
    public static Credentials of(Token token, String tag, String body) {
        return new Credentials(token, tag, body);
    }
    
    /**
     * All three arguments are checked through Checks.notNull before any field is assigned. Empty
     * strings pass.
     */
    private void checkArgs(Token token, String tag, String body) {
        Checks.notNull(token, Native.a("00000e2a0af82c5474d3447973db1db030e3148d21745c91076d4c9275ae780535b95f72"));
        Checks.notNull(tag, Native.a("00000e2b4e604d4601b1ad429a51a38eb3f0d5a8ad1393d5ecd87ee259ad1fe59293b8ea"));
        Checks.notNull(body, Native.a("00000e2c4f130db7c1873e8d6a8b64539ddf81362113a9e1041fcc40f850687093f2c06f"));
    }

    public Token getToken() {
        return token;
    }
    
    public String getBody() {
        return body;
    }
    
    public String getTag() {
        return tag;
    }
}
