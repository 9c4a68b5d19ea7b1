/*
 * A CardView subclass whose three constructors all chain to the three-argument form, so inflation
 * from XML and creation in code share one path.
 */
package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class SquareCardViewLayout1 extends CardView {

    public SquareCardViewLayout1(@NonNull Context context) {
        this(context,null);
    }

    public SquareCardViewLayout1(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareCardViewLayout1(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measurement passes straight to CardView, so the card takes whatever size its specs and
     * content give.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
