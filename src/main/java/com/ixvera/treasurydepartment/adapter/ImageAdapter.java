/*
 * Banner adapter that loads each BannerBean's thumb into the holder's ImageView through
 * ImageUtils.getPic, with default_pic as the placeholder.
 */
package com.ixvera.treasurydepartment.adapter;

import android.content.Context;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing each BannerBean's image.
 */
public class ImageAdapter extends BannerImageAdapter<BannerBean> {

    /**
     * The Context is kept only to pass to ImageUtils.getPic.
     */
    private final Context context;

    public ImageAdapter(List<BannerBean> list, Context context) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        // Loading is asynchronous; an empty thumb or a failed load leaves default_pic showing.
        ImageUtils.getPic(data.getThumb(), holder.imageView, context, R.mipmap.default_pic);
    }
}
