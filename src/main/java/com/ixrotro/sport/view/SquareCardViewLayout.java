/*
 * Keeps a rounded card square. When the height is not an exact size, it is replaced by the width
 * spec's size before CardView measures, so the card and its children lay out in a square.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/**
 * 正方形圆角卡片: 高度未指定为固定值时, 高度等于宽度
 */
public class SquareCardViewLayout extends CardView {

    public SquareCardViewLayout(@NonNull Context context) {
        this(context, null);
    }

    public SquareCardViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareCardViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a height that is not EXACTLY is replaced. For example, an EXACTLY 300 px width with
        // a wrap_content height gives an EXACTLY 300 px height. With an AT_MOST width, the spec's
        // upper bound is used rather than the measured width.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
