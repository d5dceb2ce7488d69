/*
 * Connects a ComHalfDayAdapter.MyHolder to one row view: the constructor resolves eleven ids
 * against the row and assigns each typed view to its holder field. unbind then nulls every field
 * and the stored holder.
 */
package com.ixvera.treasurydepartment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;

public class ComHalfDayAdapter$MyHolder_ViewBinding implements Unbinder {
  private ComHalfDayAdapter.MyHolder target;

  /**
   * Each required lookup throws if the id is missing or the view has another class.
   */
  public ComHalfDayAdapter$MyHolder_ViewBinding(ComHalfDayAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Some field names differ from their ids (tvStatus for tv_status, tvSc for tv_sc, which is an
    // ImageView); the quoted string names the field, so errors point at the holder.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvXiajia = Utils.findRequiredViewAsType(source, R.id.tv_xiajia, "field 'tvXiajia'", TextView.class);
    target.tv_settle = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'tv_settle'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", ImageView.class);
    target.tv_hunter_money = Utils.findRequiredViewAsType(source, R.id.tv_hunter_money, "field 'tv_hunter_money'", TextView.class);
    target.tv_term_date = Utils.findRequiredViewAsType(source, R.id.tv_term_date, "field 'tv_term_date'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.com_tag = Utils.findRequiredViewAsType(source, R.id.com_tag, "field 'com_tag'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ComHalfDayAdapter.MyHolder target = this.target;
    // Clearing target before the fields makes unbind once-only; a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.tv_name = null;
    target.tvStatus = null;
    target.tvXiajia = null;
    target.tv_settle = null;
    target.tv_money = null;
    target.tv_place = null;
    target.tvSc = null;
    target.tv_hunter_money = null;
    target.tv_term_date = null;
    target.tvReason = null;
    target.com_tag = null;
  }
}
