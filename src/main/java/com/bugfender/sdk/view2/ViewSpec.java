/*
 * kind() picks which case applies; value() carries its data, such as the class name.
 */
package com.bugfender.sdk.view2;

/** Which views a rule is for: none, or those of a class name. */
public interface ViewSpec<T> {
    enum Kind { NONE, CLASS_NAME }

    Kind kind();

    T value();
}
