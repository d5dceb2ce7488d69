/*
 * Shows a DatePicker in a full-width, focusable PopupWindow and builds a date range from
 * successive date changes. Each change becomes the picked day's midnight in the default time zone,
 * kept as a millisecond string in start or end, and the range label is refreshed after every pick.
 * The confirm button passes both strings to the listener from setOnCalendarRangeSelectListener,
 * does nothing when none is set, and does not close the popup.
 */
package com.ixvera.treasurydepartment.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.utils.DateUtil;

import java.util.Calendar;

/**
 * A month calendar picking a date range: the first tap sets the start, the second the end (a third
 * starts again). 确定 hands both on as millisecond timestamps, "" for an end not picked.
 */
public class CalendarPop extends PopupWindow {

    public interface OnCalendarRangeSelectListener {
        void onRangeSelect(String startTimes, String endTimes);
    }

    /**
     * Decimal millisecond strings; an empty string marks a bound not picked yet.
     */
    private String start = "";
    private String end = "";
    private OnCalendarRangeSelectListener listener;

    public CalendarPop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_calendar, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        final TextView tvRange = view.findViewById(R.id.tv_range);
        DatePicker picker = view.findViewById(R.id.dp_calendar);
        Calendar today = Calendar.getInstance();
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker v, int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        // clear() drops the current time of day, so the timestamp is midnight of
                        // the picked date and not today's hour and minute on it.
                        c.clear();
                        c.set(year, month, day);
                        String picked = String.valueOf(c.getTimeInMillis());
                        // A new range begins when no start exists yet or a full range is already
                        // set; the old end is cleared.
                        if (start.isEmpty() || !end.isEmpty()) {
                            start = picked;
                            end = "";
                        } else if (Long.parseLong(picked) < Long.parseLong(start)) {
                            end = start;
                            start = picked;
                        } else {
                            end = picked;
                        }
                        tvRange.setText(DateUtil.stampToDate(start) + " 至 " + (end.isEmpty() ? "" : DateUtil.stampToDate(end)));
                    }
                });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRangeSelect(start, end);
                }
            }
        });
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        this.listener = listener;
    }
}
