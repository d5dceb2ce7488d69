/*
 * Binds PosToTopActivity's views from a root view and sends taps on tvTop to the activity's
 * onclick method, and unbind undoes both. The constructor looks up and assigns all views, so the
 * target's fields are usable only from construction until unbind.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class PosToTopActivity_ViewBinding implements Unbinder {
  private PosToTopActivity target;

  /**
   * Holds the tvTop view so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view2131297717;

  public PosToTopActivity_ViewBinding(PosToTopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosToTopActivity_ViewBinding(final PosToTopActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTop, "field 'tvTop' and method 'onclick'");
    target.tvTop = Utils.castView(view, R.id.tvTop, "field 'tvTop'", TextView.class);
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PosToTopActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvPrice = null;
    target.tvTop = null;

    view2131297717.setOnClickListener(null);
    view2131297717 = null;
  }
}
