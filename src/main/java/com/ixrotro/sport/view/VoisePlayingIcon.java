/*
 * Animates a row of vertical bars rising and falling while playing. start posts a frame runnable
 * that repeats itself; stop removes it and redraws the bars at one fixed low height. Attaching and
 * detaching pause the loop and resume it while the playing flag is still set.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 正在播放的音柱图标: start 后几根竖条上下跳动, stop 后停在较低的高度
 */
public class VoisePlayingIcon extends View {

    private static final int BAR_COUNT = 4;
    private static final long FRAME_DELAY = 60;
    private static final float STOPPED_RATIO = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    private int frame;

    /**
     * Each run advances the frame, redraws and posts itself again 60 ms later, about 16 frames per
     * second. Once playing turns false, the next run ends the loop.
     */
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            frame++;
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFF4A4A);
    }

    public void start() {
        // Guards against posting a second runnable, which would double the animation speed.
        if (playing) {
            return;
        }
        playing = true;
        post(frameRunnable);
    }

    public void stop() {
        playing = false;
        removeCallbacks(frameRunnable);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop while the view is off screen. The playing flag is left set, so
        // onAttachedToWindow can restart the loop.
        removeCallbacks(frameRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            // Removes any pending run before posting, so only one loop runs after re-attaching.
            removeCallbacks(frameRunnable);
            post(frameRunnable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The bars and the gaps between them all have one width: 4 bars and 3 gaps make 7 slots. A
        // 70 px width gives 10 px slots, with bars starting at 0, 20, 40 and 60.
        float slot = width / (float) (BAR_COUNT * 2 - 1);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < BAR_COUNT; i++) {
            // The height ratio while playing is between 0.2 and 1.0. Each bar's sine is offset by
            // 1.3 radians, so neighbouring bars move out of step.
            float ratio = playing
                    ? 0.2f + 0.8f * (float) Math.abs(Math.sin(frame * 0.35 + i * 1.3))
                    : STOPPED_RATIO;
            float left = getPaddingLeft() + i * 2 * slot;
            canvas.drawRect(left, bottom - height * ratio, left + slot, bottom, paint);
        }
    }
}
