/*
 * Connects EduExperienceActivity to its layout. The constructor looks up each required view in the
 * source view and assigns it to the matching field. For clickable views it installs a
 * DebouncingOnClickListener that forwards to setClick, and it keeps each clicked view in a field
 * so unbind can remove the listener later. unbind clears every field and listener, and a second
 * call throws.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

/**
 * 教育经历
 */

public class EduExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also lets a repeated unbind be detected.
     */
    private EduExperienceActivity target;

    /**
     * Kept only so unbind can take the click listeners off these views.
     */
    private View view7f090444;
    private View view7f09063e;
    private View view7f090681;
    private View view7f0905e3;
    private View view7f090603;
    private View view7f09032d;
    private View view7f0902f4;
    private View view7f090317;
    private View view7f09032e;

    /**
     * Uses the window's decor view as the search root, so views are found anywhere in the
     * activity's layout.
     */
    public EduExperienceActivity_ViewBinding(EduExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EduExperienceActivity_ViewBinding(final EduExperienceActivity target, View source) {
        this.target = target;

        View view;
        target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
        // findRequiredView raises an error if the view is absent. The description string, naming
        // the field and the method, appears in that error.
        view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
        target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
        view7f090444 = view;
        // Repeated clicks are filtered by the debouncing base class before setClick receives the
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_in_school, "field 'tv_in_school' and method 'setClick'");
        target.tv_in_school = Utils.castView(view, R.id.tv_in_school, "field 'tv_in_school'", TextView.class);
        view7f09063e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out_school, "field 'tv_out_school' and method 'setClick'");
        target.tv_out_school = Utils.castView(view, R.id.tv_out_school, "field 'tv_out_school'", TextView.class);
        view7f090681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
        target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
        target.tv_school_exp = Utils.findRequiredViewAsType(source, R.id.tv_school_exp, "field 'tv_school_exp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'setClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view7f0905e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'setClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view7f090603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        // The four rows from here on only get click handling and are not assigned to any field of
        // the activity.
        view = Utils.findRequiredView(source, R.id.ll_school, "method 'setClick'");
        view7f09032d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_education, "method 'setClick'");
        view7f0902f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_input_profession, "method 'setClick'");
        view7f090317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_school_exp, "method 'setClick'");
        view7f09032e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EduExperienceActivity target = this.target;
        // A second unbind fails immediately instead of clearing fields of an activity that is
        // already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_edu = null;
        target.right_title = null;
        target.tv_in_school = null;
        target.tv_out_school = null;
        target.tv_school_name = null;
        target.tv_pro = null;
        target.tv_school_exp = null;
        target.tv_cancel = null;
        target.tv_confirm = null;

        // Each listener is removed before its reference is dropped, so no view keeps calling into
        // the released activity.
        view7f090444.setOnClickListener(null);
        view7f090444 = null;
        view7f09063e.setOnClickListener(null);
        view7f09063e = null;
        view7f090681.setOnClickListener(null);
        view7f090681 = null;
        view7f0905e3.setOnClickListener(null);
        view7f0905e3 = null;
        view7f090603.setOnClickListener(null);
        view7f090603 = null;
        view7f09032d.setOnClickListener(null);
        view7f09032d = null;
        view7f0902f4.setOnClickListener(null);
        view7f0902f4 = null;
        view7f090317.setOnClickListener(null);
        view7f090317 = null;
        view7f09032e.setOnClickListener(null);
        view7f09032e = null;
    }
}
