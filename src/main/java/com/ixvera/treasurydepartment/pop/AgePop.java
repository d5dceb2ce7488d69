/*
 * Offers the age ranges from the loaded config as a single-choice popup and reports the chosen
 * entry. It hands ChoicePop the list, a label function and the callback.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean.QSAgeBean.ListBeanXXXXXXXXXXX;

/**
 * Picks one of the config's age ranges.
 */
public class AgePop extends ChoicePop<ListBeanXXXXXXXXXXX> {

    public interface OnClickListener {
        void confirm(ListBeanXXXXXXXXXXX age);
    }

    public AgePop(Context context, ConfigSelectBean config, TextView tv_age, OnClickListener listener) {
        // Passes ChoicePop the config's age list, getC_name as each entry's label and the
        // listener's confirm as the pick callback. A config without an age section throws here.
        super(context, config.getQS_age().getList(), ListBeanXXXXXXXXXXX::getC_name, listener::confirm);
    }
}
