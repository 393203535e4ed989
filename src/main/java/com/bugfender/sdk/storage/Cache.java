/*
 * Each default calls its partner, so an implementation overrides one method per direction, or the
 * calls bounce until the stack overflows. Casts are unchecked: a wrong type fails only where the
 * result is used.
 */
package com.bugfender.sdk.storage;

/**
 * Converts values one way (convertForward, also apply) and back (convertBack). A converter writes
 * one of the two pairs, typed or untyped (convert/revert); the other pair follows from it.
 */
@SuppressWarnings("unchecked")
public interface Cache<A, B> {
    default B convertForward(A original) {
        return (B) convert(original);
    }

    default A convertBack(B converted) {
        return (A) revert(converted);
    }

    default Object convert(Object original) {
        return convertForward((A) original);
    }

    default Object revert(Object converted) {
        return convertBack((B) converted);
    }

    default B apply(A original) {
        return convertForward(original);
    }
}
