package com.ixvera.treasurydepartment.adapter;

import android.content.Context;

/**
 * Education rows of a resume someone views: the same rows as the editor's.
 */
public class ResumeDetailEduAdapter extends EduAdapter {

    public ResumeDetailEduAdapter(Context context) {
        super(context);
    }
}
