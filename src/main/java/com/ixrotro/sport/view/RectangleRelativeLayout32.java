/*
 * RelativeLayout whose height is forced to 1.3 times its width on every measure pass.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RectangleRelativeLayout32 extends RelativeLayout {
    public RectangleRelativeLayout32(@NonNull Context context) {
        this(context, null);
    }

    public RectangleRelativeLayout32(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectangleRelativeLayout32(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec copies the width's mode and ignores the given height spec. The product
        // is truncated: a width of 300 gives 390, and a width of 101 gives 131.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * 1.3f), MeasureSpec.getMode(widthMeasureSpec)));
    }
}
