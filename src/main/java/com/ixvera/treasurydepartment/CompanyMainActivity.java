package com.ixvera.treasurydepartment;

/**
 * The company's home. Its tabs get their pages as they land: the company home
 * (CompanyHomeChildFragment pages) and the company's mine page (CompanyMineFragment).
 */
public class CompanyMainActivity extends HomeTabsActivity {

    @Override
    protected void initData() {
    }
}
