package com.ixvera.treasurydepartment.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that takes its full content height inside scroll views and pops. GridLayoutManager's
 * auto-measure already lays out every row when the height is unbounded, so nothing is overridden.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
