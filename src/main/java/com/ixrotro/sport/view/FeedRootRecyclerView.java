/*
 * Subclass that adds nothing of its own: each of its three constructors passes its arguments
 * straight to the matching superclass constructor, so all behaviour comes from the parent list
 * view.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 应用布局中使用的外层列表, 即 {@link com.torvofen.vs_sdk.view.FeedRootRecyclerView}
 */
public class FeedRootRecyclerView extends com.torvofen.vs_sdk.view.FeedRootRecyclerView {

    public FeedRootRecyclerView(Context context) {
        super(context);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
