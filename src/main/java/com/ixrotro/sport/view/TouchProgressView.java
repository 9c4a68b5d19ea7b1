/*
 * Draws a horizontal seek bar: a grey track, a filled part and a round thumb, all placed by
 * progress/max. Setters change colours, sizes, max and progress and then redraw; the radius setter
 * also re-lays out, because the measured height depends on it. Touches turn the finger's x into an
 * integer progress and tell the listener, but only when the value actually changes. Progress set
 * from code never reaches the listener.
 */
package com.ixrotro.sport.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可拖动的进度条: 一条横线和一个圆点, 按下或拖动圆点在 0..max 间取整数进度, 并回调
 * {@link OnProgressChangedListener}
 */
public class TouchProgressView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Track thickness in pixels, drawn centred on the vertical middle.
     */
    private int lineHeight;
    /**
     * Thumb radius in pixels. It also insets both ends of the track and sets the wanted height.
     */
    private int pointRadius;
    /**
     * Upper bound of progress. It is kept at zero or more, and zero pins the thumb to the start.
     */
    private int max = 100;
    /**
     * Current value, kept within 0..max by every setter and by touch handling.
     */
    private int progress;
    private OnProgressChangedListener onProgressChangedListener;

    public interface OnProgressChangedListener {
        void onProgressChanged(View progressView, int progress);
    }

    public TouchProgressView(Context context) {
        this(context, null);
    }

    public TouchProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp to pixels by truncating. At density 3 the track is 6 px thick and the thumb
        // radius is 30 px.
        float density = getResources().getDisplayMetrics().density;
        lineHeight = (int) (2 * density);
        pointRadius = (int) (10 * density);
        linePaint.setColor(0xFFDDDDDD);
        pointPaint.setColor(0xFFFF4A4A);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    public void setLineColor(@ColorRes int colorRes) {
        linePaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setPointColor(@ColorRes int colorRes) {
        pointPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        // The height is measured from the radius, so a new radius needs a new measure as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setmax(int max) {
        // A negative max becomes 0. Progress above the new max is lowered to it, and the listener
        // is not called.
        this.max = Math.max(max, 0);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..max. For example, with max 100, setProgress(150) stores 100
        // and setProgress(-5) stores 0. The listener is not called.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * The track is inset by the thumb radius at each end, so the thumb at 0 or at max still fits
     * inside the padding.
     */
    private float lineStart() {
        return getPaddingLeft() + pointRadius;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - pointRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always made exact. The wanted height is 2*radius plus vertical padding,
        // and resolveSize fits it to the parent's spec. With radius 30 and no padding: AT_MOST 100
        // gives 60, and EXACTLY 100 gives 100.
        int wanted = pointRadius * 2 + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(wanted, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = lineStart();
        float end = lineEnd();
        // The vertical centre of the content area, shared by the track and the thumb.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The thumb's x is interpolated along the track. With start 30, end 330, progress 25 and
        // max 100, x = 30 + 300*25/100 = 105. When max is 0 the division is skipped and the thumb
        // stays at the start.
        float x = max == 0 ? start : start + (end - start) * progress / max;
        canvas.drawRect(start, cy - lineHeight / 2f, end, cy + lineHeight / 2f, linePaint);
        // The part of the track up to the thumb is filled with the thumb's colour.
        canvas.drawRect(start, cy - lineHeight / 2f, x, cy + lineHeight / 2f, pointPaint);
        canvas.drawCircle(x, cy, pointRadius, pointPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, so the touch goes on to other handlers.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents, such as a scrolling list, from taking over the gesture while the
                // thumb is dragged. Without a break this case falls into ACTION_MOVE, so a plain
                // press also jumps the thumb to the finger.
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
                float start = lineStart();
                float end = lineEnd();
                // When the view is too narrow for the track, the touch is consumed but progress is
                // left as it is.
                if (end <= start) {
                    return true;
                }
                // The finger's x is clamped to the track and scaled to 0..1. With start 30, end
                // 330 and x 180, the ratio is 0.5, which becomes 50 with max 100. A finger past
                // either end gives 0 or max.
                float ratio = (Math.max(start, Math.min(event.getX(), end)) - start) / (end - start);
                int newProgress = Math.round(ratio * max);
                // Moves that stay on the same integer value neither redraw nor notify the
                // listener.
                if (newProgress != progress) {
                    progress = newProgress;
                    invalidate();
                    if (onProgressChangedListener != null) {
                        onProgressChangedListener.onProgressChanged(this, progress);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Gives interception back to the parents when the gesture ends or is cancelled.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
