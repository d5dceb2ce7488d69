/*
 * Three-wheel date picker. Year and month come from WheelPop's year/month setup, and the day
 * wheel's maximum is recomputed whenever the year or month wheel changes, so it matches that
 * month's length, leap Februaries included.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import java.util.Calendar;

/**
 * Year, month (1-based) and day; the day wheel follows the month's length.
 */
public class BirthDatePop extends WheelPop {

    public interface OnClickListener {
        void confirm(int year, int month, int day);
    }

    private final OnClickListener listener;

    public BirthDatePop(Context context, OnClickListener listener) {
        super(context, 3);
        this.listener = listener;
        setYearMonth();
        wheels[2].setMinValue(1);
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        updateDays();
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, hence the -1; for example year 2024 with wheel month 2 sets
        // February 2024, whose actual maximum is 29.
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Preselects a "yyyy-MM-dd" date. */
    public void setTime(String time) {
        String[] parts = time.split("-");
        wheels[0].setValue(Integer.parseInt(parts[0]));
        wheels[1].setValue(Integer.parseInt(parts[1]));
        // The day range is updated for the new year and month before the day is applied, so a day
        // such as 31 fits its month.
        updateDays();
        wheels[2].setValue(Integer.parseInt(parts[2]));
    }

    @Override
    protected boolean confirm() {
        listener.confirm(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        return true;
    }
}
