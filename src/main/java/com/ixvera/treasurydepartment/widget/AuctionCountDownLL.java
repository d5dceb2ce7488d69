/*
 * Shows the remaining payment time as mm:ss in a TextView it adds to itself and counts it down
 * once a second on a main-thread Handler. setCountDownNum starts or restarts the count; at zero it
 * posts GeneralMessageEvent 1027 on the default EventBus, and detaching from the window stops the
 * count.
 */
package com.ixvera.treasurydepartment.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.treasurydepartment.base.GeneralMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * Time left to pay an order, counted down each second; at zero it posts event 1027 (order timed out).
 */
public class AuctionCountDownLL extends LinearLayout {

    private final TextView tvTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;
    /**
     * Each run subtracts one second and redraws before deciding to reschedule; from 1 it shows
     * 00:00, posts the event once and stops.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds--;
            show();
            if (seconds > 0) {
                handler.postDelayed(this, 1000);
            } else {
                EventBus.getDefault().post(new GeneralMessageEvent<>(1027));
            }
        }
    };

    public AuctionCountDownLL(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvTime = new TextView(context);
        addView(tvTime);
    }

    public void setCountDownNum(long seconds) {
        this.seconds = seconds;
        show();
        // Removing any pending tick first stops repeated calls from running two countdowns at
        // once; a start of 0 still waits one tick before posting the event.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void show() {
        // Minutes can pass 59: 3725 seconds show as 62:05.
        tvTime.setText(String.format(Locale.CHINA, "支付剩余时间 %02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
