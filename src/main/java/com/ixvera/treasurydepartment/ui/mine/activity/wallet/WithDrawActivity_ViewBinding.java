/*
 * Binds the withdraw screen's views to fields of WithDrawActivity, sends clicks on five views to
 * its setclick method, and undoes both on unbind. The constructors find each view by id under a
 * root view and cast it to the field's type. For each clickable view they also keep a private
 * reference, so its listener can be removed later. unbind may run only once: it clears this.target
 * first, then nulls the activity's view fields, then detaches each stored listener.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View rlBackView;

  private View rightTitleView;

  private View llWithdrawRuleView;

  private View tvAllView;

  private View tvWithdrawView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set;
   * otherwise the required lookups throw.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found once, cast into the activity field, kept in
    // the matching View field for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'setclick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each listener passes the clicked view to setclick, which can tell the five views apart by
    // id; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setclick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_rule, "field 'll_withdraw_rule' and method 'setclick'");
    target.ll_withdraw_rule = Utils.castView(view, R.id.ll_withdraw_rule, "field 'll_withdraw_rule'", LinearLayout.class);
    llWithdrawRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.edt_money = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edt_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'setclick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
    target.rg_pay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rg_pay'", RadioGroup.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // tv_withdraw has no field in the activity, only a click handler, so it is kept here only so
    // that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'setclick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second unbind throws here; clearing this.target right after is what lets this check catch
    // every repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ll_withdraw_rule = null;
    target.edt_money = null;
    target.tv_all = null;
    target.rg_pay = null;
    target.tv_fee = null;

    // Listeners are removed through the stored views, not the activity fields, because those
    // fields were nulled above and tv_withdraw has no field.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    llWithdrawRuleView.setOnClickListener(null);
    llWithdrawRuleView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
