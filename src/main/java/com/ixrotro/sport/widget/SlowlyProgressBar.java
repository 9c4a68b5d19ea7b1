/*
 * Wraps a ProgressBar whose max is fixed at 100. Each reported value is animated over 300 ms from
 * the bar's current progress. A lower value, or a call while the bar is hidden, first resets the
 * bar to 0 and makes it visible. Reaching 100 fades the bar out and then sets it GONE, unless a
 * newer call cancels the animation first.
 */
package com.ixrotro.sport.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * 网页加载进度条: 进度平滑地增长到网页报告的值, 到 100 后淡出隐藏; 新的加载开始时重新显示
 */
public class SlowlyProgressBar {

    private static final long ANIM_DURATION = 300;

    private final ProgressBar progressBar;
    private ObjectAnimator progressAnimator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setMax(100);
    }

    /**
     * 由 WebChromeClient.onProgressChanged 调用
     */
    public void onProgressChange(int newProgress) {
        // Only one progress animation runs at a time. A new value replaces the old animation from
        // where it currently stands.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // A value below the current one means a new load has started. A bar that is not visible
        // has already faded out. Either way it starts again from 0, fully opaque.
        if (newProgress < progressBar.getProgress() || progressBar.getVisibility() != View.VISIBLE) {
            // Cancels a fade that is still running, so its end action cannot hide the bar that was
            // just shown again.
            progressBar.animate().cancel();
            progressBar.setProgress(0);
            progressBar.setAlpha(1f);
            progressBar.setVisibility(View.VISIBLE);
        }
        // Animates the "progress" property through the bar's progress setter, starting from the
        // present value.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), newProgress);
        progressAnimator.setDuration(ANIM_DURATION);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        if (newProgress >= 100) {
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                // A cancelled animator still calls onAnimationEnd. This flag keeps a superseded
                // 100% animation from starting the fade.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        progressBar.animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                            }
                        }).start();
                    }
                }
            });
        }
        progressAnimator.start();
    }
}
