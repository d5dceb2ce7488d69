/*
 * Binds RechargeActivity's amount field, three selectable payment rows with their selection icons,
 * and the recharge button from a root view. All four clickable views, the three rows and the
 * button, forward to the same onViewClicked method, which has to tell them apart by view id.
 * unbind clears all eight target fields and removes the four listeners.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * These four fields each keep one clickable view, for rl_alipay, rl_wxpay, rl_pp and
   * btn_recharge in that order, so unbind can detach its listener. They are separate from the
   * target's fields, which unbind nulls first.
   */
  private View view2131297368;

  private View view2131297385;

  private View view2131297382;

  private View view2131296468;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds each view in source by id, so a missing view, or one of another class, fails here and
   * not later inside the activity.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    // Clickable views use findRequiredView followed by castView, because the same View is both
    // stored on the target and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectWxpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wxpay, "field 'ivSelectWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onViewClicked'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    view2131297385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectPp = Utils.findRequiredViewAsType(source, R.id.iv_select_pp, "field 'ivSelectPp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pp, "field 'rlPp' and method 'onViewClicked'");
    target.rlPp = Utils.castView(view, R.id.rl_pp, "field 'rlPp'", RelativeLayout.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The guard runs first, so a repeat call fails with IllegalStateException rather than a
   * NullPointerException on the already-cleared view fields.
   */
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.ivSelectAlipay = null;
    target.rlAlipay = null;
    target.ivSelectWxpay = null;
    target.rlWxpay = null;
    target.ivSelectPp = null;
    target.rlPp = null;
    target.btnRecharge = null;

    // Removing the listeners drops the reference each one holds to the activity through the
    // captured target.
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297385.setOnClickListener(null);
    view2131297385 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
