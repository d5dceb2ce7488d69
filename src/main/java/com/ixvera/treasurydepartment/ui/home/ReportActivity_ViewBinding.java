/*
 * Connects ReportActivity's annotated fields to views in its layout, and sends clicks on the
 * submit button and the right title to onViewClicked. The constructor finds each view by id, and
 * the required-view helpers fail when a view is absent or of the wrong type. unbind reverses that
 * work by nulling the fields and detaching both listeners.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    private ReportActivity target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View btnSubmitView;
    private View rightTitleView;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        this.target = target;

        View view;
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.edtDuty = Utils.findRequiredViewAsType(source, R.id.edt_duty, "field 'edtDuty'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debounced listener forwards to onViewClicked, which switches on the view id to
        // submit or to open the feedback record screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvReportDetails = Utils.findRequiredViewAsType(source, R.id.tv_report_details, "field 'tvReportDetails'", TextView.class);
        target.rvReason = Utils.findRequiredViewAsType(source, R.id.rvReason, "field 'rvReason'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'onViewClicked'");
        target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReason = null;
        target.edtDuty = null;
        target.btnSubmit = null;
        target.viewLine = null;
        target.tvReportDetails = null;
        target.rvReason = null;
        target.right_title = null;
        target.rv_images = null;
        target.tvTips = null;

        // Clearing the listeners drops their references to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
    }
}
