/*
 * Shows the config's experience entries as ChipAdapter chips. The label is c_name, and a chip is
 * highlighted while its entry's check flag is set, so the selection is held in the config beans.
 */
package com.ixvera.treasurydepartment.ui.home.adapter;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;

/**
 * Filter chips for the experience choices of the config.
 */
public class ExperienceAdapter extends ChipAdapter<ConfigSelectBean.QSExperienceBean.ListBeanXXXX> {

    @Override
    protected String name(ConfigSelectBean.QSExperienceBean.ListBeanXXXX item) {
        return item.getC_name();
    }

    @Override
    protected boolean checked(ConfigSelectBean.QSExperienceBean.ListBeanXXXX item) {
        return item.isCheck();
    }
}
