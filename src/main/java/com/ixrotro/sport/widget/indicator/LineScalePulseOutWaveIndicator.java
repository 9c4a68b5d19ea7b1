/*
 * Animates four lines of the inherited wave indicator by looping each one's vertical scale,
 * staggered so they move out of phase.
 */
package com.ixrotro.sport.widget.indicator;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class LineScalePulseOutWaveIndicator extends LineScaleWaveIndicator {

    public LineScalePulseOutWaveIndicator(int[] colors) {
        super(colors);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        long[] durations = { 500, 100, 200, 300};

        for (int i = 0; i < 4; i++) {
            final int index = i;

            // Each cycle shrinks the line from full height to 0.3 and back over 900 ms, and a
            // repeat count of -1 repeats it without end.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(900);
            scaleAnim.setRepeatCount(-1);
            // The start delay comes from the inherited waveFloats entry for this line, which
            // staggers the four animators.
            scaleAnim.setStartDelay(waveFloats[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The value is written into the inherited scaleYFloats slot for this line, and
                    // postInvalidate() asks for a redraw so the drawing code reads it.
                    scaleYFloats[index] = (Float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }

}
