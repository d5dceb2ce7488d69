/*
 * Fills ComHalfDayFragment's three view fields by looking up their ids in the source view, and
 * clears them again on unbind. unbind works once: it nulls target first, so a second call hits the
 * IllegalStateException check.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComHalfDayFragment_ViewBinding implements Unbinder {
    private ComHalfDayFragment target;

    @UiThread
    public ComHalfDayFragment_ViewBinding(ComHalfDayFragment target, View source) {
        this.target = target;

        target.rv_half = Utils.findRequiredViewAsType(source, R.id.rv_half, "field 'rv_half'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComHalfDayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view tree. Any later use
        // of them in the fragment would need a new binding first.
        target.rv_half = null;
        target.refresh_layout = null;
        target.tvNodata = null;
    }
}
