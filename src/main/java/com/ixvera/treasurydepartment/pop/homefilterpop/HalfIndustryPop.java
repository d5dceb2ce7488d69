/*
 * Rebuilds the whole list on every setData, with a "不限" row first and then one row per category.
 * The category argument holds an id. It is compared with each category's id, and an empty one
 * marks "不限" as selected. It must not be null, because isEmpty is called on it.
 */
package com.ixvera.treasurydepartment.pop.homefilterpop;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.HalfClassesBean;

import java.util.List;

/**
 * Drop-down list of the part-time categories; a pick reports (name, id), "不限" reports ("", "").
 */
public class HalfIndustryPop extends BasPop<HalfIndustryPop, String> {

    private LinearLayout llContent;

    public HalfIndustryPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_list;
    }

    @Override
    protected void initViewsAndEvents() {
        llContent = getContentView().findViewById(R.id.ll_content);
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    public void setData(List<HalfClassesBean.JobcatBean> jobcat, String category) {
        llContent.removeAllViews();
        // The "不限" row reports two empty strings, so the caller clears both the name and the id.
        FliterIndustryPop.addRow(llContent, "不限", category.isEmpty(), v -> {
            dismiss();
            onClicks.onClick(v, "", "");
        });
        for (HalfClassesBean.JobcatBean cat : jobcat) {
            // The row is selected when the category id matches exactly, and a pick reports the
            // name first and then the id.
            FliterIndustryPop.addRow(llContent, cat.getName(), cat.getId().equals(category), v -> {
                dismiss();
                onClicks.onClick(v, cat.getName(), cat.getId());
            });
        }
    }
}
