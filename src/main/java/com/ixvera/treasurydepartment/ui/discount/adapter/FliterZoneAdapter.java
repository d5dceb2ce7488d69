/*
 * Turns each area entry into a chip, with its category name as the label and its own check flag as
 * the checked state. The selection therefore lives on the items themselves.
 */
package com.ixvera.treasurydepartment.ui.discount.adapter;

import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.ui.home.adapter.ChipAdapter;

/**
 * Zone filter chips: the city first, then its districts.
 */
public class FliterZoneAdapter extends ChipAdapter<AreaBean.ChildBeanX.ChildBean> {

    @Override
    protected String name(AreaBean.ChildBeanX.ChildBean item) {
        return item.getCategoryname();
    }

    @Override
    protected boolean checked(AreaBean.ChildBeanX.ChildBean item) {
        return item.isCheck();
    }
}
