/*
 * Binds HalfDayBean part-time jobs into item_job cards. Every field is formatted by plain string
 * concatenation, so a null value prints as "null".
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.HalfDayBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Part-time job cards (item_job): name, wage and unit, place, category and head count, settlement.
 */
public class HalfAdapter extends AFinalRecyclerViewAdapter<HalfDayBean> {

    public HalfAdapter(Context context, int type) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_job, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        // Wage and unit are joined with no space, for example "150" and "元/天" give "150元/天".
        HalfDayBean item = getItem(position);
        // The content line reads "city district | category | amount人".
        View card = holder.itemView;
        ((TextView) card.findViewById(R.id.tv_name)).setText(item.getJob_name());
        ((TextView) card.findViewById(R.id.tv_salary)).setText(item.getWage() + item.getWage_type());
        ((TextView) card.findViewById(R.id.tv_content)).setText(item.getCityid() + " " + item.getDistrict()
                + " | " + item.getCategory() + " | " + item.getAmount() + "人");
        ((TextView) card.findViewById(R.id.tv_company)).setText(item.getSettlement());
    }
}
