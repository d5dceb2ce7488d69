package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Single choice among the given sexes (男/女, or 男/女/不限); reports the 1-based index.
 */
public class SexPop extends WheelPop {

    public interface OnClickListener {
        void confirm(int sexId);
    }

    private final OnClickListener listener;

    public SexPop(Context context, ArrayList<String> items, OnClickListener listener) {
        super(context, 1);
        this.listener = listener;
        setLabels(wheels[0], items);
    }

    /** Preselects "1", "2", ...; empty keeps the current choice. */
    public void setSex(String sex) {
        if (!TextUtils.isEmpty(sex)) wheels[0].setValue(Integer.parseInt(sex) - 1);
    }

    @Override
    protected boolean confirm() {
        listener.confirm(wheels[0].getValue() + 1);
        return true;
    }
}
