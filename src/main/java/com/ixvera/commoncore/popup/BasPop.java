/*
 * Base for popup windows that a subclass configures through hooks: the layout ID, the width choice
 * and initViewsAndEvents. The constructor sets a wrap-content height, focus, dismissal on outside
 * touch and a transparent background. Because the hooks run inside the superclass constructor, a
 * subclass's own field initializers have not run yet when they are called. setOnClicks stores the
 * listener and returns the subclass type so calls can be chained.
 */
package com.ixvera.commoncore.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the drop-down pops. The constructor inflates the layout, sizes the window and calls
 * initViewsAndEvents, so a subclass can be used right after construction.
 */
public abstract class BasPop<T extends BasPop<T, R>, R> extends PopupWindow {

    protected Activity mContext;
    protected PopOnClick.OnClicks<R> onClicks;

    public BasPop(Activity activity) {
        super(activity);
        mContext = activity;
        setContentView(LayoutInflater.from(activity).inflate(getContentViewLayoutID(), null));
        setWidth(isContentWidthViewMatch() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // On older Android versions a PopupWindow only closes on outside touches when it has a
        // background, so a transparent one is set.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViewsAndEvents();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected boolean isContentWidthViewMatch() {
        return false;
    }

    /**
     * The unchecked cast holds only when each subclass passes itself as T, for example class Foo
     * extends BasPop<Foo, X>.
     */
    @SuppressWarnings("unchecked")
    public T setOnClicks(PopOnClick.OnClicks<R> onClicks) {
        this.onClicks = onClicks;
        return (T) this;
    }
}
