/*
 * A small-style star bar that the user cannot change.
 */
package com.ixvera.treasurydepartment.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A read-only star rating (item_related_company).
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context, AttributeSet attrs) {
        // Uses the framework's small rating bar style; setIsIndicator(true) makes it ignore
        // touches.
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
