/*
 * Binds WithdrawTipsActivity's four view fields by id and clears them on unbind; no click handlers
 * are set, so there are no listeners to detach.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class WithdrawTipsActivity_ViewBinding implements Unbinder {
  private WithdrawTipsActivity target;

  public WithdrawTipsActivity_ViewBinding(WithdrawTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or has another view type, so the layout
   * must contain all four.
   */
  public WithdrawTipsActivity_ViewBinding(WithdrawTipsActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.mWeb, "field 'mWeb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawTipsActivity target = this.target;
    // unbind may run only once; a second call fails here because target is nulled just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.mWeb = null;
  }
}
