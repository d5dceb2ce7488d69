/*
 * Butter Knife view binding for CompanyMineFragment. The constructor looks up four header views
 * into the fragment's fields. It then attaches one shared debouncing listener to every id in
 * CLICK_IDS, forwarding taps to target.onClick. unbind reverses both steps and may run only once.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.R;

/**
 * Binds the header views of CompanyMineFragment and routes the clicks of its entries to onClick.
 */
public class CompanyMineFragment_ViewBinding implements Unbinder {
  /**
   * Every id listed here must exist in the layout, because findRequiredView throws when one is
   * missing; adding a clickable entry only needs its id here.
   */
  private static final int[] CLICK_IDS = {R.id.fl_header, R.id.tv_edit, R.id.tv_invite, R.id.tv_accept_resume,
          R.id.tv_half_sign_up, R.id.tv_com_collect, R.id.tv_release_pos, R.id.tv_my_community, R.id.tv_connectUs,
          R.id.lyCompany, R.id.tv_my_wallet, R.id.tv_my_interview_com, R.id.tv_setting, R.id.ll_change};

  private CompanyMineFragment target;
  /**
   * Parallel to CLICK_IDS, index for index, so unbind can detach the very views that received
   * listeners.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  public CompanyMineFragment_ViewBinding(final CompanyMineFragment target, View source) {
    this.target = target;

    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeRefreshLayout.class);
    // One listener instance serves all entries; Butter Knife's debouncing drops further clicks
    // that arrive before the first has been handled, so a double tap reaches onClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    CompanyMineFragment target = this.target;
    // A second unbind fails fast here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.tv_company_name = null;
    target.tv_place = null;
    target.iv_header = null;
    target.sml = null;

    // Listeners are detached as well as references dropped, so the shared listener no longer holds
    // the fragment through the views.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
