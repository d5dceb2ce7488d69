/*
 * Binds CompanyBean jobs into item_job cards. It delegates all formatting to
 * HomeListAdapter.showJob, so these cards match the home list's job cards.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.ui.discount.adapter.HomeListAdapter;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Full-time job cards for the search results' job tab; a tap reports the job.
 */
public class HunterHomeAdapter extends AFinalRecyclerViewAdapter<CompanyBean> {

    public HunterHomeAdapter(Context context, boolean urgent) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_job, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        // Each field of the card is filled by the shared showJob.
        HomeListAdapter.showJob(holder.itemView, getItem(position));
    }
}
