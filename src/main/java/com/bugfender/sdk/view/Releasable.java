/*
 * An implementation pairs attach(View) with a later release() that undoes it.
 */
package com.bugfender.sdk.view;

import android.view.View;

/** A hook on a view that can be taken off again. */
public interface Releasable {
    void attach(View view);

    void release();
}
