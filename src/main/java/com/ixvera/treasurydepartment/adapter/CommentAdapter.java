/*
 * Binds each CommentBean into item_comment with its content and like count. The like text turns
 * orange when the current user has liked the comment, and grey otherwise.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.CommentBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * Interview comments with their like count; a tap on the like (ll_agree) is reported as an item click
 * on that view.
 */
public class CommentAdapter extends AFinalRecyclerViewAdapter<CommentBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        CommentBean item = getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getContent());
        TextView star = holder.itemView.findViewById(R.id.tv_star);
        // For example, a star count of 12 shows "赞 12".
        star.setText("赞 " + item.getStar());
        // Only is_star == 1 counts as liked; any other value is grey.
        star.setTextColor(item.getIs_star() == 1 ? 0xFFFE7E3E : 0xFF999999);
        View agree = holder.itemView.findViewById(R.id.ll_agree);
        // The listener is set again on every bind, replacing the one left by the previous item on
        // a recycled view.
        agree.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, so it matches current
            // data; -1 (no position) during a removal is skipped.
            int pos = holder.getAdapterPosition();
            if (m_OnItemClickListener != null && pos >= 0) {
                m_OnItemClickListener.onItemClick(v, pos, getItem(pos));
            }
        });
    }
}
