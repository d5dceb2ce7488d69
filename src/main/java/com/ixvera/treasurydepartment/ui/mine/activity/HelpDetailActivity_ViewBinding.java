/*
 * Binds HelpDetailActivity's tv_content, webView and centerTitle fields to the tv_content,
 * wb_content and center_title views, then clears them on unbind. The one-argument constructor uses
 * the window decor view as the search root. Each lookup throws if its id is missing or has the
 * wrong view type.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailActivity_ViewBinding(HelpDetailActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_content, "field 'webView'", WebView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.webView = null;
    target.centerTitle = null;
  }
}
