package com.ixvera.treasurydepartment.adapter;

import android.content.Context;

/**
 * Work rows of a resume someone views: the same rows as the editor's.
 */
public class ResumeDetailJobAdapter extends JobAdapter {

    public ResumeDetailJobAdapter(Context context) {
        super(context);
    }
}
