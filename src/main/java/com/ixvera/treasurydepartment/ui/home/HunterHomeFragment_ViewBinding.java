/*
 * Binds the home fragment's views from an inflated layout into the fragment's fields and routes
 * clicks on twelve of them to one handler. The constructor looks up each view by resource id under
 * the given root and assigns it to the matching field on the target. For twelve views it also
 * attaches a debouncing listener and keeps a reference to that view. Calling unbind once clears
 * every field and detaches every listener, so this object and the fragment stop holding views
 * after the layout is gone.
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
 * Holds the link between one fragment instance and one inflated view tree, so it should be created
 * after inflation and unbound before the views are discarded.
 */
public class HunterHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind call, and it doubles as the "already
     * unbound" marker checked there.
     */
    private HunterHomeFragment target;

    /**
     * Each of these twelve fields keeps one view that received a click listener, so that unbind
     * can detach exactly those listeners later.
     */
    private View view7f0906b3;
    private View view7f090365;
    private View view7f090597;
    private View view7f090598;
    private View view7f090363;
    private View view7f09036b;
    private View view7f09036d;
    private View view7f090359;
    private View view7f09035f;
    private View view7f090360;
    private View view7f09035b;
    private View view7f090372;

    /**
     * Lookups run in a fixed sequence, and the first missing id or wrongly typed view throws, so
     * any fields after it stay unassigned. The quoted description text ends up in that exception
     * to name the field that failed.
     */
    public HunterHomeFragment_ViewBinding(final HunterHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that only need a field and no listener.
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        // Clickable views are fetched untyped first and then cast separately, so the same untyped
        // reference can be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0906b3 = view;
        // The debouncing listener drops repeated clicks that arrive before the library re-enables
        // clicking on the main thread. Every clickable view forwards to the same target.onClick,
        // so that method has to tell the views apart by the clicked view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two RecyclerViews and the empty-state text are bound as plain fields, so any
        // adapters or visibility changes are left to the fragment.
        target.rvTab = Utils.findRequiredViewAsType(source, R.id.rvTab, "field 'rvTab'", RecyclerView.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.rv_halfContent = Utils.findRequiredViewAsType(source, R.id.rv_halfContent, "field 'rv_halfContent'", RecyclerView.class);
        // The field name and the layout id differ here, and refreshLayout is filled from R.id.sml.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sml, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.lyLocation, "field 'lyLocation' and method 'onClick'");
        target.lyLocation = Utils.castView(view, R.id.lyLocation, "field 'lyLocation'", LinearLayout.class);
        view7f090365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tvNearBy and tvNew are both clickable and share the handler, so a click on either
        // reaches onClick with its own view.
        view = Utils.findRequiredView(source, R.id.tvNearBy, "field 'tvNearBy' and method 'onClick'");
        target.tvNearBy = Utils.castView(view, R.id.tvNearBy, "field 'tvNearBy'", TextView.class);
        view7f090597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNew, "field 'tvNew' and method 'onClick'");
        target.tvNew = Utils.castView(view, R.id.tvNew, "field 'tvNew'", TextView.class);
        view7f090598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lyIndustry, "field 'lyIndustry' and method 'onClick'");
        target.lyIndustry = Utils.castView(view, R.id.lyIndustry, "field 'lyIndustry'", LinearLayout.class);
        view7f090363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // lyFliter and lyFilter are separate ids bound to separate fields, and only lyFilter
        // further down gets a click listener.
        target.lyFliter = Utils.findRequiredViewAsType(source, R.id.lyFliter, "field 'lyFliter'", LinearLayout.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tvIndustry, "field 'tvIndustry'", TextView.class);
        target.imgIndustry = Utils.findRequiredViewAsType(source, R.id.imgIndustry, "field 'imgIndustry'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lyPosition, "field 'lyPosition' and method 'onClick'");
        target.lyPosition = Utils.castView(view, R.id.lyPosition, "field 'lyPosition'", LinearLayout.class);
        view7f09036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
        target.imgPosition = Utils.findRequiredViewAsType(source, R.id.imgPosition, "field 'imgPosition'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lySalary, "field 'lySalary' and method 'onClick'");
        target.lySalary = Utils.castView(view, R.id.lySalary, "field 'lySalary'", LinearLayout.class);
        view7f09036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tvSalary, "field 'tvSalary'", TextView.class);
        target.imgSalary = Utils.findRequiredViewAsType(source, R.id.imgSalary, "field 'imgSalary'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.lyDistance, "field 'lyDistance' and method 'onClick'");
        target.lyDistance = Utils.castView(view, R.id.lyDistance, "field 'lyDistance'", LinearLayout.class);
        view7f090359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        // The Half-prefixed distance and industry rows get listeners of their own rather than
        // reusing those of the full-day rows.
        view = Utils.findRequiredView(source, R.id.lyHalfDistance, "field 'lyHalfDistance' and method 'onClick'");
        target.lyHalfDistance = Utils.castView(view, R.id.lyHalfDistance, "field 'lyHalfDistance'", LinearLayout.class);
        view7f09035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvHalfDistance = Utils.findRequiredViewAsType(source, R.id.tvHalfDistance, "field 'tvHalfDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyHalfIndustry, "field 'lyHalfIndustry' and method 'onClick'");
        target.lyHalfIndustry = Utils.castView(view, R.id.lyHalfIndustry, "field 'lyHalfIndustry'", LinearLayout.class);
        view7f090360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvHalfIndustry = Utils.findRequiredViewAsType(source, R.id.tvHalfIndustry, "field 'tvHalfIndustry'", TextView.class);
        target.imgHalfIndustry = Utils.findRequiredViewAsType(source, R.id.imgHalfIndustry, "field 'imgHalfIndustry'", ImageView.class);
        // lyFilter's listener is attached before the two day-filter containers are bound, and
        // those containers have no listener of their own.
        view = Utils.findRequiredView(source, R.id.lyFilter, "field 'lyFilter' and method 'onClick'");
        target.lyFilter = Utils.castView(view, R.id.lyFilter, "field 'lyFilter'", LinearLayout.class);
        view7f09035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.imgFilter, "field 'imgFilter'", ImageView.class);
        target.lyHalfDayFliter = Utils.findRequiredViewAsType(source, R.id.lyHalfDayFliter, "field 'lyHalfDayFliter'", LinearLayout.class);
        target.lyAllDayFilter = Utils.findRequiredViewAsType(source, R.id.lyAllDayFilter, "field 'lyAllDayFilter'", LinearLayout.class);
        // lyZone is the last clickable view, so a missing lyZone id fails only after all other
        // fields are set.
        view = Utils.findRequiredView(source, R.id.lyZone, "field 'lyZone' and method 'onClick'");
        target.lyZone = Utils.castView(view, R.id.lyZone, "field 'lyZone'", LinearLayout.class);
        view7f090372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Must run at most once per binding, because the guard below throws on a second call.
     */
    @Override
    public void unbind() {
        HunterHomeFragment target = this.target;
        // The check reads from a local copy, so this.target can be cleared before the per-field
        // work without losing the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped first, so even if a later step fails, a repeat
        // call is still rejected.
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be collected while the
        // fragment itself stays alive, and code that touches these fields afterwards will see
        // null.
        target.tvArea = null;
        target.tvSearch = null;
        target.rvTab = null;
        target.tv_nodata = null;
        target.rv_content = null;
        target.rv_halfContent = null;
        target.refreshLayout = null;
        target.lyLocation = null;
        target.tvNearBy = null;
        target.tvNew = null;
        target.lyIndustry = null;
        target.lyFliter = null;
        target.tvIndustry = null;
        target.imgIndustry = null;
        target.lyPosition = null;
        target.tvPosition = null;
        target.imgPosition = null;
        target.lySalary = null;
        target.tvSalary = null;
        target.imgSalary = null;
        target.lyDistance = null;
        target.tvDistance = null;
        target.lyHalfDistance = null;
        target.tvHalfDistance = null;
        target.lyHalfIndustry = null;
        target.tvHalfIndustry = null;
        target.imgHalfIndustry = null;
        target.lyFilter = null;
        target.tvFilter = null;
        target.imgFilter = null;
        target.lyHalfDayFliter = null;
        target.lyAllDayFilter = null;
        target.lyZone = null;

        // Each anonymous listener captures the fragment, so removing it stops the view from
        // keeping the fragment reachable. Every stored view is then dropped from this binding as
        // well.
        view7f0906b3.setOnClickListener(null);
        view7f0906b3 = null;
        view7f090365.setOnClickListener(null);
        view7f090365 = null;
        view7f090597.setOnClickListener(null);
        view7f090597 = null;
        view7f090598.setOnClickListener(null);
        view7f090598 = null;
        view7f090363.setOnClickListener(null);
        view7f090363 = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
        view7f09036d.setOnClickListener(null);
        view7f09036d = null;
        view7f090359.setOnClickListener(null);
        view7f090359 = null;
        view7f09035f.setOnClickListener(null);
        view7f09035f = null;
        view7f090360.setOnClickListener(null);
        view7f090360 = null;
        view7f09035b.setOnClickListener(null);
        view7f09035b = null;
        view7f090372.setOnClickListener(null);
        view7f090372 = null;
    }
}
