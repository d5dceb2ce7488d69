package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.ixvera.treasurydepartment.R;

import java.util.Calendar;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet with up to three wheels and 取消/确定; subclasses fill the wheels and report in confirm().
 */
public abstract class WheelPop extends BasePopupWindow {

    protected final NumberPicker[] wheels;

    protected WheelPop(Context context, int count) {
        super(context);
        setContentView(R.layout.pop_wheel);
        wheels = new NumberPicker[]{findViewById(R.id.np_first), findViewById(R.id.np_second), findViewById(R.id.np_third)};
        for (int i = count; i < wheels.length; i++) {
            wheels[i].setVisibility(View.GONE);
        }
        findViewById(R.id.tv_pop_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_pop_confirm).setOnClickListener(v -> {
            if (confirm()) dismiss();
        });
    }

    /** Reports the chosen values; false keeps the sheet open. */
    protected abstract boolean confirm();

    protected static void setLabels(NumberPicker wheel, List<String> labels) {
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.size() - 1);
        wheel.setDisplayedValues(labels.toArray(new String[0]));
        wheel.setWrapSelectorWheel(false);
    }

    /** Year wheel from 1950 to this year, then month 1-12, starting at this year. */
    protected void setYearMonth() {
        wheels[0].setMinValue(1950);
        wheels[0].setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        wheels[0].setValue(wheels[0].getMaxValue());
        wheels[1].setMinValue(1);
        wheels[1].setMaxValue(12);
    }
}
