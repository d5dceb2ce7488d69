/*
 * Shows each ResumeBean from a talent search in the item_resume layout. Each row is filled by
 * CompanyHomeAdapter.bind on the whole item view, so search rows are drawn by the same code as the
 * company home list.
 */
package com.ixvera.treasurydepartment.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.CompanyHomeAdapter;
import com.ixvera.treasurydepartment.bean.ResumeBean;

/**
 * Talent search results: the company home's candidate card.
 */
public class CompanyHomeSearchAdapter extends BaseQuickAdapter<ResumeBean, BaseViewHolder> {

    public CompanyHomeSearchAdapter() {
        super(R.layout.item_resume);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResumeBean item) {
        CompanyHomeAdapter.bind(holder.itemView, item);
    }
}
