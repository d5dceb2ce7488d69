/*
 * Assigns HiringActivity's three view fields from the layout by id and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, and each lookup throws when a view is
 * missing or of another type.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HiringActivity_ViewBinding implements Unbinder {
  private HiringActivity target;

  @UiThread
  public HiringActivity_ViewBinding(HiringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiringActivity_ViewBinding(HiringActivity target, View source) {
    this.target = target;

    target.rv_hiring = Utils.findRequiredViewAsType(source, R.id.rv_hiring, "field 'rv_hiring'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiringActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that uses them after unbind would
    // fail.
    target.rv_hiring = null;
    target.refresh_layout = null;
    target.tvNodata = null;
  }
}
