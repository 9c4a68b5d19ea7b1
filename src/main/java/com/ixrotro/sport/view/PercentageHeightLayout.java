/*
 * FrameLayout that ties its width to its height by a ratio read from the percentage attribute. The
 * ratio is read once in the constructor and applied on every measure pass, and the incoming height
 * spec is passed through unchanged.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ixrotro.sport.R;

public class PercentageHeightLayout extends FrameLayout {

    private float percentage;

    public PercentageHeightLayout(@NonNull Context context) {
        this(context, null);
    }

    public PercentageHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentageHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentageHeightLayout);
        // Falls back to -1 when the attribute is missing from the layout.
        percentage = typedArray.getFloat(R.styleable.PercentageHeightLayout_percentage, -1f);
        typedArray.recycle();
    }

    // Width is derived from the measured height divided by the ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a height size of 300 and a percentage of 1.5 give an exact width of 200. The
        // cast truncates a fractional result, so 100 / 3 gives 33.
        int width = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(heightMeasureSpec) / percentage), MeasureSpec.EXACTLY);
        super.onMeasure(width, heightMeasureSpec);
    }
}
