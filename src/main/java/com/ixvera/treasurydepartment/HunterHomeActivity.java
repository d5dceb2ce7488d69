package com.ixvera.treasurydepartment;

import androidx.fragment.app.Fragment;

/**
 * The job seeker's home: the seeker home (HunterHomeFragment) and the seeker's mine page
 * (MineFragment), each added here as its issue lands.
 */
public class HunterHomeActivity extends HomeTabsActivity {

    /** The city the job lists are filtered by; AllDayFragment reads it before each request. */
    private String cityId = "";

    public String getCityId() {
        return cityId;
    }

    @Override
    protected Fragment[] createPages() {
        return new Fragment[]{null, null};
    }

    @Override
    protected void initData() {
    }
}
