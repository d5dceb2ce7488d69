package com.ixvera.treasurydepartment.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the multi-image picker; the result comes back to the activity with PictureConfig.CHOOSE_REQUEST.
 */
public class PhotoSelectUtils {

    public static void selectPhoto(Activity activity, List<LocalMedia> selected, int maxCount) {
        PictureSelector.openGallery(activity, maxCount, PictureConfig.CHOOSE_REQUEST);
    }
}
