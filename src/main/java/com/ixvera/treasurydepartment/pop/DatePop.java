/*
 * Two-wheel year and month picker built on WheelPop's year/month setup, starting at the current
 * year. Confirm always reports the two values and closes, with the month from 1 to 12.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

/**
 * Year and month (1-based); the callers refuse future months themselves.
 */
public class DatePop extends WheelPop {

    public interface OnClickListener {
        void confirm(int year, int month);
    }

    private final OnClickListener listener;

    public DatePop(Context context, OnClickListener listener) {
        super(context, 2);
        this.listener = listener;
        setYearMonth();
    }

    @Override
    protected boolean confirm() {
        listener.confirm(wheels[0].getValue(), wheels[1].getValue());
        return true;
    }
}
