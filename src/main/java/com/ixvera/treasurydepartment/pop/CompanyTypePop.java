/*
 * Feeds a ConfigSelectBean's company-type entries to ChoicePop, labelling rows with getC_name. The
 * tapped entry goes straight to the listener's onSelect before the sheet closes.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;

/**
 * Single choice among the config's company types (企业性质).
 */
public class CompanyTypePop extends ChoicePop<ConfigSelectBean.QSCompanyTypeBean.ListBean> {

    public interface OnSelectListener {
        void onSelect(ConfigSelectBean.QSCompanyTypeBean.ListBean data);
    }

    public CompanyTypePop(Context context, ConfigSelectBean.QSCompanyTypeBean bean, OnSelectListener listener) {
        super(context, bean.getList(), ConfigSelectBean.QSCompanyTypeBean.ListBean::getC_name, listener::onSelect);
    }
}
