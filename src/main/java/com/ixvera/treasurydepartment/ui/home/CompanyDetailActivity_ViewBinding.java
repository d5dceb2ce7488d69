/*
 * Connects a CompanyDetailActivity to its layout: the constructor looks up each view by id under a
 * root view, stores it in the activity's fields, and routes clicks on four of them (share icon,
 * more icon, more-comment text, recruiting button) to the activity's setClick. Those four views
 * are also kept in the view7f... fields so that unbind can detach their listeners. unbind must run
 * once, after binding, and clears every field the constructor set.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  private CompanyDetailActivity target;

  private View view7f0902b1;

  private View view7f0900d5;

  private View view7f090666;

  private View view7f09029f;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent or, for the AsType and
   * castView calls, the view has another class; the quoted string names the field or method in
   * that message.
   */
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Plain lookup first, then cast, so the same View object can be assigned to the field and also
    // kept in view7f0902b1 for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'setClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f0902b1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, then calls doClick; all four listeners pass the view itself, so setClick must
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.civLog = Utils.findRequiredViewAsType(source, R.id.civ_log, "field 'civLog'", RoundedImageView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'setClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "field 'tvMoreComment' and method 'setClick'");
    target.tvMoreComment = Utils.castView(view, R.id.tv_more_comment, "field 'tvMoreComment'", TextView.class);
    view7f090666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_recruiting, "field 'btnRecruiting' and method 'setClick'");
    target.btnRecruiting = Utils.castView(view, R.id.btn_recruiting, "field 'btnRecruiting'", Button.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.center_title = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'center_title'", TextView.class);
    target.com_tag = Utils.findRequiredViewAsType(source, R.id.com_tag, "field 'com_tag'", TagFlowLayout.class);
    target.picCounts = Utils.findRequiredViewAsType(source, R.id.picCounts, "field 'picCounts'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so a second call sees null and throws
    // instead of clearing twice.
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to its views, and any later use of
    // these fields by the activity sees null.
    target.ivBg = null;
    target.iv_share = null;
    target.tvName = null;
    target.tvContent = null;
    target.civLog = null;
    target.tvIntro = null;
    target.ivMore = null;
    target.rvImg = null;
    target.tvCommentNum = null;
    target.tvMoreComment = null;
    target.rvComment = null;
    target.tvWeb = null;
    target.map = null;
    target.btnRecruiting = null;
    target.ll_comment = null;
    target.ll_title = null;
    target.nsv = null;
    target.center_title = null;
    target.com_tag = null;
    target.picCounts = null;
    target.img_back = null;
    target.banner = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity; the order among the four does not matter.
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f090666.setOnClickListener(null);
    view7f090666 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
  }
}
