/*
 * Connects HalfSignUpActivity's three view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HalfSignUpActivity_ViewBinding implements Unbinder {
  private HalfSignUpActivity target;

  public HalfSignUpActivity_ViewBinding(HalfSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HalfSignUpActivity_ViewBinding(HalfSignUpActivity target, View source) {
    this.target = target;

    target.rv_half = Utils.findRequiredViewAsType(source, R.id.rv_half, "field 'rv_half'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  /**
   * Clears target first so a second unbind throws instead of running twice, then nulls each bound
   * field.
   */
  @Override
  public void unbind() {
    HalfSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_half = null;
    target.refresh_layout = null;
    target.tvNodata = null;
  }
}
