/*
 * Binds AcceptResumeDetActivity's views by id into its fields and routes taps on the chat button
 * to its click method. unbind clears every field and detaches that click listener. The button's
 * view is kept in tvChatView so that the listener can be removed later.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.R;

public class AcceptResumeDetActivity_ViewBinding implements Unbinder {
  private AcceptResumeDetActivity target;

  /**
   * Holds the chat button view so unbind can take its click listener off after the activity's
   * fields are cleared.
   */
  private View tvChatView;

  public AcceptResumeDetActivity_ViewBinding(AcceptResumeDetActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptResumeDetActivity_ViewBinding(final AcceptResumeDetActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // message names the field it was meant for.
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJobExp = Utils.findRequiredViewAsType(source, R.id.tvJobExp, "field 'tvJobExp'", TextView.class);
    target.tvEduExp = Utils.findRequiredViewAsType(source, R.id.tvEduExp, "field 'tvEduExp'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tv_saly = Utils.findRequiredViewAsType(source, R.id.tv_saly, "field 'tv_saly'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.rlvExp = Utils.findRequiredViewAsType(source, R.id.rlv_exp, "field 'rlvExp'", RecyclerView.class);
    target.rlvEdu = Utils.findRequiredViewAsType(source, R.id.rlv_edu, "field 'rlvEdu'", RecyclerView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.lySchool = Utils.findRequiredViewAsType(source, R.id.lySchool, "field 'lySchool'", LinearLayout.class);
    target.tvJobExpTitle = Utils.findRequiredViewAsType(source, R.id.tvJobExpTitle, "field 'tvJobExpTitle'", TextView.class);
    target.tvEduTitle = Utils.findRequiredViewAsType(source, R.id.tvEduTitle, "field 'tvEduTitle'", TextView.class);
    View view;
    // The chat button is found once as a plain View and then cast, because the same view feeds
    // both the TvChat field and the click handler.
    view = Utils.findRequiredView(source, R.id.TvChat, "field 'TvChat' and method 'click'");
    target.TvChat = Utils.castView(view, R.id.TvChat, "field 'TvChat'", TextView.class);
    tvChatView = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // handled, so a double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The two divider lines are bound as plain View, so no cast is needed.
    target.line_edu = Utils.findRequiredView(source, R.id.line_edu, "field 'line_edu'");
    target.line_work = Utils.findRequiredView(source, R.id.line_work, "field 'line_work'");
  }

  @Override
  public void unbind() {
    AcceptResumeDetActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to views it must no longer touch after
    // unbinding.
    target.civHeader = null;
    target.tvName = null;
    target.tvJobExp = null;
    target.tvEduExp = null;
    target.tvAge = null;
    target.tv_saly = null;
    target.tvAd = null;
    target.tvPos = null;
    target.tvIndustry = null;
    target.rlvExp = null;
    target.rlvEdu = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvSchool = null;
    target.lySchool = null;
    target.tvJobExpTitle = null;
    target.tvEduTitle = null;
    target.TvChat = null;
    target.line_edu = null;
    target.line_work = null;

    // Removes the listener, which captures target, so the button no longer calls into the unbound
    // activity.
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
