package com.ixvera.treasurydepartment.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.treasurydepartment.pop.RoutePop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Util {

    private static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY;

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean noEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /** Divider between the rows of a vertical list; size is in dp. */
    public static void addVertical(Context context, RecyclerView recyclerView, int colorRes, float size) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(ContextCompat.getColor(context, colorRes));
        line.setSize(1, Math.max(1, dp2px(context, size)));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(line);
        recyclerView.addItemDecoration(decoration);
    }

    /** Gaps of the given colour to the right of and below each grid cell; sizes are in dp. */
    public static void addGrid(Context context, RecyclerView recyclerView, int colorRes, int horizontal, int vertical) {
        int right = dp2px(context, horizontal);
        int bottom = dp2px(context, vertical);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, right, bottom);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + right, child.getBottom() + bottom, paint);
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + bottom, paint);
                }
            }
        });
    }

    /** Salary in yuan shown as thousands, e.g. 4500 and 8000 give "4-8K"; missing or below 1000 gives 面议. */
    public static void setMinMaxWage(TextView textView, String min, String max) {
        int minK = toThousands(min);
        int maxK = toThousands(max);
        if (minK <= 0 || maxK <= 0) {
            textView.setText("面议");
        } else {
            textView.setText(minK + "-" + maxK + "K");
        }
    }

    private static int toThousands(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return (int) (Double.parseDouble(value.trim()) / 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the click is allowed, i.e. not within MIN_CLICK_DELAY of the last allowed one. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** The delete button shows only for an existing entry (non-empty id). */
    public static void initCancel(TextView tvDelete, Context context, String id) {
        tvDelete.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
    }

    /** Offers the installed map apps for a route to the point. */
    public static void showThirdPop(Context context, double lat, double lng, String address) {
        new RoutePop(context, lat, lng, address).setPopupGravity(Gravity.BOTTOM).showPopupWindow();
    }

    /** The app's province / city / district table (assets/area.json), the one the server uses too. */
    public static String getJson(Context context) {
        try (InputStream in = context.getAssets().open("area.json")) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
