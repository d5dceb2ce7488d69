package com.ixvera.treasurydepartment.ui.home.adapter;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;

/**
 * Filter chips for the company scale choices of the config.
 */
public class ScaleAdapter extends ChipAdapter<ConfigSelectBean.QSScaleBean.ListBeanXXXXX> {

    @Override
    protected String name(ConfigSelectBean.QSScaleBean.ListBeanXXXXX item) {
        return item.getC_name();
    }

    @Override
    protected boolean checked(ConfigSelectBean.QSScaleBean.ListBeanXXXXX item) {
        return item.isCheck();
    }
}
