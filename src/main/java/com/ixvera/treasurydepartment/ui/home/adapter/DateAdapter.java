/*
 * Shows DatePopBean choices as ChipAdapter chips, labelled by name and highlighted while ifCheck
 * is true; changing ifCheck shows up on the next bind.
 */
package com.ixvera.treasurydepartment.ui.home.adapter;

import com.ixvera.treasurydepartment.ui.home.baen.DatePopBean;

/**
 * Filter chips for the posting date choices.
 */
public class DateAdapter extends ChipAdapter<DatePopBean> {

    @Override
    protected String name(DatePopBean item) {
        return item.getName();
    }

    @Override
    protected boolean checked(DatePopBean item) {
        return item.isIfCheck();
    }
}
