/*
 * Implements Cache for String to String, where identity and identityCopy return their argument
 * unchanged and the two Cache methods go through a NativeCaller bound to this object.
 */
package com.bugfender.sdk.storage;

import com.taltedex.NativeCaller;

public class PassThroughConverter implements Cache<String, String> {

    @Override
    public String convertForward(String original) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1350, this instanceof PassThroughConverter, this);
        return (String) caller.objectMethod(original);
    }

    /**
     * Returns the same reference, so null comes back as null.
     */
    public String identity(String original) {
        return original;
    }

    @Override
    public String convertBack(String converted) {
        NativeCaller caller = new NativeCaller();
        caller.setIndex(1351, this instanceof PassThroughConverter, this);
        return (String) caller.objectMethod(converted);
    }

    public String identityCopy(String converted) {
        return converted;
    }
}
