/*
 * Shows a list of image-path items as thumbnails: each row inflated from item_img is itself the
 * ImageView, and each bind loads the item's path into it through ImageUtils, passing default_pic
 * as the placeholder image.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ui.home.ComDetailBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * The company's photos as a row of thumbnails.
 */
public class ImgAdapter extends AFinalRecyclerViewAdapter<ComDetailBean.PublicityImgBean> {

    public ImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false so that the
        // RecyclerView, not this call, adds the row.
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_img, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        // The cast relies on item_img's root view being an ImageView, because holder.itemView is
        // that root; any other root type throws ClassCastException here.
        ImageUtils.getPic(getItem(position).getPath(), (ImageView) holder.itemView, m_Context, R.mipmap.default_pic);
    }
}
