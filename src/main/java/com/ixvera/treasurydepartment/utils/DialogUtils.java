/*
 * Shows a two-item chooser whose tap is handled by MyOnSelectListener, which starts
 * PictureSelector's camera or gallery from the activity it holds; the result then reaches that
 * activity's onActivityResult.
 */
package com.ixvera.treasurydepartment.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.luck.picture.lib.PictureSelector;

/**
 * The camera / album choice for one image; the picked image comes back to the activity's
 * onActivityResult with the listener's request code.
 */
public class DialogUtils {

    public static void showDialogUpload(Context context, MyOnSelectListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, listener)
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * One listener per dialog; the request code it carries is what onActivityResult later sees.
     */
    public static class MyOnSelectListener implements DialogInterface.OnClickListener {
        private final Activity activity;
        private final int requestCode;

        public MyOnSelectListener(Context context, int requestCode) {
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            this.activity = (Activity) context;
            this.requestCode = requestCode;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Item 0 is 拍照; any other index opens the gallery, passing 1 where PhotoSelectUtils
            // passes its maximum count.
            if (which == 0) {
                PictureSelector.openCamera(activity, requestCode);
            } else {
                PictureSelector.openGallery(activity, 1, requestCode);
            }
        }
    }
}
