/*
 * Loads an image from a URL into an ImageView with one shared OkHttp client. The download and
 * decoding run on OkHttp's background thread, and only setting the bitmap is posted to the main
 * thread. Nothing is cached. A bad URL, a network error, a non-2xx response or undecodable bytes
 * all leave the view showing its placeholder or previous image.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ImageUtils {

    /**
     * One client is shared by every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void getPic(String url, ImageView view, Context context) {
        // A placeholder of 0 keeps whatever image the view already shows.
        getPic(url, view, context, 0);
    }

    /** Shows placeholderRes (0 = none), then loads url off the main thread and sets the bitmap on it. */
    public static void getPic(String url, ImageView view, Context context, int placeholderRes) {
        if (view == null) {
            return;
        }
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for text that is not an http or
            // https URL; that case is treated as having no image.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which releases the connection.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(body.byteStream());
                    if (bitmap != null) {
                        // onResponse runs off the main thread and views may only be touched on it,
                        // so setting the bitmap is posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                    }
                }
            }
        });
    }
}
