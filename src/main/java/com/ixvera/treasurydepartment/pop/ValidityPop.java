/*
 * Shows a DatePicker with cancel and confirm buttons, and no earlier day than today can be picked.
 * Confirm reports the picked year, 1-based month and day, then closes; setTitle changes the
 * heading text.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Picks a date from today on (a post's deadline); month is 1-based.
 */
public class ValidityPop extends BasePopupWindow {

    public interface OnClickListener {
        void confirm(int year, int month, int day);
    }

    private final TextView tvTitle;

    public ValidityPop(Context context, OnClickListener listener) {
        super(context);
        setContentView(R.layout.pop_validity);
        tvTitle = findViewById(R.id.tv_title);
        DatePicker picker = findViewById(R.id.date_picker);
        // Sets the earliest selectable moment one second before now, so today stays selectable and
        // earlier days do not.
        picker.setMinDate(System.currentTimeMillis() - 1000);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // DatePicker months are 0-based, hence the +1: picking March reports 3.
            listener.confirm(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
            dismiss();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
