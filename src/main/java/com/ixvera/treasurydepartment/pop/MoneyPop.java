/*
 * Feeds a ConfigSelectBean's financing-stage entries to ChoicePop, labelling rows with getC_name.
 * The tapped entry goes to the listener's onSelect before the sheet closes.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;

/**
 * Single choice among the config's financing stages.
 */
public class MoneyPop extends ChoicePop<ConfigSelectBean.QSFinancingBean.ListBean> {

    public interface OnSelectListener {
        void onSelect(ConfigSelectBean.QSFinancingBean.ListBean data);
    }

    public MoneyPop(Context context, ConfigSelectBean.QSFinancingBean bean, OnSelectListener listener) {
        super(context, bean.getList(), ConfigSelectBean.QSFinancingBean.ListBean::getC_name, listener::onSelect);
    }
}
