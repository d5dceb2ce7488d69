/*
 * Butter Knife binding for RelatedCompanyFragment. The constructor looks up each view in the
 * inflated layout by id, stores it in the fragment's field and sends clicks on the five filter
 * tabs to the fragment's onClick. unbind nulls those fields and removes the click listeners.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and the clickable views until unbind.
 */
public class RelatedCompanyFragment_ViewBinding implements Unbinder {
  private RelatedCompanyFragment target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View industryClickView;
  private View positionClickView;
  private View scaleClickView;
  private View distanceClickView;
  private View zoneClickView;

  /**
   * findRequiredView throws when an id is missing from the layout, and the description string
   * names the field in the message. Views must be assigned before any click, because onClick
   * touches several of them.
   */
  public RelatedCompanyFragment_ViewBinding(final RelatedCompanyFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lyIndustry, "field 'lyIndustry' and method 'onClick'");
    target.lyIndustry = Utils.castView(view, R.id.lyIndustry, "field 'lyIndustry'", LinearLayout.class);
    industryClickView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyFliter = Utils.findRequiredViewAsType(source, R.id.lyFliter, "field 'lyFliter'", LinearLayout.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.imgIndustry = Utils.findRequiredViewAsType(source, R.id.imgIndustry, "field 'imgIndustry'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyPosition, "field 'lyPosition' and method 'onClick'");
    target.lyPosition = Utils.castView(view, R.id.lyPosition, "field 'lyPosition'", LinearLayout.class);
    positionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.imgPosition, "field 'imgPosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyScale, "field 'lyScale' and method 'onClick'");
    target.lyScale = Utils.castView(view, R.id.lyScale, "field 'lyScale'", LinearLayout.class);
    scaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tvScale, "field 'tvScale'", TextView.class);
    target.imgScale = Utils.findRequiredViewAsType(source, R.id.imgScale, "field 'imgScale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyDistance, "field 'lyDistance' and method 'onClick'");
    target.lyDistance = Utils.castView(view, R.id.lyDistance, "field 'lyDistance'", LinearLayout.class);
    distanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyZone, "field 'lyZone' and method 'onClick'");
    target.lyZone = Utils.castView(view, R.id.lyZone, "field 'lyZone'", LinearLayout.class);
    zoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tvZone, "field 'tvZone'", TextView.class);
    target.imgZone = Utils.findRequiredViewAsType(source, R.id.imgZone, "field 'imgZone'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A second call throws instead of doing nothing, so each binding is unbound exactly once.
   */
  @Override
  public void unbind() {
    RelatedCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in the method still marks the binding as released.
    this.target = null;

    target.rv = null;
    target.lyIndustry = null;
    target.lyFliter = null;
    target.tvIndustry = null;
    target.imgIndustry = null;
    target.lyPosition = null;
    target.tvPosition = null;
    target.imgPosition = null;
    target.lyScale = null;
    target.tvScale = null;
    target.imgScale = null;
    target.lyDistance = null;
    target.tvDistance = null;
    target.tv_nodata = null;
    target.lyZone = null;
    target.tvZone = null;
    target.imgZone = null;
    target.refreshLayout = null;

    // The listeners are removed so the views no longer reference the fragment through this
    // binding.
    industryClickView.setOnClickListener(null);
    industryClickView = null;
    positionClickView.setOnClickListener(null);
    positionClickView = null;
    scaleClickView.setOnClickListener(null);
    scaleClickView = null;
    distanceClickView.setOnClickListener(null);
    distanceClickView = null;
    zoneClickView.setOnClickListener(null);
    zoneClickView = null;
  }
}
