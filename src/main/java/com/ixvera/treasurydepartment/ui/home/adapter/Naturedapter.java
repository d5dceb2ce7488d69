/*
 * Shows DatePopBean choices as ChipAdapter chips, with the same name and ifCheck mapping as
 * DateAdapter.
 */
package com.ixvera.treasurydepartment.ui.home.adapter;

import com.ixvera.treasurydepartment.ui.home.baen.DatePopBean;

/**
 * Filter chips for the job nature (全职/兼职) choices.
 */
public class Naturedapter extends ChipAdapter<DatePopBean> {

    @Override
    protected String name(DatePopBean item) {
        return item.getName();
    }

    @Override
    protected boolean checked(DatePopBean item) {
        return item.isIfCheck();
    }
}
