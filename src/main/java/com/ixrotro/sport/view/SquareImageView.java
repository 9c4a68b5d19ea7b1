/*
 * Image view that lays itself out as a square; the three constructors chain down to the
 * three-argument form, and measuring feeds the width constraint into both dimensions so the height
 * follows the width.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形imageview<br/>
 * 指定宽度后，高度使用相同尺寸
 */

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(@NonNull Context context) {
        this(context, null);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec too makes the parent measure both sides
        // against the same constraint: an exact 200px width spec yields a 200px height, whatever
        // height spec the layout supplied.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}
