package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SDK's name for the app's tab strip with hot-tab dots (TopNavigationView's tabs); it adds
 * nothing to it.
 */
public class DotPagerSlidingTabStrip extends com.ixrotro.sport.view.DotPagerSlidingTabStrip {

    public DotPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
