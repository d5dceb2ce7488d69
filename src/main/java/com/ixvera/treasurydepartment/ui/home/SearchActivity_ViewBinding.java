/*
 * Binds SearchActivity's annotated view fields to views found under a root view, and routes clicks
 * on lyCity, tv_cancel and iv_del to setClick, which switches on the view id. The one-argument
 * constructor uses the activity window's decor view as that root. unbind reverses the work: it
 * nulls each field and removes the three click listeners, and a second call throws because target
 * has already been cleared.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as released.
   */
  private SearchActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131297107;

  private View view2131297763;

  private View view2131296900;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has the wrong type, so a
    // layout mismatch fails here rather than later.
    target.tgl = Utils.findRequiredViewAsType(source, R.id.tgl, "field 'tgl'", TagFlowLayout.class);
    target.tag_pos = Utils.findRequiredViewAsType(source, R.id.tag_pos, "field 'tag_pos'", TagFlowLayout.class);
    target.tfl_company = Utils.findRequiredViewAsType(source, R.id.tfl_company, "field 'tfl_company'", TagFlowLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.lyHistory = Utils.findRequiredViewAsType(source, R.id.lyHistory, "field 'lyHistory'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyCity, "field 'lyCity' and method 'setClick'");
    target.lyCity = Utils.castView(view, R.id.lyCity, "field 'lyCity'", LinearLayout.class);
    view2131297107 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled, so
    // one burst of taps opens the popup, finishes or clears history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setClick'");
    view2131297763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'setClick'");
    view2131296900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgl = null;
    target.tag_pos = null;
    target.tfl_company = null;
    target.edt_search = null;
    target.tvCity = null;
    target.lyHistory = null;
    target.lyCity = null;

    view2131297107.setOnClickListener(null);
    view2131297107 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
  }
}
