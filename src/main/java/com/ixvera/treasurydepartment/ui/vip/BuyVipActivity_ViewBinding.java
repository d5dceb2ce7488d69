/*
 * Butter Knife view binding for BuyVipActivity. It binds the pay button, the three payment-method
 * rows and their selection icons, the countdown, the amount and the balance label. The button and
 * the rows share one debouncing listener that calls target.onViewClicked. unbind nulls the fields
 * and detaches those four listeners, and it may run only once.
 */
package com.ixvera.treasurydepartment.ui.vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.widget.AuctionCountDownLL;

/**
 * Keeps target until unbind, plus the four clickable views whose listeners must be removed later.
 */
public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  /**
   * The four View fields mirror the clickable targets so unbind can reach them after the
   * activity's fields are cleared.
   */
  private View viewBtnPay;

  private View viewRlWxpay;

  private View viewRlAlipay;

  private View viewRlPp;

  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    // Looks views up in the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BuyVipActivity_ViewBinding(final BuyVipActivity target, View source) {
    this.target = target;

    View view;
    // One debounced listener for all four clickable views, so a quick double tap on pay triggers
    // onViewClicked once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView and castView throw if the id is missing or not a Button, failing the bind
    // immediately.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onViewClicked'");
    target.rlWxpay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxpay'", RelativeLayout.class);
    viewRlWxpay = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    viewRlAlipay = view;
    view.setOnClickListener(click);
    // countdown must be an AuctionCountDownLL in the layout, or the typed lookup throws.
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", AuctionCountDownLL.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // The selection icons are plain references; the activity toggles them itself, as no listener
    // is attached.
    target.ivSelectWxpay = Utils.findRequiredViewAsType(source, R.id.iv_select_wxpay, "field 'ivSelectWxpay'", ImageView.class);
    target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
    target.ivSelectPp = Utils.findRequiredViewAsType(source, R.id.iv_select_pp, "field 'ivSelectPp'", ImageView.class);
    // rlPp joins the same listener as the other two method rows, so onViewClicked tells the rows
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_pp, "field 'rlPp' and method 'onViewClicked'");
    target.rlPp = Utils.castView(view, R.id.rl_pp, "field 'rlPp'", RelativeLayout.class);
    viewRlPp = view;
    view.setOnClickListener(click);
    // tv_Yu_E is display-only and gets no listener.
    target.tv_Yu_E = Utils.findRequiredViewAsType(source, R.id.tv_Yu_E, "field 'tv_Yu_E'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyVipActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_pay = null;
    target.rlWxpay = null;
    target.rlAlipay = null;
    target.countdown = null;
    target.tvMoney = null;
    target.ivSelectWxpay = null;
    target.ivSelectAlipay = null;
    target.ivSelectPp = null;
    target.rlPp = null;
    target.tv_Yu_E = null;

    // Listeners are removed before references are dropped so no view keeps the activity reachable.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewRlWxpay.setOnClickListener(null);
    viewRlWxpay = null;
    viewRlAlipay.setOnClickListener(null);
    viewRlAlipay = null;
    viewRlPp.setOnClickListener(null);
    viewRlPp = null;
  }
}
