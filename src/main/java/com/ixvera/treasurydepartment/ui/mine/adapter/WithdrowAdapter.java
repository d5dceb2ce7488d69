/*
 * Renders wallet log entries from item_withdraw, one WalletDetBean per row, filling title, time
 * and amount.
 */
package com.ixvera.treasurydepartment.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ui.mine.bean.WalletDetBean;

/**
 * Wallet log rows: what, when, and the amount.
 */
public class WithdrowAdapter extends BaseQuickAdapter<WalletDetBean, BaseViewHolder> {

    public WithdrowAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletDetBean item) {
        // All three values are shown as received strings, with no date or money formatting; the
        // chained setText calls return the same holder.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreated_at())
                .setText(R.id.tv_money, item.getMoney());
    }
}
