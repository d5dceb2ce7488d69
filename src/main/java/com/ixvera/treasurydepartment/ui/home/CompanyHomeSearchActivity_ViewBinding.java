/*
 * Connects CompanyHomeSearchActivity's view fields to the views in its layout by id and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so it has to run after the content view is set.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyHomeSearchActivity_ViewBinding implements Unbinder {
  private CompanyHomeSearchActivity target;

  @UiThread
  public CompanyHomeSearchActivity_ViewBinding(CompanyHomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyHomeSearchActivity_ViewBinding(CompanyHomeSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.tgl = Utils.findRequiredViewAsType(source, R.id.tgl, "field 'tgl'", TagFlowLayout.class);
    target.lyHistory = Utils.findRequiredViewAsType(source, R.id.lyHistory, "field 'lyHistory'", LinearLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SmartRefreshLayout.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeSearchActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, and any later use of these
    // fields will hit null.
    target.tgl = null;
    target.lyHistory = null;
    target.edt_search = null;
    target.rlContent = null;
    target.rvContent = null;
    target.tvNodata = null;
    target.sml = null;
    target.iv_del = null;
  }
}
