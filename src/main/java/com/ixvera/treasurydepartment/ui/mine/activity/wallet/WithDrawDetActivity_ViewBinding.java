/*
 * Binds WithDrawDetActivity's six view fields and sends clicks on iv_share to the activity's click
 * method; unbind reverses this once. iv_share is the only clickable view, so it is the only one
 * kept here for detaching its listener.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawDetActivity_ViewBinding implements Unbinder {
  private WithDrawDetActivity target;

  private View ivShareView;

  /**
   * The decor view is the lookup root, so the layout must already be set; each required lookup
   * throws if the id is missing or has another type.
   */
  public WithDrawDetActivity_ViewBinding(WithDrawDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawDetActivity_ViewBinding(final WithDrawDetActivity target, View source) {
    this.target = target;

    View view;
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'click'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithDrawDetActivity target = this.target;
    // A second unbind throws here, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.iv_share = null;
    target.rvContent = null;
    target.tvNodata = null;
    target.sml = null;

    // The listener is detached through the stored view because target.iv_share was already nulled
    // above.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
