/*
 * Lists received applications, one row per ResumeListBean, showing the candidate's real name and
 * the job name after the prefix 应聘：. Only the delete icon gets a listener. A tap on it hands the
 * view, the holder's current position and that position's item to m_OnItemClickListener, which
 * acts on it.
 */
package com.ixvera.treasurydepartment.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.ResumeListBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Received applications: the candidate and the job applied for; the delete icon (iv_del) is reported
 * through the item click listener.
 */
public class AcceptResumeAdapter extends AFinalRecyclerViewAdapter<ResumeListBean> {

    public AcceptResumeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve.
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_accept_resume, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ResumeListBean item = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getReal_name());
        ((TextView) holder.itemView.findViewById(R.id.tv_job)).setText("应聘：" + item.getJobs_name());
        // Rebinding replaces the previous listener. The position is read at tap time rather than
        // captured from position, so a row shifted by later inserts or removals reports its
        // current slot and item.
        holder.itemView.findViewById(R.id.iv_del).setOnClickListener(v ->
                m_OnItemClickListener.onItemClick(v, holder.getAdapterPosition(), getItem(holder.getAdapterPosition())));
    }
}
