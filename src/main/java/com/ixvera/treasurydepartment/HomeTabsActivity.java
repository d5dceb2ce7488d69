package com.ixvera.treasurydepartment;

import android.view.KeyEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;

/**
 * The two home hosts: a page area over the bottom tabs 首页 / 我的. Back twice within two seconds
 * leaves the app, as on the login screen.
 */
public abstract class HomeTabsActivity extends BaseActivity {

    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.show(this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
