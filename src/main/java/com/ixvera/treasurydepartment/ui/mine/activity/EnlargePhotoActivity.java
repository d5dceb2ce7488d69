/*
 * Turns each photo URL from the intent into a BannerBean so the shared ImageAdapter can show it in
 * a Banner. The Banner then opens at the requested index.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.ImageAdapter;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.BannerBean;
import com.ixvera.treasurydepartment.config.Constants;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos (Constants.EXTRA_ENLARGE_PHOTO) full screen, from the start index (EXTRA_ENLARGE_INDEX);
 * swipe between them, tap to close.
 */
public class EnlargePhotoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enlarge_photo;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        List<BannerBean> photos = new ArrayList<>();
        // Each URL is stored as a BannerBean's thumb, because the adapter is given BannerBean
        // objects rather than plain strings.
        for (String url : getIntent().getStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO)) {
            BannerBean photo = new BannerBean();
            photo.setThumb(url);
            photos.add(photo);
        }
        Banner banner = findViewById(R.id.banner);
        // The false passed with the adapter, together with isAutoLoop(false), keeps the pages from
        // wrapping around or sliding on their own. A tap on any page finishes the activity, and
        // the start index is jumped to without animation.
        banner.setAdapter(new ImageAdapter(photos, this), false)
                .isAutoLoop(false)
                .setOnBannerListener((data, position) -> finish())
                .setCurrentItem(getIntent().getIntExtra(Constants.EXTRA_ENLARGE_INDEX, 0), false);
    }
}
