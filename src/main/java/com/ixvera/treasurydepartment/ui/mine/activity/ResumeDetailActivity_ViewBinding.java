/*
 * Binds ResumeDetailActivity in the Butterknife style. The constructor looks up each required view
 * in the source view, stores it in the matching field of the target, and wires the share icon and
 * the chat button to target.click through debouncing listeners. unbind reverses this, nulling
 * every field and detaching both listeners, and may run only once per binding. The two view_
 * fields keep the clicked views so their listeners can still be removed after the target's fields
 * are cleared.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvera.commoncore.widget.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

/**
 * Connects the layout views of ResumeDetailActivity to its fields and routes the clicks to click.
 */
public class ResumeDetailActivity_ViewBinding implements Unbinder {
  private ResumeDetailActivity target;

  private View view_TvChat;

  private View view_iv_share;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tv_saly = Utils.findRequiredViewAsType(source, R.id.tv_saly, "field 'tv_saly'", TextView.class);
    target.tv_industry_top = Utils.findRequiredViewAsType(source, R.id.tv_industry_top, "field 'tv_industry_top'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvJobExp = Utils.findRequiredViewAsType(source, R.id.tvJobExp, "field 'tvJobExp'", TextView.class);
    target.tvEduExp = Utils.findRequiredViewAsType(source, R.id.tvEduExp, "field 'tvEduExp'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    // Found first as a plain View so the same object can be cast into the field and also kept for
    // its click listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'click'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view_iv_share = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlvEdu = Utils.findRequiredViewAsType(source, R.id.rlv_edu, "field 'rlvEdu'", RecyclerView.class);
    target.rlvExp = Utils.findRequiredViewAsType(source, R.id.rlv_exp, "field 'rlvExp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.TvChat, "field 'TvChat' and method 'click'");
    target.TvChat = Utils.castView(view, R.id.TvChat, "field 'TvChat'", TextView.class);
    view_TvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.line_work = Utils.findRequiredView(source, R.id.line_work, "field 'line_work'");
    target.line_edu = Utils.findRequiredView(source, R.id.line_edu, "field 'line_edu'");
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tvJobExpTitle = Utils.findRequiredViewAsType(source, R.id.tvJobExpTitle, "field 'tvJobExpTitle'", TextView.class);
    target.tvEduTitle = Utils.findRequiredViewAsType(source, R.id.tvEduTitle, "field 'tvEduTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAd = null;
    target.tvPos = null;
    target.tvIndustry = null;
    target.tv_saly = null;
    target.tv_industry_top = null;
    target.civHeader = null;
    target.tvJobExp = null;
    target.tvEduExp = null;
    target.tvAge = null;
    target.iv_share = null;
    target.rlvEdu = null;
    target.rlvExp = null;
    target.TvChat = null;
    target.line_work = null;
    target.line_edu = null;
    target.iv_sex = null;
    target.tvJobExpTitle = null;
    target.tvEduTitle = null;

    // Both listeners capture the target activity, so detaching them stops the views from holding a
    // reference to it.
    view_TvChat.setOnClickListener(null);
    view_TvChat = null;
    view_iv_share.setOnClickListener(null);
    view_iv_share = null;
  }
}
