/*
 * Connects JobDetailActivity's annotated fields to views found under a root view, and sends clicks
 * on six views to its onViewClicked. Each lookup uses Utils.findRequiredView or
 * findRequiredViewAsType, which throw when the id is missing or the view has the wrong type. The
 * description string passed with each lookup becomes part of that error message. The clickable
 * views are also kept in private fields so that unbind can clear both the activity's fields and
 * the listeners, and unbind may be called only once.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Points to the bound activity until unbind runs. A null value marks the bindings as already
   * cleared.
   */
  private JobDetailActivity target;

  /**
   * Click views are stored here so unbind can detach their listeners after the activity's own
   * fields have been set to null.
   */
  private View ivShareClickView;

  private View tvPostResumeClickView;

  private View tvCommunicationClickView;

  private View rlComInfoClickView;

  private View ivReportClickView;

  /**
   * The location row has no field in the activity, so this reference is the only handle used to
   * clear its listener.
   */
  private View rlLocationClickView;

  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    // When only the activity is given, the window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the iv_share field and its click listener. castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    // viewLine is declared as a plain View, so no type check is made here.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvPosName = Utils.findRequiredViewAsType(source, R.id.tv_pos_name, "field 'tvPosName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvHrName = Utils.findRequiredViewAsType(source, R.id.tv_hr_name, "field 'tvHrName'", TextView.class);
    target.tvPosDuty = Utils.findRequiredViewAsType(source, R.id.tv_pos_duty, "field 'tvPosDuty'", TextView.class);
    target.tvPosDesc = Utils.findRequiredViewAsType(source, R.id.tv_pos_desc, "field 'tvPosDesc'", TextView.class);
    target.civCom = Utils.findRequiredViewAsType(source, R.id.civ_com, "field 'civCom'", RoundedImageView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvComTag = Utils.findRequiredViewAsType(source, R.id.tv_com_tag, "field 'tvComTag'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvComCity = Utils.findRequiredViewAsType(source, R.id.tv_com_city, "field 'tvComCity'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    // The communication button is bound the same way: its field is set, the view is kept for
    // unbind, and its clicks are routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_communication, "field 'tvCommunication' and method 'onViewClicked'");
    target.tvCommunication = Utils.castView(view, R.id.tv_communication, "field 'tvCommunication'", TextView.class);
    tvCommunicationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post_resume, "field 'tvPostResume' and method 'onViewClicked'");
    target.tvPostResume = Utils.castView(view, R.id.tv_post_resume, "field 'tvPostResume'", TextView.class);
    tvPostResumeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener. Its visibility is set in initData.
    target.ll_operate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'll_operate'", LinearLayout.class);
    target.comWelfareTag = Utils.findRequiredViewAsType(source, R.id.com_welfare_tag, "field 'comWelfareTag'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_com_info, "field 'rl_com_info' and method 'onViewClicked'");
    target.rl_com_info = Utils.castView(view, R.id.rl_com_info, "field 'rl_com_info'", RelativeLayout.class);
    rlComInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_look = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'll_look'", LinearLayout.class);
    target.tvJobCity = Utils.findRequiredViewAsType(source, R.id.tvJobCity, "field 'tvJobCity'", TextView.class);
    target.tvJobAge = Utils.findRequiredViewAsType(source, R.id.tvJobAge, "field 'tvJobAge'", TextView.class);
    target.tvJobEdu = Utils.findRequiredViewAsType(source, R.id.tvJobEdu, "field 'tvJobEdu'", TextView.class);
    target.tvJobExp = Utils.findRequiredViewAsType(source, R.id.tvJobExp, "field 'tvJobExp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report' and method 'onViewClicked'");
    target.iv_report = Utils.castView(view, R.id.iv_report, "field 'iv_report'", ImageView.class);
    ivReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The location row is looked up only for its click, which onViewClicked routes to the company
    // detail branch.
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    rlLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // Calling unbind a second time throws instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call fails the check above.
    this.target = null;

    // From here on, any activity code that reads these view fields, such as a network callback
    // arriving late, will find them null.
    target.iv_share = null;
    target.rv_recommend = null;
    target.viewLine = null;
    target.tvPosName = null;
    target.tvSalary = null;
    target.civHeader = null;
    target.tvHrName = null;
    target.tvPosDuty = null;
    target.tvPosDesc = null;
    target.civCom = null;
    target.tvComName = null;
    target.tvComTag = null;
    target.tvCommentNum = null;
    target.ivImg = null;
    target.tvComCity = null;
    target.tvAddressDetail = null;
    target.tvCommunication = null;
    target.tvPostResume = null;
    target.ll_operate = null;
    target.comWelfareTag = null;
    target.rl_com_info = null;
    target.ll_look = null;
    target.tvJobCity = null;
    target.tvJobAge = null;
    target.tvJobEdu = null;
    target.tvJobExp = null;
    target.iv_report = null;

    // Each stored click view loses its listener, so it can no longer call back into the activity
    // after unbinding.
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    tvCommunicationClickView.setOnClickListener(null);
    tvCommunicationClickView = null;
    tvPostResumeClickView.setOnClickListener(null);
    tvPostResumeClickView = null;
    rlComInfoClickView.setOnClickListener(null);
    rlComInfoClickView = null;
    ivReportClickView.setOnClickListener(null);
    ivReportClickView = null;
    rlLocationClickView.setOnClickListener(null);
    rlLocationClickView = null;
  }
}
