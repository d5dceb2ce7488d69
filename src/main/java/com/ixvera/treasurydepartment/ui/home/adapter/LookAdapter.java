package com.ixvera.treasurydepartment.ui.home.adapter;

import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.ui.discount.adapter.HomeListAdapter;

import java.util.List;

/**
 * The job detail's recommended jobs, as job cards.
 */
public class LookAdapter extends HomeListAdapter {

    public void addNewData(List<CompanyBean> list) {
        setList(list);
    }
}
