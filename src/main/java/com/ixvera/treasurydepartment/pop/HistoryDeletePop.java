/*
 * Wraps a standard AlertDialog. dialog() builds and shows it, always with a 确定 button and with 取消
 * only in mode "2". Each button calls the listener from setOnAlertListener when one is set.
 */
package com.ixvera.treasurydepartment.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message dialog: mode "1" is a notice with one button, mode "2" asks with 取消 / 确定.
 */
public class HistoryDeletePop {

    public interface AlertListener {
        void cancel();

        void ok();
    }

    private final Activity activity;
    private final String message;
    private final String mode;
    /**
     * Read when a button is pressed, so it may be set before or after dialog().
     */
    private AlertListener listener;
    private AlertDialog dialog;

    public HistoryDeletePop(Activity activity, String message, String mode) {
        this.activity = activity;
        this.message = message;
        this.mode = mode;
    }

    public void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener != null) listener.ok();
                });
        // Any mode other than "2", including "1" or null, gets only the positive button.
        if ("2".equals(mode)) {
            builder.setNegativeButton("取消", (d, w) -> {
                if (listener != null) listener.cancel();
            });
        }
        dialog = builder.show();
    }

    /**
     * Call only after dialog(), which is where the dialog field is assigned.
     */
    public void setButtonText(String cancelText, String okText) {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(cancelText);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(okText);
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }
}
