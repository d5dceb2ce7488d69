/*
 * Binds two text rows to navigation: one opens SettingOrChangePayPassActivity with no extras, the
 * other opens ReportActivity titled 意见反馈.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.setting;

import android.os.Bundle;

import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.ui.home.ReportActivity;

/**
 * 设置: entries to the pay password and to feedback.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getActTitle() {
        return "设置";
    }

    @Override
    protected void initData() {
        // No "step" extra is passed, so the pay password screen shows its plain 支付密码 title.
        findViewById(R.id.tv_pay_pass).setOnClickListener(v ->
                MyApplication.openActivity(ctx, SettingOrChangePayPassActivity.class));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // ReportActivity receives only a title here.
            bundle.putString("title", "意见反馈");
            MyApplication.openActivity(ctx, ReportActivity.class, bundle);
        });
    }
}
