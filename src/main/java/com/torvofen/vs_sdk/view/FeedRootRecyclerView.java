/*
 * A MyRecycleView that its children cannot stop from intercepting touches. The override is empty
 * and never calls RecyclerView's version, so such requests do not reach this view's own ancestors
 * either.
 */
package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class FeedRootRecyclerView extends MyRecycleView {

    public FeedRootRecyclerView(Context context) {
        this(context,null);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Children cannot stop this view from intercepting touch events.
    }

}
