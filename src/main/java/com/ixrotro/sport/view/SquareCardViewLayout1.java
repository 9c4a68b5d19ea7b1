/*
 * Extends the superclass of the same simple name from another package and passes each of its three
 * constructors straight through. All measuring and drawing is inherited unchanged. Layouts can
 * refer to the type by a name in the app's own package.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 应用布局中使用的圆角卡片, 即 {@link com.torvofen.vs_sdk.view.SquareCardViewLayout1}
 */
public class SquareCardViewLayout1 extends com.torvofen.vs_sdk.view.SquareCardViewLayout1 {

    public SquareCardViewLayout1(@NonNull Context context) {
        super(context);
    }

    public SquareCardViewLayout1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCardViewLayout1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
