package com.ixvera.commoncore.popup;

import android.view.View;

/** Callbacks from the filter pops; listeners override only the methods they need. */
public class PopOnClick {

    public interface OnClicks<T> {

        default void onClick(View view, T t, String type) {
        }

        default void onClick(View view, T t, String s1, String s2, String s3, String s4, String s5, String s6) {
        }

        default void onLongClick(View view, T t) {
            onClick(view, t, "");
        }

        default void onCanClick() {
        }
    }
}
