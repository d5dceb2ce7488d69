/*
 * Lists the company's posts from CompanyBean items and wires each row's buttons to callbacks. On
 * bind, two flags are derived from the item: approved when audit is 1, and live when approved and
 * job_status is also 1. These flags choose the status text, the label of tv_sx, and which of
 * tv_sx, tv_xx and tv_top are visible. Clicks on tv_sx, tv_xx and tv_sc go to the
 * OnItemChildClickListener set through setOnItemChildClickListener, while tv_top goes to the base
 * adapter's item click listener, so both listeners need to be set before a row is tapped.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * The company's full-time posts with their audit and shelf state. Row buttons: put on the shelf or
 * refresh (approved posts), take down (live posts), delete, and pin (live posts, reported to the
 * item click listener with the tv_top view).
 */
public class MyReleasePosAdapter extends AFinalRecyclerViewAdapter<CompanyBean> {

    /**
     * Each callback receives the tapped view, the row position captured at bind time, and that
     * row's item.
     */
    public interface OnItemChildClickListener<T> {
        void onBjClick(View view, int position, T data);

        void onSxClick(View view, int position, T data);

        void onXxClick(View view, int position, T data);

        void onScClick(View view, int position, T data);

        void onCancel(View view, int position, T data);
    }

    private OnItemChildClickListener<CompanyBean> onItemChildClickListener;

    public MyReleasePosAdapter(Context context) {
        super(context);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<CompanyBean> listener) {
        onItemChildClickListener = listener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_my_release_pos, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        View v = holder.itemView;
        CompanyBean item = getItem(position);
        boolean approved = item.getAudit() == 1;
        // Example: audit 1 with job_status 1 is live, so the status reads "正在招聘", tv_sx reads
        // "刷新", and tv_xx and tv_top are shown. Audit 1 with job_status 0 reads "未上架" and "上架",
        // with those two hidden. Audit 0 and 2 get their own labels, and any other value such as 3
        // falls through to the live check, which is false, so it also shows "未上架".
        boolean live = approved && item.getJob_status() == 1;
        ((TextView) v.findViewById(R.id.tv_name)).setText(item.getJobs_name());
        ((TextView) v.findViewById(R.id.tv_money)).setText(item.getMinwage() + "-" + item.getMaxwage());
        ((TextView) v.findViewById(R.id.tv_place)).setText(item.getCityid() + " " + item.getDistrict()
                + " | " + item.getEducation() + " | " + item.getExperience());
        ((TextView) v.findViewById(R.id.tv_status)).setText(item.getAudit() == 0 ? "审核中"
                : item.getAudit() == 2 ? "已驳回" : live ? "正在招聘" : "未上架");
        TextView tvSx = v.findViewById(R.id.tv_sx);
        tvSx.setText(live ? "刷新" : "上架");
        // Only tv_sx, tv_xx and tv_top have their visibility set here; tv_sc is left as the layout
        // has it, so delete stays offered in every state.
        tvSx.setVisibility(approved ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tv_xx).setVisibility(live ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.tv_top).setVisibility(live ? View.VISIBLE : View.GONE);
        // The lambdas capture position and item at bind time. A recycled row is re-bound, and each
        // bind replaces the listeners left on its views by the previous item.
        tvSx.setOnClickListener(view -> onItemChildClickListener.onSxClick(view, position, item));
        v.findViewById(R.id.tv_xx).setOnClickListener(view -> onItemChildClickListener.onXxClick(view, position, item));
        v.findViewById(R.id.tv_sc).setOnClickListener(view -> onItemChildClickListener.onScClick(view, position, item));
        v.findViewById(R.id.tv_top).setOnClickListener(view -> m_OnItemClickListener.onItemClick(view, position, item));
    }
}
