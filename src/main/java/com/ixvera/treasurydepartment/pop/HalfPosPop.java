/*
 * Lists a HalfClassesBean's part-time job categories by getName in a ChoicePop and passes the
 * tapped category to the listener's confirm.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import com.ixvera.treasurydepartment.bean.HalfClassesBean;
import com.ixvera.treasurydepartment.bean.HalfClassesBean.JobcatBean;

/**
 * Picks a part-time category.
 */
public class HalfPosPop extends ChoicePop<JobcatBean> {

    public interface OnClickListener {
        void confirm(JobcatBean jobcat);
    }

    public HalfPosPop(Context context, HalfClassesBean bean, OnClickListener listener) {
        super(context, bean.getJobcat(), JobcatBean::getName, listener::confirm);
    }
}
