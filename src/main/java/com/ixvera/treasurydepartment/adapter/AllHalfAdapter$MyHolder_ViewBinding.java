/*
 * Connects an AllHalfAdapter.MyHolder to one row view: the constructor looks up six ids in the row
 * and stores each view, cast to its type, in the holder's matching field. unbind nulls those
 * fields and the stored holder again.
 */
package com.ixvera.treasurydepartment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class AllHalfAdapter$MyHolder_ViewBinding implements Unbinder {
  private AllHalfAdapter.MyHolder target;

  /**
   * Each lookup throws if the id is missing or the view is not of the given class; the quoted
   * field name appears in that error.
   */
  public AllHalfAdapter$MyHolder_ViewBinding(AllHalfAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rb_num = Utils.findRequiredViewAsType(source, R.id.rb_num, "field 'rb_num'", RatingBar.class);
    target.relateJob = Utils.findRequiredViewAsType(source, R.id.relateJob, "field 'relateJob'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    AllHalfAdapter.MyHolder target = this.target;
    // Clearing target first makes unbind once-only, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_content = null;
    target.tv_num = null;
    target.rb_num = null;
    target.relateJob = null;
    target.iv_cover = null;
  }
}
