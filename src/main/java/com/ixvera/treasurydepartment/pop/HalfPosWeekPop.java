/*
 * Lists a HalfClassesBean's settlement cycles by getName in a ChoicePop and passes the tapped
 * cycle to the listener's confirm.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import com.ixvera.treasurydepartment.bean.HalfClassesBean;
import com.ixvera.treasurydepartment.bean.HalfClassesBean.SettlementBean;

/**
 * Picks a part-time settlement cycle.
 */
public class HalfPosWeekPop extends ChoicePop<SettlementBean> {

    public interface OnClickListener {
        void confirm(SettlementBean settlement);
    }

    public HalfPosWeekPop(Context context, HalfClassesBean bean, OnClickListener listener) {
        super(context, bean.getSettlement(), SettlementBean::getName, listener::confirm);
    }
}
