/*
 * Matches a view against a spec by class name only: the spec value, as a string, is compared
 * case-insensitively with the view's class and its direct superclass, and any other spec kind
 * never matches. matchesAny returns true at the first spec in a list that matches.
 */
package com.bugfender.sdk.view2;

import android.view.View;

import java.util.List;

public class ViewMatcher {

    public static <T> boolean matches(View view, ViewSpec<T> spec) {
        if (view != null && spec.kind() != ViewSpec.Kind.NONE && spec.kind() == ViewSpec.Kind.CLASS_NAME) {
            String className = String.valueOf(spec.value());
            String viewClassName = view.getClass().getName();
            // Only the direct superclass is checked, so a view two levels below the named class
            // does not match.
            String parentViewClassName = view.getClass().getSuperclass().getName();
            return viewClassName.equalsIgnoreCase(className) || parentViewClassName.equalsIgnoreCase(className);
        }
        return false;
    }

    public static <T> boolean matchesAny(View view, List<ViewSpec<T>> specs) {
        for (ViewSpec<T> spec : specs) {
            if (matches(view, spec)) return true;
        }
        return false;
    }
}
