/*
 * Shows help entries as a list of titles from item_help. refreshData swaps in a new list, and
 * convert writes each HelpBean's title into its row.
 */
package com.ixvera.treasurydepartment.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.HelpBean;

import java.util.List;

/**
 * Help centre rows: one question title each.
 */
public class MyHelpAdapter extends BaseQuickAdapter<HelpBean, BaseViewHolder> {

    public MyHelpAdapter() {
        super(R.layout.item_help);
    }

    /**
     * Delegates to setList, which replaces the whole data set rather than appending.
     */
    public void refreshData(List<HelpBean> list) {
        setList(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpBean item) {
        // The title is shown exactly as the bean holds it.
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
