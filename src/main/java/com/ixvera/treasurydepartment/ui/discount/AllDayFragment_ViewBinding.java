/*
 * Looks up each required view in source and stores it in the matching fragment field. A missing
 * view or a wrong type fails right here, with the field named in the message. The six filter
 * containers share one debouncing listener type that forwards to target.onClick, so the fragment
 * tells them apart by view. unbind nulls every field and detaches those listeners, and it can run
 * only once.
 */
package com.ixvera.treasurydepartment.ui.discount;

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
 * Binds frag_all_day's views to the fragment's fields and routes taps on the six filter tabs to
 * target.onClick. unbind undoes both.
 */
public class AllDayFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private AllDayFragment target;

  /**
   * The same six views, in one order, get listeners in the constructor and lose them in unbind.
   */
  private View[] clickViews;

  /**
   * The fields must be assigned before clickViews is built, because the array reads them back from
   * target.
   */
  public AllDayFragment_ViewBinding(final AllDayFragment target, View source) {
    this.target = target;
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.rvRecruit = Utils.findRequiredViewAsType(source, R.id.rv_recruit, "field 'rvRecruit'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tvZone, "field 'tvZone'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.imgIndustry = Utils.findRequiredViewAsType(source, R.id.imgIndustry, "field 'imgIndustry'", ImageView.class);
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.imgPosition, "field 'imgPosition'", ImageView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
    target.imgZone = Utils.findRequiredViewAsType(source, R.id.imgZone, "field 'imgZone'", ImageView.class);
    target.imgSalary = Utils.findRequiredViewAsType(source, R.id.imgSalary, "field 'imgSalary'", ImageView.class);
    target.lyFliter = Utils.findRequiredViewAsType(source, R.id.lyFliter, "field 'lyFliter'", LinearLayout.class);
    View view;
    // findRequiredView fails if the id is absent, and castView then checks the type. The
    // description string names both the field and the click method for the error.
    view = Utils.findRequiredView(source, R.id.lyIndustry, "field 'lyIndustry' and method 'onClick'");
    target.lyIndustry = Utils.castView(view, R.id.lyIndustry, "field 'lyIndustry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyPosition, "field 'lyPosition' and method 'onClick'");
    target.lyPosition = Utils.castView(view, R.id.lyPosition, "field 'lyPosition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lySalary, "field 'lySalary' and method 'onClick'");
    target.lySalary = Utils.castView(view, R.id.lySalary, "field 'lySalary'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyDistance, "field 'lyDistance' and method 'onClick'");
    target.lyDistance = Utils.castView(view, R.id.lyDistance, "field 'lyDistance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyFilter, "field 'lyFilter' and method 'onClick'");
    target.lyFilter = Utils.castView(view, R.id.lyFilter, "field 'lyFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lyZone, "field 'lyZone' and method 'onClick'");
    target.lyZone = Utils.castView(view, R.id.lyZone, "field 'lyZone'", LinearLayout.class);
    // Each listener below captures target, so the views keep the fragment reachable until unbind
    // detaches them.
    clickViews = new View[]{target.lyIndustry, target.lyPosition, target.lySalary, target.lyDistance, target.lyFilter, target.lyZone};
    for (View clickView : clickViews) {
      // Repeated taps are debounced before onClick sees them.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * Throws IllegalStateException if it is called again after the bindings are cleared.
   */
  @Override
  public void unbind() {
    AllDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nodata = null;
    target.rvRecruit = null;
    target.refreshLayout = null;
    target.tvIndustry = null;
    target.tvPosition = null;
    target.tvFilter = null;
    target.tvZone = null;
    target.tvSalary = null;
    target.tvDistance = null;
    target.imgIndustry = null;
    target.imgPosition = null;
    target.imgFilter = null;
    target.imgZone = null;
    target.imgSalary = null;
    target.lyFliter = null;
    target.lyIndustry = null;
    target.lyPosition = null;
    target.lySalary = null;
    target.lyDistance = null;
    target.lyFilter = null;
    target.lyZone = null;

    // Removing the listeners drops the views' references to the fragment that the anonymous
    // listeners captured.
    for (View clickView : clickViews) {
      clickView.setOnClickListener(null);
    }
    clickViews = null;
  }
}
