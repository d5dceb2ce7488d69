/*
 * Binds SearchResultActivity's view fields to views under a root view, and routes clicks on lyCity
 * and tv_cancel to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that root. unbind nulls all seven fields and removes both click listeners, and calling
 * it twice throws because target is cleared on the first call.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the binding has been released.
   */
  private SearchResultActivity target;

  private View view2131297107;

  private View view2131297763;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or holds the wrong view type, so construction
    // either fills every field or fails.
    target.rb_related_job = Utils.findRequiredViewAsType(source, R.id.rb_related_job, "field 'rb_related_job'", RadioButton.class);
    target.rb_related_com = Utils.findRequiredViewAsType(source, R.id.rb_related_com, "field 'rb_related_com'", RadioButton.class);
    target.rg_search = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'rg_search'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyCity, "field 'lyCity' and method 'onViewClicked'");
    target.lyCity = Utils.castView(view, R.id.lyCity, "field 'lyCity'", LinearLayout.class);
    view2131297107 = view;
    // Both clicks go through a debouncing listener that drops repeat taps until the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_related_job = null;
    target.rb_related_com = null;
    target.rg_search = null;
    target.vp = null;
    target.edt_search = null;
    target.tv_area = null;
    target.lyCity = null;

    // Detaching the listeners drops their references to this binding and, through it, to the
    // activity.
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
  }
}
