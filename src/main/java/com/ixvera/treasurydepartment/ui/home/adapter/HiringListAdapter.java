package com.ixvera.treasurydepartment.ui.home.adapter;

import android.content.Context;

import com.ixvera.treasurydepartment.adapter.HunterHomeAdapter;

/**
 * A company's open positions, as job cards.
 */
public class HiringListAdapter extends HunterHomeAdapter {

    public HiringListAdapter(Context context, boolean urgent) {
        super(context, urgent);
    }

    /** Job cards carry no urgent mark. */
    public void setUrgent(boolean urgent) {
    }
}
