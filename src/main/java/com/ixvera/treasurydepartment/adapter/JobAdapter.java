/*
 * Binds WorkBean items into item_experience rows: each bind looks up three TextViews in the row
 * and fills them with the name, the start and end dates joined by " - ", and the title.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.WorkBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Work rows: company, period, position.
 */
public class JobAdapter extends AFinalRecyclerViewAdapter<WorkBean> {

    public JobAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_experience, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        // The item is fetched once and reused for all three fields. Dates are joined as plain
        // strings, so start A and end B read "A - B", and a null date is concatenated as the text
        // "null".
        WorkBean bean = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(bean.getSdate() + " - " + bean.getEdate());
        ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(bean.getTitle());
    }
}
