/*
 * Connects JobExperienceActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id and casts it into the matching field.
 * On the clickable views it sets a DebouncingOnClickListener that forwards to target.setClick, and
 * it keeps those views in private fields. unbind reverses all of this: it nulls the activity's
 * view fields, removes each listener and drops the stored views, and a second call throws
 * IllegalStateException.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class JobExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private JobExperienceActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners; there is one
   * field for each view given a listener in the constructor.
   */
  private View view7f090444;

  private View view7f09063d;

  private View view7f090680;

  private View view7f0905e3;

  private View view7f090603;

  private View view7f090315;

  private View view7f090301;

  private View view7f0902f6;

  private View view7f0902f5;

  private View view7f090309;

  private View view7f090319;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set when
   * this runs.
   */
  public JobExperienceActivity_ViewBinding(JobExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field assignments and listener setup all happen in this constructor, so the activity's
   * view fields are usable as soon as it returns.
   */
  public JobExperienceActivity_ViewBinding(final JobExperienceActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not in the layout, the lookup fails, and the description string names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view7f090444 = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the view to setClick,
    // which chooses its branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_company, "field 'tv_in_company' and method 'setClick'");
    target.tv_in_company = Utils.castView(view, R.id.tv_in_company, "field 'tv_in_company'", TextView.class);
    view7f09063d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_company, "field 'tv_out_company' and method 'setClick'");
    target.tv_out_company = Utils.castView(view, R.id.tv_out_company, "field 'tv_out_company'", TextView.class);
    view7f090680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not stored here,
    // because unbind has no listener to clear on them.
    target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'setClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f0905e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Only the field is bound here; the salary box's text watcher is attached by the activity
    // itself.
    target.edt_salary = Utils.findRequiredViewAsType(source, R.id.edt_salary, "field 'edt_salary'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'setClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'll_industry' and method 'setClick'");
    target.ll_industry = Utils.castView(view, R.id.ll_industry, "field 'll_industry'", LinearLayout.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tv_range = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tv_range'", TextView.class);
    // These rows have no field in the activity; they are bound only to trigger setClick, so only
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'setClick'");
    view7f090301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_industry, "method 'setClick'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_hope_job, "method 'setClick'");
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_department, "method 'setClick'");
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_content, "method 'setClick'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes the target into a local before clearing this.target, so the fields can still be nulled
    // below while a second unbind call fails the check.
    JobExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout, so stale views cannot
    // be used after unbinding.
    target.rightTitle = null;
    target.tv_in_company = null;
    target.tv_out_company = null;
    target.tv_pos = null;
    target.tv_company = null;
    target.tv_department = null;
    target.tv_content = null;
    target.ll_operate = null;
    target.tv_cancel = null;
    target.edt_salary = null;
    target.tv_confirm = null;
    target.ll_industry = null;
    target.tv_range = null;

    // Removing each listener breaks the view's reference back to the activity through the click
    // callback; the stored view is dropped afterwards.
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f09063d.setOnClickListener(null);
    view7f09063d = null;
    view7f090680.setOnClickListener(null);
    view7f090680 = null;
    view7f0905e3.setOnClickListener(null);
    view7f0905e3 = null;
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f090301.setOnClickListener(null);
    view7f090301 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
