package com.ixvera.treasurydepartment.ui.home.adapter;

import com.ixvera.treasurydepartment.bean.ReportBean;

/**
 * The report (or feedback) reasons as chips; the chosen one is checked.
 */
public class ReportReasonAdapter extends ChipAdapter<ReportBean> {

    @Override
    protected String name(ReportBean item) {
        return item.getName();
    }

    @Override
    protected boolean checked(ReportBean item) {
        return item.isCheck();
    }
}
