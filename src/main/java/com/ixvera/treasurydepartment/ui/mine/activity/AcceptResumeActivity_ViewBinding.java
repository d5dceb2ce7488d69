/*
 * Looks up the three views AcceptResumeActivity needs by their ids, stores them in its fields, and
 * clears those fields again on unbind.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptResumeActivity_ViewBinding implements Unbinder {
  private AcceptResumeActivity target;

  public AcceptResumeActivity_ViewBinding(AcceptResumeActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptResumeActivity_ViewBinding(AcceptResumeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the message names the
    // field.
    target.rvResume = Utils.findRequiredViewAsType(source, R.id.rv_resume, "field 'rvResume'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    AcceptResumeActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResume = null;
    target.srl = null;
    target.tv_nodata = null;
  }
}
