/*
 * Single wheel of education-level names taken from the config, preselected to the entry whose name
 * matches the target view's text; confirm reports that config entry.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.treasurydepartment.bean.ConfigSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice among the config's education levels, starting at the one the target shows.
 */
public class EduPop extends WheelPop {

    public interface OnClickListener {
        void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX item);
    }

    private final List<ConfigSelectBean.QSEducationBean.ListBeanXXX> list;
    private final OnClickListener listener;

    public EduPop(Context context, ConfigSelectBean config, TextView target, OnClickListener listener) {
        super(context, 1);
        this.listener = listener;
        list = config.getQS_education().getList();
        List<String> names = new ArrayList<>();
        for (ConfigSelectBean.QSEducationBean.ListBeanXXX item : list) {
            names.add(item.getC_name());
        }
        setLabels(wheels[0], names);
        // indexOf gives -1 when the target text matches no name (for example when it is empty), so
        // max falls back to the first entry.
        wheels[0].setValue(Math.max(0, names.indexOf(target.getText().toString())));
    }

    @Override
    protected boolean confirm() {
        // The wheel value is a list index, because setLabels numbers the wheel from 0 in list
        // order.
        listener.confirm(list.get(wheels[0].getValue()));
        return true;
    }
}
