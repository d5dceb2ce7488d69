/*
 * Package-private RecyclerView adapter whose rows are item_industry_detail layouts held in a
 * MyHolder with no bound views. Binding only runs the base-class step, so each row shows the
 * layout exactly as it was inflated.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixvera.treasurydepartment.R;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

class ChildrenAdapter extends AFinalRecyclerViewAdapter {

    public ChildrenAdapter(Context context) {
        super(context);

    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int customViewType) {
        // customViewType is ignored, so every row uses the same layout.
        return new MyHolder(m_Inflater.inflate(R.layout.item_industry_detail, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
    }

    class MyHolder extends BaseRecyclerViewHolder {


        public MyHolder(View itemView) {
            super(itemView);
        }

    }
}
