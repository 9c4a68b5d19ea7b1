/*
 * ImageView that ties its height to its width by a ratio read from the percentage attribute. The
 * ratio is read once in the constructor and used on every measure pass, and the width spec is
 * passed on unchanged.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixrotro.sport.R;

public class PercentageImageLayout extends ImageView {

    private float percentage;

    public PercentageImageLayout(@NonNull Context context) {
        this(context, null);
    }

    public PercentageImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentageImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentageImageLayout);
        // Falls back to -1 when the attribute is missing from the layout.
        percentage = typedArray.getFloat(R.styleable.PercentageImageLayout_percentage, -1f);
        typedArray.recycle();
    }

    // Height is derived from the measured width divided by the ratio
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width size of 320 and a percentage of 2 give an exact height of 160. The cast
        // truncates fractions, so 100 / 3 gives 33.
        int height = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / percentage), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }
}
