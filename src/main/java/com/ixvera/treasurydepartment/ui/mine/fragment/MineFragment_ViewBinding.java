/*
 * Binds the views of MineFragment's layout to the fragment's fields and sends clicks on seventeen
 * views to the fragment's single onClick method. The constructor looks up each id under the source
 * view, assigns nineteen fragment fields, and keeps every click-bound view in its own field here.
 * unbind must run once, after binding: it nulls the fragment's fields, removes each listener and
 * drops this object's references. Because every listener forwards to the same method, the fragment
 * tells the taps apart only by the id of the view it receives.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null here means the bindings were already
   * cleared, which makes a second unbind throw.
   */
  private MineFragment target;

  /**
   * These fields keep each view that got a click listener, so unbind can remove the listeners.
   * That includes the views from ly_hunter_intention onward, which have no field in the fragment.
   */
  private View tvOnlineResumeView;
  private View tvMyPostView;
  private View tvMyInterviewView;
  private View tvPosCollectView;
  private View tvEditView;
  private View rlCompanyView;
  private View lyHunterIntentionView;
  private View lyCollectComView;
  private View lyPrivacyView;
  private View lyHelpView;
  private View lySettingView;
  private View lyInviteRegView;
  private View rlAuthView;
  private View rlUserInfoView;
  private View llChangeUserView;
  private View llMyWalletView;
  private View tvConnectUsView;

  /**
   * source is the root view the ids are searched under. Each lookup is required, so a missing id
   * or a view of the wrong class stops binding with an exception whose text names the field or
   * method from the description string.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a listener, or a listener
    // only.
    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    // The lookup and the cast are separate steps because this view serves both a field and a click
    // method; the description names both, so a failure points at either one.
    view = Utils.findRequiredView(source, R.id.tv_online_resume, "field 'tvOnlineResume' and method 'onClick'");
    target.tvOnlineResume = Utils.castView(view, R.id.tv_online_resume, "field 'tvOnlineResume'", TextView.class);
    tvOnlineResumeView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has finished, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_post, "field 'tvMyPost' and method 'onClick'");
    target.tvMyPost = Utils.castView(view, R.id.tv_my_post, "field 'tvMyPost'", TextView.class);
    tvMyPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_interview, "field 'tvMyInterview' and method 'onClick'");
    target.tvMyInterview = Utils.castView(view, R.id.tv_my_interview, "field 'tvMyInterview'", TextView.class);
    tvMyInterviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pos_collect, "field 'tvPosCollect' and method 'onClick'");
    target.tvPosCollect = Utils.castView(view, R.id.tv_pos_collect, "field 'tvPosCollect'", TextView.class);
    tvPosCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to tv_auth_status the views are only assigned to fields, with no click handling,
    // so unbind only nulls them.
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvHunterIntention = Utils.findRequiredViewAsType(source, R.id.tv_hunter_intention, "field 'tvHunterIntention'", TextView.class);
    target.tvCollectCom = Utils.findRequiredViewAsType(source, R.id.tv_collect_com, "field 'tvCollectCom'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tvInviteReg = Utils.findRequiredViewAsType(source, R.id.tv_invite_reg, "field 'tvInviteReg'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tv_auth_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "field 'rl_company' and method 'onClick'");
    // The view with id rl_company must be a LinearLayout in the layout, or castView throws despite
    // the field's prefix.
    target.rl_company = Utils.castView(view, R.id.rl_company, "field 'rl_company'", LinearLayout.class);
    rlCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fragment's refresh container, bound as a field only.
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeRefreshLayout.class);
    // From here on each view is a click target only: no fragment field is set, and the view lives
    // only in this class's field until unbind.
    view = Utils.findRequiredView(source, R.id.ly_hunter_intention, "method 'onClick'");
    lyHunterIntentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_collect_com, "method 'onClick'");
    lyCollectComView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_privacy, "method 'onClick'");
    lyPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_help, "method 'onClick'");
    lyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_setting, "method 'onClick'");
    lySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_invite_reg, "method 'onClick'");
    lyInviteRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_auth, "method 'onClick'");
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_user, "method 'onClick'");
    llChangeUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myWallet, "method 'onClick'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connectUs, "method 'onClick'");
    tvConnectUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Copies target, then checks and clears it before any other work, so a repeated call fails at
   * once instead of touching fields already nulled.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the nineteen fragment fields set in the constructor so the fragment no longer holds
    // views from a layout that is being torn down.
    target.ivHeader = null;
    target.llytTop = null;
    target.tvOnlineResume = null;
    target.tvMyPost = null;
    target.tvMyInterview = null;
    target.tvPosCollect = null;
    target.tvAuth = null;
    target.tvHunterIntention = null;
    target.tvCollectCom = null;
    target.tvPrivacy = null;
    target.tvInviteReg = null;
    target.tvSetting = null;
    target.tvHelp = null;
    target.tv_nick = null;
    target.iv_sex = null;
    target.tv_auth_status = null;
    target.tv_edit = null;
    target.rl_company = null;
    target.sml = null;

    // Removing each listener matters because each anonymous listener captures target, so a view
    // that outlives the unbind would otherwise still reach the fragment. The view fields are
    // nulled after their listeners are removed.
    tvOnlineResumeView.setOnClickListener(null);
    tvOnlineResumeView = null;
    tvMyPostView.setOnClickListener(null);
    tvMyPostView = null;
    tvMyInterviewView.setOnClickListener(null);
    tvMyInterviewView = null;
    tvPosCollectView.setOnClickListener(null);
    tvPosCollectView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    rlCompanyView.setOnClickListener(null);
    rlCompanyView = null;
    lyHunterIntentionView.setOnClickListener(null);
    lyHunterIntentionView = null;
    lyCollectComView.setOnClickListener(null);
    lyCollectComView = null;
    lyPrivacyView.setOnClickListener(null);
    lyPrivacyView = null;
    lyHelpView.setOnClickListener(null);
    lyHelpView = null;
    lySettingView.setOnClickListener(null);
    lySettingView = null;
    lyInviteRegView.setOnClickListener(null);
    lyInviteRegView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    llChangeUserView.setOnClickListener(null);
    llChangeUserView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    tvConnectUsView.setOnClickListener(null);
    tvConnectUsView = null;
  }
}
