/*
 * A ScrollView subclass adding no behaviour of its own; each constructor only passes its arguments
 * to ScrollView's.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 运动编辑页的纵向滚动容器
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    /**
     * XML layout inflation calls this two-argument constructor, so removing it breaks use from
     * layouts.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
