/*
 * Shows the config's education entries as ChipAdapter chips. The label is c_name, and a chip is
 * highlighted while its entry's check flag is set, so the selection is held in the config beans.
 */
package com.ixvera.treasurydepartment.ui.home.adapter;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;

/**
 * Filter chips for the education choices of the config.
 */
public class EductionAdapter extends ChipAdapter<ConfigSelectBean.QSEducationBean.ListBeanXXX> {

    @Override
    protected String name(ConfigSelectBean.QSEducationBean.ListBeanXXX item) {
        return item.getC_name();
    }

    @Override
    protected boolean checked(ConfigSelectBean.QSEducationBean.ListBeanXXX item) {
        return item.isCheck();
    }
}
