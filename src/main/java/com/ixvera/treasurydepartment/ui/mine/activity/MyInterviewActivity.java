package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;

/**
 * 我的面试: nothing in the app arranges interviews yet, so the screen shows its empty state.
 */
public class MyInterviewActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected String getActTitle() {
        return "我的面试";
    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
    }
}
