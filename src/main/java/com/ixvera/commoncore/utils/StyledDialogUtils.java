/*
 * Singleton that holds at most one loading dialog, built in code from a spinner and the text
 * "加载中...". loading always dismisses the previous dialog before creating a new one. dismissLoading
 * clears the reference whether or not the dialog was still showing.
 */
package com.ixvera.commoncore.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StyledDialogUtils {

    private static final StyledDialogUtils INSTANCE = new StyledDialogUtils();
    /**
     * Holds the Context of the last loading caller until dismissLoading clears it.
     */
    private AlertDialog loadingDialog;

    private StyledDialogUtils() {
    }

    public static StyledDialogUtils getInstance() {
        return INSTANCE;
    }

    public void loading(Context context) {
        dismissLoading();
        // 16dp converted to pixels, used as the outer padding and the gap before the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        // setCancelable(false) means back and outside taps do not close it; only dismissLoading
        // does.
        loadingDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(false)
                .create();
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
        // The reference is dropped even if dismiss failed, so the dialog and its Context are not
        // held any longer.
        loadingDialog = null;
    }
}
