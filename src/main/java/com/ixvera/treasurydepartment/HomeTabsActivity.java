package com.ixvera.treasurydepartment;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;

/**
 * The two home hosts: a page area over the bottom tabs 首页 / 我的. Only the shown page is resumed,
 * so a page loads when it is first shown and reloads each time it is shown again. Back twice
 * within two seconds leaves the app, as on the login screen.
 */
public abstract class HomeTabsActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.tv_tab_home, R.id.tv_tab_mine};

    private Fragment[] pages;
    private long exitTime = 0;

    /** The page of each tab, in tab order; null for a tab that has no page. */
    protected abstract Fragment[] createPages();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        pages = createPages();
        FragmentTransaction add = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(tab));
            if (pages[i] != null) {
                add.add(R.id.fl_content, pages[i]).hide(pages[i]).setMaxLifecycle(pages[i], Lifecycle.State.STARTED);
            }
        }
        add.commitNow();
        showTab(0);
    }

    protected void showTab(int tab) {
        FragmentTransaction show = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(ContextCompat.getColor(this, i == tab ? R.color.colorPrimary : R.color.text_gray));
            if (pages[i] == null) continue;
            if (i == tab) {
                show.show(pages[i]).setMaxLifecycle(pages[i], Lifecycle.State.RESUMED);
            } else {
                show.hide(pages[i]).setMaxLifecycle(pages[i], Lifecycle.State.STARTED);
            }
        }
        show.commit();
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
