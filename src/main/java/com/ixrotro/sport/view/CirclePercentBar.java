/*
 * Draws a ring progress indicator: a full background circle, an arc from the top whose sweep is
 * current/max of 360 degrees, and the rounded current value centred in the ring. setPercentData
 * clamps its inputs, stores the target in data and runs a ValueAnimator from the value on screen
 * to that target. Each animation frame writes current and invalidates, and onDraw reads only
 * current and max. Detaching cancels any running animation and snaps current to the target, so the
 * next draw shows the final value.
 */
package com.ixrotro.sport.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度条: 灰色底环上画出 data / max 的弧, 中间显示当前值; setPercentData 以动画过渡到新值
 */
public class CirclePercentBar extends View {

    private static final long ANIM_DURATION = 500;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Stroke width shared by the ring and the arc, 8dp converted to pixels once. onDraw also
     * subtracts it from the size so that the stroke stays inside the view.
     */
    private final float ringWidth;

    private int max = 100;
    /**
     * Value being displayed, in the same units as data. It moves toward data during an animation
     * and is the only value onDraw renders.
     */
    private float current;
    private int data;
    private ValueAnimator animator;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(0xFFE5E5E5);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(ringWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFFFF4A4A);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics()));
    }

    /**
     * @param data        当前值
     * @param max         最大值, 不大于 0 时按 1 计
     * @param interpolator 过渡动画的插值器
     */
    public void setPercentData(int data, int max, TimeInterpolator interpolator) {
        this.max = max > 0 ? max : 1;
        // Clamped to 0..max so the sweep never exceeds 360 degrees; for example, data 150 with max
        // 100 becomes 100, and data -5 becomes 0.
        this.data = Math.max(0, Math.min(data, this.max));
        // The previous animator is cancelled and the new one starts from current, so a call made
        // mid-animation continues from the value on screen instead of jumping.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(current, this.data);
        animator.setDuration(ANIM_DURATION);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                current = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            // Snapping to the target keeps a reattached view from showing an intermediate value.
            current = data;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when the content box is no larger than the stroke, because the radius
        // would then be zero or negative.
        if (size <= ringWidth) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The radius is measured to the stroke centre, and removing ringWidth keeps the stroke
        // inside the box. For example, size 200 with ringWidth 24 gives radius 88, so the stroke
        // spans 76..100 from the centre.
        float radius = (size - ringWidth) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        // A start angle of -90 is the top of the circle. For example, current 25 with max 100
        // sweeps 90 degrees clockwise.
        canvas.drawArc(arcRect, -90, 360f * current / max, false, arcPaint);
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(Math.round(current)), cx, baseline, textPaint);
    }
}
