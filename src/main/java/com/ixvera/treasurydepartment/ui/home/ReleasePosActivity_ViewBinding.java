/*
 * Connects ReleasePosActivity to its layout in two steps. The constructor looks up each view field
 * by id; findRequiredViewAsType fails at once if a view is missing or of another type. It then
 * attaches one shared DebouncingOnClickListener to every id in CLICK_IDS, forwarding the clicked
 * view to setClick. unbind reverses both steps, and the target reference links them: it is set in
 * the constructor and cleared first in unbind, so a second unbind throws.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.RangeBarView;

/**
 * Binds ReleasePosActivity's fields. Its @OnClick holds raw numbers; the thirteen views its switch
 * handles are wired here by name, all to setClick through one debounced listener.
 */
public class ReleasePosActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the binding as cleared.
     */
    private ReleasePosActivity target;

    /**
     * Several of these ids, such as tv_release, tv_sex and ll_pos_age, are also bound as fields
     * below, so each of those views gets both a field and the click listener.
     */
    private static final int[] CLICK_IDS = {R.id.ll_all_edu, R.id.ll_pos_age, R.id.tv_release, R.id.tv_release_half, R.id.ll_exp, R.id.tv_sex, R.id.ll_choose_deadline, R.id.ll_choose_pos_class, R.id.ll_choose_industry_second, R.id.ll_choose_week, R.id.ll_pos, R.id.tv_job_place, R.id.tv_place_map};
    /**
     * Same length and order as CLICK_IDS, so unbind can remove the listener from exactly the views
     * it was set on.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    @UiThread
    public ReleasePosActivity_ViewBinding(ReleasePosActivity target) {
        // Activity form: the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleasePosActivity_ViewBinding(final ReleasePosActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
        target.tv_pos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tv_pos'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_edu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tv_edu'", TextView.class);
        target.tv_exp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tv_exp'", TextView.class);
        target.edt_salary = Utils.findRequiredViewAsType(source, R.id.edt_salary, "field 'edt_salary'", EditText.class);
        target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
        target.view_range_bar = Utils.findRequiredViewAsType(source, R.id.view_range_bar, "field 'view_range_bar'", RangeBarView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.edt_num = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edt_num'", EditText.class);
        target.tv_choose_deadline = Utils.findRequiredViewAsType(source, R.id.tv_choose_deadline, "field 'tv_choose_deadline'", TextView.class);
        target.edt_pos_name = Utils.findRequiredViewAsType(source, R.id.edt_pos_name, "field 'edt_pos_name'", EditText.class);
        target.edt_duty = Utils.findRequiredViewAsType(source, R.id.edt_duty, "field 'edt_duty'", EditText.class);
        target.edt_pos_rule = Utils.findRequiredViewAsType(source, R.id.edt_pos_rule, "field 'edt_pos_rule'", EditText.class);
        target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
        // tv_release and tv_release_half are cast to Button, so the layout must give those ids
        // Button views.
        target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", Button.class);
        target.tv_release_half = Utils.findRequiredViewAsType(source, R.id.tv_release_half, "field 'tv_release_half'", Button.class);
        target.tv_choose_week = Utils.findRequiredViewAsType(source, R.id.tv_choose_week, "field 'tv_choose_week'", TextView.class);
        target.edt_half_type = Utils.findRequiredViewAsType(source, R.id.edt_half_type, "field 'edt_half_type'", EditText.class);
        target.tv_industry_first = Utils.findRequiredViewAsType(source, R.id.tv_industry_first, "field 'tv_industry_first'", TextView.class);
        target.tv_industry_second = Utils.findRequiredViewAsType(source, R.id.tv_industry_second, "field 'tv_industry_second'", TextView.class);
        target.tv_job_place = Utils.findRequiredViewAsType(source, R.id.tv_job_place, "field 'tv_job_place'", TextView.class);
        target.tv_place_map = Utils.findRequiredViewAsType(source, R.id.tv_place_map, "field 'tv_place_map'", TextView.class);
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.ll_half = Utils.findRequiredViewAsType(source, R.id.ll_half, "field 'll_half'", LinearLayout.class);
        target.ll_all_edu = Utils.findRequiredViewAsType(source, R.id.ll_all_edu, "field 'll_all_edu'", LinearLayout.class);
        target.ll_pos_age = Utils.findRequiredViewAsType(source, R.id.ll_pos_age, "field 'll_pos_age'", LinearLayout.class);
        // One listener instance serves all the click views. The debouncing ignores a further click
        // that arrives before it re-enables itself, shared across views, so two quick taps reach
        // setClick once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClick(p0);
            }
        };
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // The description string is used in the exception when the view is missing.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'setClick'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field first, so any later unbind hits the throw.
        ReleasePosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the activity stops holding the views.
        target.tv_place = null;
        target.tv_pos = null;
        target.tv_unit = null;
        target.tv_age = null;
        target.tv_edu = null;
        target.tv_exp = null;
        target.edt_salary = null;
        target.tv_salary = null;
        target.view_range_bar = null;
        target.tv_sex = null;
        target.edt_num = null;
        target.tv_choose_deadline = null;
        target.edt_pos_name = null;
        target.edt_duty = null;
        target.edt_pos_rule = null;
        target.edt_content = null;
        target.tv_release = null;
        target.tv_release_half = null;
        target.tv_choose_week = null;
        target.edt_half_type = null;
        target.tv_industry_first = null;
        target.tv_industry_second = null;
        target.tv_job_place = null;
        target.tv_place_map = null;
        target.ll_all = null;
        target.ll_half = null;
        target.ll_all_edu = null;
        target.ll_pos_age = null;
        // Each listener is removed before its reference is dropped, so later taps no longer call
        // setClick on the activity.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
