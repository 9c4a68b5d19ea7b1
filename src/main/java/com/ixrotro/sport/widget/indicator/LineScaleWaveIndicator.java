/*
 * Draws four vertical rounded bars as an animatable Drawable. start creates one repeating
 * ValueAnimator per bar, each with its own start delay. Each animator writes its bar's scale and
 * asks for a redraw. draw reads the shared scales, centres each bar vertically and colours it from
 * the colour array. stop cancels the animators and marks the drawable as not running.
 */
package com.ixrotro.sport.widget.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 波浪音柱加载动画: 四根竖条依次按 waveFloats 的延时缩放, 第 i 根用 colors[i % colors.length]
 */
public class LineScaleWaveIndicator extends Drawable implements Animatable {

    /**
     * Vertical scale of each bar. It is written by the animators and read by draw, and its length
     * sets how many bars there are.
     */
    protected final float[] scaleYFloats = {1f, 1f, 1f, 1f};
    /**
     * Start delay in ms for each bar. The 150 ms steps make the bars move one after another, like
     * a wave.
     */
    protected final long[] waveFloats = {0, 150, 300, 450};

    private final int[] colors;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Null while stopped. isRunning depends only on this field.
     */
    private List<Animator> animators;

    public LineScaleWaveIndicator(int[] colors) {
        this.colors = colors;
    }

    public List<Animator> createAnimation() {
        List<Animator> list = new ArrayList<>();
        for (int i = 0; i < scaleYFloats.length; i++) {
            final int index = i;
            // Each bar shrinks from full height to 40% and back within 1000 ms, repeating without
            // end. Animators are started here, and the caller keeps the returned list so it can
            // cancel them.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(waveFloats[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (Float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.start();
            list.add(scaleAnim);
        }
        return list;
    }

    /**
     * A hook through which every animation update reaches invalidateSelf.
     */
    protected void postInvalidate() {
        invalidateSelf();
    }

    @Override
    public void start() {
        // Guards against creating a second set of animators on top of the running one.
        if (isRunning()) {
            return;
        }
        animators = createAnimation();
    }

    @Override
    public void stop() {
        if (animators == null) {
            return;
        }
        for (Animator animator : animators) {
            animator.cancel();
        }
        // Clearing the list marks the drawable as stopped. The bars keep whatever scale they last
        // had.
        animators = null;
    }

    @Override
    public boolean isRunning() {
        return animators != null;
    }

    @Override
    public void draw(Canvas canvas) {
        float width = getBounds().width();
        float height = getBounds().height();
        int count = scaleYFloats.length;
        // Like the slots of a bar icon: 4 bars and 3 gaps make 7 equal slots. Bounds 70 px wide
        // give 10 px bars at offsets 0, 20, 40 and 60.
        float slot = width / (count * 2 - 1);
        for (int i = 0; i < count; i++) {
            // With no colours every bar is white. Otherwise the colours repeat, so two colours
            // give the pattern A, B, A, B.
            paint.setColor(colors == null || colors.length == 0 ? 0xFFFFFFFF : colors[i % colors.length]);
            float left = getBounds().left + i * 2 * slot;
            float barHeight = height * scaleYFloats[i];
            // Centres each bar vertically: at scale 0.4 in a 100 px high box the bar is 40 px tall
            // with its top at 30 px.
            float top = getBounds().top + (height - barHeight) / 2f;
            rect.set(left, top, left + slot, top + barHeight);
            // A corner radius of half the bar width makes both ends fully round.
            canvas.drawRoundRect(rect, slot / 2f, slot / 2f, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
