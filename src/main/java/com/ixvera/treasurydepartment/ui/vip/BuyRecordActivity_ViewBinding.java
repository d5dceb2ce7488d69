/*
 * Fills BuyRecordActivity's three view fields by looking up their IDs under a root view, and fails
 * if a view is missing or has the wrong type. unbind sets those fields back to null and may run
 * only once per binding.
 */
package com.ixvera.treasurydepartment.ui.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyRecordActivity_ViewBinding implements Unbinder {
  private BuyRecordActivity target;

  public BuyRecordActivity_ViewBinding(BuyRecordActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuyRecordActivity_ViewBinding(BuyRecordActivity target, View source) {
    this.target = target;

    target.rvInterview = Utils.findRequiredViewAsType(source, R.id.rv_interview, "field 'rvInterview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyRecordActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInterview = null;
    target.refreshLayout = null;
    target.tv_nodata = null;
  }
}
