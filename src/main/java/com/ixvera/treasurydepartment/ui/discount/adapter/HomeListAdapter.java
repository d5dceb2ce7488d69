/*
 * Binds each CompanyBean to an item_job card. The filling work sits in the static showJob, so any
 * view with the same ids can reuse it outside this adapter.
 */
package com.ixvera.treasurydepartment.ui.discount.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.utils.Util;

/**
 * Full-time job cards (item_job): title, salary, place and requirements, company.
 */
public class HomeListAdapter extends BaseQuickAdapter<CompanyBean, BaseViewHolder> {

    public HomeListAdapter() {
        super(R.layout.item_job);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompanyBean item) {
        // Binding runs entirely through showJob on the holder's root view.
        showJob(holder.itemView, item);
    }

    /**
     * The place line joins the city, district, education and experience with " | ". A null profile
     * leaves the company line empty instead of failing.
     */
    public static void showJob(View card, CompanyBean item) {
        ((TextView) card.findViewById(R.id.tv_name)).setText(item.getJobs_name());
        // Turning the minimum and maximum wage into display text is left to Util.
        Util.setMinMaxWage(card.findViewById(R.id.tv_salary), item.getMinwage(), item.getMaxwage());
        ((TextView) card.findViewById(R.id.tv_content)).setText(item.getCityid() + " " + item.getDistrict()
                + " | " + item.getEducation() + " | " + item.getExperience());
        ((TextView) card.findViewById(R.id.tv_company)).setText(item.getProfile() == null ? "" : item.getProfile().getComp_name());
    }
}
