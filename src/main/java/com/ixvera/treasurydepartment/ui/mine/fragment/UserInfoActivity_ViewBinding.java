/*
 * Butter Knife view binding for UserInfoActivity. The constructor assigns the title bar and
 * profile form views to the activity's fields. Four of them, the header, sex, education rows and
 * save button, also get one shared debouncing listener that calls target.setClick. The View fields
 * keep those four so unbind can detach their listeners and then null every bound field.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.R;

/**
 * Binds the title bar and the profile form of UserInfoActivity, and routes clicks on the header,
 * sex, education and save views to setClick.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; it doubles as the already-unbound flag.
   */
  private UserInfoActivity target;

  /**
   * Held separately from the activity's typed fields so unbind can detach listeners after those
   * fields are nulled.
   */
  private View llHeaderView;
  private View llChooseSexView;
  private View llChooseEducationView;
  private View btnSaveView;

  /**
   * Binds against the window's decor view, so any id in the activity's whole view tree can be
   * found.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // change surfaces at bind time, not on first use.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Shared by all four clickable views; repeated taps in quick succession are debounced into one
    // setClick call.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    };
    // The same view is both stored as a typed field via castView and made clickable, so one lookup
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'setClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    llHeaderView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_choose_sex, "field 'llChooseSex' and method 'setClick'");
    target.llChooseSex = Utils.castView(view, R.id.ll_choose_sex, "field 'llChooseSex'", LinearLayout.class);
    llChooseSexView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'setClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(click);
    // These form fields only get references; the activity reads and fills them itself.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    target.rivHeader = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'rivHeader'", CircleImageView.class);
    // Bound after the form fields, but each lookup is independent, so the order has no effect.
    view = Utils.findRequiredView(source, R.id.ll_choose_education, "field 'llChooseEducation' and method 'setClick'");
    target.llChooseEducation = Utils.castView(view, R.id.ll_choose_education, "field 'llChooseEducation'", LinearLayout.class);
    llChooseEducationView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice throws rather than dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assigned field is released so the activity no longer references views after unbinding.
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivShare = null;
    target.rlBack = null;
    target.imgBack = null;
    target.viewLine = null;
    target.llHeader = null;
    target.llChooseSex = null;
    target.btnSave = null;
    target.edtName = null;
    target.tvSex = null;
    target.edtEmail = null;
    target.tvEdu = null;
    target.rivHeader = null;
    target.llChooseEducation = null;

    // Detaching before nulling stops the shared listener from keeping the activity alive through
    // these views.
    llHeaderView.setOnClickListener(null);
    llHeaderView = null;
    llChooseSexView.setOnClickListener(null);
    llChooseSexView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llChooseEducationView.setOnClickListener(null);
    llChooseEducationView = null;
  }
}
