/*
 * Draws each HomeTabBean as an item_filter_chip and reuses ChipAdapter.showChip, so the tabs look
 * like the filter chips. The highlight comes from each bean's ifChose flag, so the caller has to
 * update those flags and refresh the adapter to move it.
 */
package com.ixvera.treasurydepartment.ui.discount.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ui.discount.bean.HomeTabBean;
import com.ixvera.treasurydepartment.ui.home.adapter.ChipAdapter;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * The seeker home's tabs (全职 / 兼职), the chosen one highlighted.
 */
public class HomeTabAdapter extends AFinalRecyclerViewAdapter<HomeTabBean> {

    public HomeTabAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching; the RecyclerView adds it itself.
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_filter_chip, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base bind runs first, and then the chip text and the chosen state are applied.
        super.onBindCustomerViewHolder(holder, position);
        ChipAdapter.showChip(holder.itemView.findViewById(R.id.tv_name), getItem(position).getName(), getItem(position).isIfChose());
    }
}
