/*
 * Feeds a ViewPager from a list of lazy-loading fragments: page i is the list's i-th fragment, and
 * the page count is the list size.
 */
package com.ixvera.treasurydepartment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.treasurydepartment.base.LazyBaseFragments;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each, in list order.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<LazyBaseFragments> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<LazyBaseFragments> fragments) {
        super(fm);
        // The list is stored by reference, so later changes the caller makes to it change what
        // getItem and getCount return, and the pager picks them up after notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
