/*
 * Walks a view tree depth-first, parent before children, into a new list. It then hands the whole
 * list to the callback once, on the calling thread.
 */
package com.bugfender.sdk.internal.activity.collector;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Collects a view and all the views inside it. */
public class ViewCollector {
    public interface ViewListCallback {
        void onViewsCollected(List<View> views);
    }

    public ViewCollector() {
    }

    public void collect(View root, ViewListCallback callback) {
        List<View> views = new ArrayList<>();
        add(root, views);
        callback.onViewsCollected(views);
    }

    private static void add(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion depth equals tree depth. For a layout holding a button and then a text
            // view, the list is layout, button, text view.
            for (int i = 0; i < group.getChildCount(); i++) add(group.getChildAt(i), views);
        }
    }
}
