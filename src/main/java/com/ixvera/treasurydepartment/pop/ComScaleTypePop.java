/*
 * Feeds a ConfigSelectBean's company-scale entries to ChoicePop, labelling rows with getC_name.
 * The tapped entry goes straight to the listener's onSelect before the sheet closes.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;

/**
 * Single choice among the config's company scales.
 */
public class ComScaleTypePop extends ChoicePop<ConfigSelectBean.QSScaleBean.ListBeanXXXXX> {

    public interface OnSelectListener {
        void onSelect(ConfigSelectBean.QSScaleBean.ListBeanXXXXX data);
    }

    public ComScaleTypePop(Context context, ConfigSelectBean.QSScaleBean bean, OnSelectListener listener) {
        super(context, bean.getList(), ConfigSelectBean.QSScaleBean.ListBeanXXXXX::getC_name, listener::onSelect);
    }
}
