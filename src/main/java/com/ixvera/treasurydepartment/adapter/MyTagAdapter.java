/*
 * Shows tag items as chips in item_filter_chip rows; each bind hands the row's tv_name view, the
 * item's c_name and its check flag to ChipAdapter.showChip.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.ui.home.adapter.ChipAdapter;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Welfare tag chips of the company profile, shown checked while chosen.
 */
public class MyTagAdapter extends AFinalRecyclerViewAdapter<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> {

    public MyTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_filter_chip, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        // The check flag is read only while binding, so after it changes the row has to be
        // re-bound, for example by notifying the adapter, before the chip shows the new state.
        ChipAdapter.showChip(holder.itemView.findViewById(R.id.tv_name), getItem(position).getC_name(), getItem(position).isCheck());
    }
}
