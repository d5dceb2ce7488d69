/*
 * Lists sign-ups for part-time jobs, one row per HalfDaySignBean, with the person's real name and
 * the job name after the prefix 报名：. Rows come from item_half_sign_up. Tapping the delete icon
 * passes the view, the holder's position at that moment and the matching item to
 * m_OnItemClickListener, which does the deletion.
 */
package com.ixvera.treasurydepartment.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.HalfDaySignBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Sign-ups on the company's part-time jobs: who and for which job; the delete icon (iv_delete) is
 * reported through the item click listener.
 */
public class HalfSignUpAdapter extends AFinalRecyclerViewAdapter<HalfDaySignBean> {

    public HalfSignUpAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, since
        // RecyclerView adds it.
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_half_sign_up, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        HalfDaySignBean item = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getReal_name());
        ((TextView) holder.itemView.findViewById(R.id.tv_job)).setText("报名：" + item.getJob_name());
        // Each bind sets a fresh listener on this row's delete icon. Reading getAdapterPosition
        // inside the click, instead of using position, keeps the reported item right after the
        // list shifts.
        holder.itemView.findViewById(R.id.iv_delete).setOnClickListener(v ->
                m_OnItemClickListener.onItemClick(v, holder.getAdapterPosition(), getItem(holder.getAdapterPosition())));
    }
}
