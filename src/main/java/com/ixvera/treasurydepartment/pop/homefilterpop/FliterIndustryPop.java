/*
 * Rebuilds its rows from the stored tree on every show, after clearing the previous ones. The
 * industry id, set by setData or by a type "2" pick, is what a type "3" list uses to find the
 * positions. setData must therefore have supplied the tree before setPostionData is used, and
 * setType decides which level both of them list.
 */
package com.ixvera.treasurydepartment.pop.homefilterpop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.IndustryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list over the industry tree. Type "2" lists the industries (second level), type "3" the
 * positions of the industry chosen before; a pick reports (id, type), "不限" reports onCanClick and
 * then ("", type), so the caller drops that filter and reloads.
 */
public class FliterIndustryPop extends BasPop<FliterIndustryPop, String> {

    private LinearLayout llContent;
    private String type;
    /**
     * The tree starts empty, so setPostionData before any setData shows only the "不限" row.
     */
    private List<IndustryListBean> tree = new ArrayList<>();
    /**
     * The industry whose positions a type "3" list shows.
     */
    private String industryId = "";

    public FliterIndustryPop(Activity activity) {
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

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The selected id is also stored as industryId, whatever the current type is.
     */
    public void setData(List<IndustryListBean> tree, String selectedId) {
        this.tree = tree;
        industryId = selectedId;
        show(selectedId);
    }

    public void setPostionData(String selectedId) {
        show(selectedId);
    }

    private void show(String selectedId) {
        llContent.removeAllViews();
        // The "不限" row is never drawn as selected. onCanClick fires before the ("", type) report.
        addRow(llContent, "不限", false, v -> {
            dismiss();
            onClicks.onCanClick();
            onClicks.onClick(v, "", type);
        });
        for (IndustryListBean first : tree) {
            for (IndustryListBean.ChildBeanX second : first.getChild()) {
                // With type "2", every second-level entry under every first-level node becomes a
                // row. With any other type, only the third-level children of the second-level
                // entry whose id equals industryId are listed; if none matches, only "不限" remains.
                if ("2".equals(type)) {
                    addPick(second.getCategoryname(), second.getId(), selectedId);
                } else if (second.getId().equals(industryId)) {
                    for (IndustryListBean.ChildBeanX.ChildBean third : second.getChild()) {
                        addPick(third.getCategoryname(), third.getId(), selectedId);
                    }
                }
            }
        }
    }

    private void addPick(String name, String id, String selectedId) {
        // A row is selected when its id equals selectedId, and a null selectedId selects nothing.
        addRow(llContent, name, id.equals(selectedId), v -> {
            // Only an industry pick moves industryId, so the next position list follows the newly
            // chosen industry.
            if ("2".equals(type)) {
                industryId = id;
            }
            dismiss();
            onClicks.onClick(v, id, type);
        });
    }

    /** Adds one item_industry_detail row, blue when selected. */
    public static void addRow(LinearLayout list, String name, boolean selected, View.OnClickListener click) {
        // The row is inflated without attaching so the parent's layout params apply, then added
        // explicitly.
        TextView row = (TextView) LayoutInflater.from(list.getContext()).inflate(R.layout.item_industry_detail, list, false);
        row.setText(name);
        // Both colours are opaque ARGB values.
        row.setTextColor(selected ? 0xFF2D7CF6 : 0xFF333333);
        row.setOnClickListener(click);
        list.addView(row);
    }
}
