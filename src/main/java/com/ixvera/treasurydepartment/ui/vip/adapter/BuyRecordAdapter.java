/*
 * Shows purchase records with order number, amount and an invoice action whose label depends on
 * invoice_status.
 */
package com.ixvera.treasurydepartment.ui.vip.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ui.vip.bean.RecordListBean;

/**
 * Purchase record rows: order number, amount, and the invoice button (apply when invoice_status is -1).
 */
public class BuyRecordAdapter extends BaseQuickAdapter<RecordListBean, BaseViewHolder> {

    public BuyRecordAdapter() {
        super(R.layout.item_buy_record);
        // Registers tv_invoice as a child click view, so taps on it reach the adapter's child
        // click listener rather than the row click.
        addChildClickViewIds(R.id.tv_invoice);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordListBean item) {
        holder.setText(R.id.tv_order_sn, "订单号：" + item.getOrder_sn())
                .setText(R.id.tv_money, "￥" + item.getReal_money())
                .setText(R.id.tv_invoice, item.getInvoice_status() == -1 ? "申请发票" : "查看发票");
    }
}
