package com.ixvera.treasurydepartment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixvera.treasurydepartment.ui.home.HunterHomeFragment;
import com.ixvera.treasurydepartment.ui.mine.fragment.MineFragment;

/**
 * The job seeker's home: the seeker home (HunterHomeFragment) and the seeker's mine page
 * (MineFragment).
 */
public class HunterHomeActivity extends HomeTabsActivity {

    /** The city the job lists are filtered by; AllDayFragment reads it before each request. */
    private String cityId = "";
    private final HunterHomeFragment homePage = new HunterHomeFragment();

    public String getCityId() {
        return cityId;
    }

    @Override
    protected Fragment[] createPages() {
        return new Fragment[]{homePage, new MineFragment()};
    }

    @Override
    protected void initData() {
    }

    /** Pickers are started for this activity; the city one (request 10) is kept and handed to the home page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            cityId = data.getStringExtra("id");
        }
        homePage.onActivityResult(requestCode, resultCode, data);
    }
}
