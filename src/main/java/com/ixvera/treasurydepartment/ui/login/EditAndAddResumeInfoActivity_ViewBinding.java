/*
 * Resolves the resume editor's views from the window and assigns them to the activity's fields. It
 * then gives eleven views their own debounced listener, each passing the tapped view to
 * target.setClick. Four of those views (iv_idcard, ll_header, tv_personal_advantage, right_title)
 * are both fields and click targets; each is found once and then cast. The other seven are kept
 * only in this binding's view_ fields. unbind reverses the work: it nulls the eighteen activity
 * fields, detaches every listener, and may run only once.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvera.commoncore.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

/**
 * Connects the layout views of EditAndAddResumeInfoActivity to its fields and routes the clicks to setClick.
 */
public class EditAndAddResumeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; its null state is what the
   * double-unbind check tests.
   */
  private EditAndAddResumeInfoActivity target;

  /**
   * Each view_ field holds one view that was given a listener, so unbind can detach it. The
   * constructor assigns every one of them, so none is null when unbind reaches the detach lines.
   */
  private View view_ll_header;

  private View view_iv_idcard;

  private View view_ll_choose_sex;

  private View view_ll_choose_education;

  private View view_iv_add_job;

  private View view_iv_edu_add;

  private View view_lyPersonalAdvantage;

  private View view_tv_personal_advantage;

  private View view_rl_hope_job;

  private View view_right_title;

  private View view_ll_choose_time;

  /**
   * Searches the activity's decor view, so the content view must already be set; a missing id
   * throws during construction.
   */
  public EditAndAddResumeInfoActivity_ViewBinding(EditAndAddResumeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The shared local view carries each click view through lookup, cast and listener setup, and is
   * then reused for the next id.
   */
  public EditAndAddResumeInfoActivity_ViewBinding(final EditAndAddResumeInfoActivity target, View source) {
    this.target = target;

    View view;
    // riv_header is bound as a CircleImageView and gets no click listener here.
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", CircleImageView.class);
    // Uses a plain findRequiredView first because the same view is needed for both the field and
    // the listener. The message names both, so a missing id reports the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'iv_idcard' and method 'setClick'");
    // castView throws if the found view is not a RoundedImageView, and the message names
    // iv_idcard.
    target.iv_idcard = Utils.castView(view, R.id.iv_idcard, "field 'iv_idcard'", RoundedImageView.class);
    // Kept because unbind nulls the activity's field before it detaches listeners, and after that
    // this is the only reference left to the view.
    view_iv_idcard = view;
    // Each click view gets its own listener instance, but all eleven forward in the same way.
    // setClick receives the view itself and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdentify = Utils.findRequiredViewAsType(source, R.id.edt_identify, "field 'edtIdentify'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lyroot = Utils.findRequiredViewAsType(source, R.id.lyroot, "field 'lyroot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header' and method 'setClick'");
    target.ll_header = Utils.castView(view, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    view_ll_header = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rv_job = Utils.findRequiredViewAsType(source, R.id.rv_job, "field 'rv_job'", RecyclerView.class);
    target.rv_edu = Utils.findRequiredViewAsType(source, R.id.rv_edu, "field 'rv_edu'", RecyclerView.class);
    // tv_personal_advantage and lyPersonalAdvantage, bound further down, are separate click
    // targets; each passes itself to setClick.
    view = Utils.findRequiredView(source, R.id.tv_personal_advantage, "field 'tv_personal_advantage' and method 'setClick'");
    target.tv_personal_advantage = Utils.castView(view, R.id.tv_personal_advantage, "field 'tv_personal_advantage'", TextView.class);
    view_tv_personal_advantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // right_title must exist in the layout; otherwise construction throws before any later id is
    // bound.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    view_right_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // center_title is bound as a field only, with no listener.
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    // From here on the ids are click-only. The message names only setClick, and the view is kept
    // only in its view_ field.
    view = Utils.findRequiredView(source, R.id.ll_choose_sex, "method 'setClick'");
    view_ll_choose_sex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_education, "method 'setClick'");
    view_ll_choose_education = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_job, "method 'setClick'");
    view_iv_add_job = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edu_add, "method 'setClick'");
    view_iv_edu_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyPersonalAdvantage, "method 'setClick'");
    view_lyPersonalAdvantage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hope_job, "method 'setClick'");
    view_rl_hope_job = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Last listener set. Any new click id needs a matching view_ field and a detach line in
    // unbind; otherwise its listener keeps a reference to the activity after unbind.
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'setClick'");
    view_ll_choose_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  /**
   * target is copied to a local and nulled first, so a repeated call trips the guard. Fields are
   * cleared next, then listeners are detached.
   */
  @Override
  public void unbind() {
    EditAndAddResumeInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, eighteen in all, so the views can no longer be
    // reached through the activity after unbind.
    target.riv_header = null;
    target.iv_idcard = null;
    target.edtName = null;
    target.edtIdentify = null;
    target.tv_sex = null;
    target.edtMobile = null;
    target.tv_edu = null;
    target.edtEmail = null;
    target.tv_job = null;
    target.tv_industry = null;
    target.tvTime = null;
    target.lyroot = null;
    target.ll_header = null;
    target.rv_job = null;
    target.rv_edu = null;
    target.tv_personal_advantage = null;
    target.right_title = null;
    target.center_title = null;

    // Listeners are removed in a different order from the one they were set in; each pair is
    // independent. Every listener captures target, so detaching it stops the view from holding the
    // activity.
    view_ll_header.setOnClickListener(null);
    view_ll_header = null;
    view_iv_idcard.setOnClickListener(null);
    view_iv_idcard = null;
    view_ll_choose_sex.setOnClickListener(null);
    view_ll_choose_sex = null;
    view_ll_choose_education.setOnClickListener(null);
    view_ll_choose_education = null;
    view_iv_add_job.setOnClickListener(null);
    view_iv_add_job = null;
    view_iv_edu_add.setOnClickListener(null);
    view_iv_edu_add = null;
    view_lyPersonalAdvantage.setOnClickListener(null);
    view_lyPersonalAdvantage = null;
    view_tv_personal_advantage.setOnClickListener(null);
    view_tv_personal_advantage = null;
    view_rl_hope_job.setOnClickListener(null);
    view_rl_hope_job = null;
    view_right_title.setOnClickListener(null);
    view_right_title = null;
    view_ll_choose_time.setOnClickListener(null);
    view_ll_choose_time = null;
  }
}
