/*
 * Binds PrivacySettingActivity's right title and two checkboxes from a root view and forwards taps
 * on the right title to setClick. unbind clears those fields and removes the listener.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View view2131297348;

  /**
   * Uses the activity window's decor view as the root to search.
   */
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    view2131297348 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being dispatched, which keeps a quick double tap from reaching setClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.check_box_public = Utils.findRequiredViewAsType(source, R.id.check_box_public, "field 'check_box_public'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second call throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTitle = null;
    target.checkBox = null;
    target.check_box_public = null;

    view2131297348.setOnClickListener(null);
    view2131297348 = null;
  }
}
