package com.ixvera.treasurydepartment;

/**
 * The job seeker's home. Its tabs get their pages as they land: the seeker home
 * (HunterHomeFragment) and the seeker's mine page (MineFragment).
 */
public class HunterHomeActivity extends HomeTabsActivity {

    /** The city the job lists are filtered by; AllDayFragment reads it before each request. */
    private String cityId = "";

    public String getCityId() {
        return cityId;
    }

    @Override
    protected void initData() {
    }
}
