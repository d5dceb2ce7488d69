/*
 * RecyclerView adapter that shows AllHalfDayBean items as company cards. Each row inflates
 * item_related_company into a MyHolder whose views are bound by ButterKnife. setContent fills in
 * the logo, company name, job count and detail line from the item and its profile, plus a fixed
 * rating.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ui.discount.AllHalfDayBean;
import com.ixvera.treasurydepartment.utils.RatingBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

public class AllHalfAdapter extends AFinalRecyclerViewAdapter<AllHalfDayBean> {

    public AllHalfAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, and attachToRoot is false because the
        // RecyclerView adds the row itself.
        return new MyHolder(m_Inflater.inflate(R.layout.item_related_company, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base-class bind step runs first, then the item at this position fills the holder.
        super.onBindCustomerViewHolder(holder, position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.setContent(getItem(position));
    }


    class MyHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.rb_num)
        RatingBar rb_num;
        @BindView(R.id.relateJob)
        TextView relateJob;
        @BindView(R.id.iv_cover)
        RoundedImageView iv_cover;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        public void setContent(AllHalfDayBean item) {
            // The logo URL goes to ImageUtils.getPic with default_pic as the default image.
            ImageUtils.getPic(item.getProfile().getLogo(), iv_cover, m_Context, R.mipmap.default_pic);
            tv_name.setText(item.getProfile().getComp_name());

            // The rating is always four stars; it is not taken from the item.
            rb_num.setStar(4);
            tv_num.setText("在招职位" + item.getAmount());
            // Joins the profile fields with " | " and no null checks: city "A", financing "B",
            // scale "C", type "D", trade "E" gives "A | B C | D | E", and a null field prints as
            // "null".
            tv_content.setText(item.getCityid() + " | " + item.getProfile().getFinancing() + " " + item.getProfile().getScale() + " | " + item.getProfile().getComptype() + " | " + item.getProfile().getTrade());
            relateJob.setText(item.getAmount());
        }

    }

}
