// Stand-in for PictureSelector: picks through the system's image picker or camera; each chosen image is
// re-encoded as a JPEG in the app's cache (its "compressed" copy), so that it can be uploaded as a file.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /**
     * maxCount only toggles multiple selection; the system picker sets no limit, unlike
     * PictureSelector's own picker, which stops at the maximum.
     */
    public static void openGallery(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCamera(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) return list;
        Context context = Utils.getApp();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                add(list, context, data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            add(list, context, data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail under "data"; that
            // thumbnail is what gets saved.
            save(list, context, "camera", (Bitmap) data.getExtras().get("data"));
        }
        return list;
    }

    private static void add(List<LocalMedia> list, Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) save(list, context, uri.toString(), bitmap);
        } catch (IOException | SecurityException ignored) {
        }
    }

    private static void save(List<LocalMedia> list, Context context, String path, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "picture_" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.compressPath = file.getAbsolutePath();
        media.compressed = true;
        list.add(media);
    }
}
