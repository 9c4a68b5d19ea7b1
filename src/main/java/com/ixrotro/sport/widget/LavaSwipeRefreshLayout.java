/*
 * SwipeRefreshLayout whose pull-to-refresh check can be pointed at a chosen view through
 * setScrollUpChild. canChildScrollUp then asks that view whether it can scroll toward its top
 * (direction -1); with no view set, it falls back to the default check.
 */
package com.ixrotro.sport.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可以下拉加载的布局 (继承了手势、嵌套滑动)
 */
public class LavaSwipeRefreshLayout extends SwipeRefreshLayout {
    private View mScrollUpChild;

    public LavaSwipeRefreshLayout(Context context) {
        super(context);
    }

    public LavaSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true blocks the refresh gesture, so a refresh starts only once the chosen view is
     * at its top.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mScrollUpChild != null) {
            return ViewCompat.canScrollVertically(mScrollUpChild, -1);
        }
        return super.canChildScrollUp();
    }

    public void setScrollUpChild(View view) {
        mScrollUpChild = view;
    }
}
