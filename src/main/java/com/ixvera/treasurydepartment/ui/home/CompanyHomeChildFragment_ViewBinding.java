/*
 * Looks up the fragment's refresh layout, list and empty-state text by id under a given root view,
 * stores them in its fields, and clears them on unbind.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyHomeChildFragment_ViewBinding implements Unbinder {
  private CompanyHomeChildFragment target;

  /**
   * The root must be passed in explicitly; any id missing from it makes the lookup throw
   * IllegalStateException.
   */
  public CompanyHomeChildFragment_ViewBinding(CompanyHomeChildFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.sml, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyHomeChildFragment target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rvContent = null;
    target.tvNodata = null;
  }
}
