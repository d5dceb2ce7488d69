package com.ixvera.treasurydepartment.utils;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public class PhotoUtils {

    /** The local file to upload: the compressed copy when there is one. */
    public static String getSinglePhotoUri(Context context, LocalMedia media) {
        return media.isCompressed() ? media.getCompressPath() : media.getPath();
    }
}
