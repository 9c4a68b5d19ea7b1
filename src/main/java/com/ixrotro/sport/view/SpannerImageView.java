/*
 * Image view with three states set by the caller. spannerStarted clears the selected state and
 * starts an endless linear rotation about the view centre, one turn per ROTATE_DURATION ms.
 * spannerStoped clears the animation and the selected state. spannerCompleted clears the animation
 * and sets the selected state. Each call overrides the previous one, so the calls can come in any
 * order.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 配网步骤图标: 进行中时旋转; 停止时静止; 完成时静止并置为选中状态 (由图片的 selector 显示完成图标)
 */
public class SpannerImageView extends AppCompatImageView {

    private static final long ROTATE_DURATION = 1000;

    public SpannerImageView(Context context) {
        super(context);
    }

    public SpannerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void spannerStarted() {
        setSelected(false);
        // A fresh animation is built on every start, and startAnimation replaces any animation
        // already running.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(ROTATE_DURATION);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    public void spannerStoped() {
        clearAnimation();
        setSelected(false);
    }

    public void spannerCompleted() {
        clearAnimation();
        setSelected(true);
    }
}
