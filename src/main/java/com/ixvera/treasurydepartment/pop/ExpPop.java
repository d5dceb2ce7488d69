/*
 * Lists the config's experience levels by getC_name in a ChoicePop. The tapped level goes to the
 * listener's confirm and the sheet closes.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean.QSExperienceBean.ListBeanXXXX;

/**
 * Picks one of the config's experience levels.
 */
public class ExpPop extends ChoicePop<ListBeanXXXX> {

    public interface OnClickListener {
        void confirm(ListBeanXXXX exp);
    }

    public ExpPop(Context context, ConfigSelectBean config, OnClickListener listener) {
        super(context, config.getQS_experience().getList(), ListBeanXXXX::getC_name, listener::confirm);
    }
}
