/*
 * Image view that grows to 108% when it gains focus and returns to 100% when it loses it, each
 * change animated over 200 ms through ViewCompat's property animator.
 */
package com.ixrotro.sport.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 可获取焦点的ImageView
 *
 */
public class FocuseImageView extends AppCompatImageView {

    public FocuseImageView(Context context) {
        super(context);
    }
    public FocuseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public FocuseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (gainFocus) {
            scaleUp();
        } else {
            scaleDown();
        }
    }
    private void scaleUp() {
        // Scaling works about the pivot, which defaults to the view centre, and does not trigger
        // layout, so the enlarged view overlaps its neighbours rather than moving them.
        ViewCompat.animate(this).setDuration(200).scaleX(1.08f).scaleY(1.08f).start();
    }
    private void scaleDown() {
        ViewCompat.animate(this).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
    }
}
