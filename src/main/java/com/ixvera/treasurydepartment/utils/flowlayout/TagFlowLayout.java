/*
 * Owns at most one TagAdapter and links it back through the adapter's mLayout field. Both
 * setAdapter and the adapter's notifyDataChanged call rebuild, which removes every child and adds
 * a fresh view for each item.
 */
package com.ixvera.treasurydepartment.utils.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A FlowLayout whose children come from a TagAdapter. */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> mAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // Unlinks the old adapter only if it still points here, so an adapter since moved to
        // another layout keeps that link.
        if (mAdapter != null && mAdapter.mLayout == this) {
            mAdapter.mLayout = null;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mLayout = this;
        }
        // Runs even for a null adapter, which simply empties the layout.
        rebuild();
    }

    void rebuild() {
        removeAllViews();
        if (mAdapter != null) {
            addTags(mAdapter);
        }
    }

    private <T> void addTags(TagAdapter<T> adapter) {
        // Tag views inflated without a parent have no layout params; give them a small gap.
        int gap = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            // Views that already have params keep their own margins; others get WRAP_CONTENT with
            // the gap to the right and below, for example 5dp is 10px at density 2.0 (5*2 + 0.5,
            // truncated).
            if (view.getLayoutParams() == null) {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, 0, gap, gap);
                view.setLayoutParams(lp);
            }
            addView(view);
        }
    }
}
