package com.ixvera.treasurydepartment;

import androidx.fragment.app.Fragment;

/**
 * The company's home: the company home (CompanyHomeChildFragment pages) and the company's mine
 * page (CompanyMineFragment), each added here as its issue lands.
 */
public class CompanyMainActivity extends HomeTabsActivity {

    @Override
    protected Fragment[] createPages() {
        return new Fragment[]{null, null};
    }

    @Override
    protected void initData() {
    }
}
