/*
 * Slides a bar view out of and back into view in response to ScrollEventMsg events delivered on
 * the main thread. Subclasses supply the view and say whether it sits at the top. Two int fields
 * act as a small state machine, shared by both animation methods. The visibility field uses 2 for
 * hidden and 3 for shown, and the animation field uses 1 for running and 2 for finished. Both
 * start at 0, so the first event in either direction runs. onDestroy ends any running animator and
 * drops the references.
 */
package com.ixrotro.sport.module.main.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ixrotro.sport.message.ScrollEventMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FullScreenFragment extends BasicTabFragment {
    private ObjectAnimator mShowAnimator;
    private ObjectAnimator mHideAnimator;
    private int bottomBar_animation_state, bottomBar_visible_state;

    public void startHideAnimation(View v) {
        // Skips the request while any slide is running or when the bar is already hidden, so
        // repeated scroll events don't restart the animation.
        if (v == null || bottomBar_animation_state == 1 || bottomBar_visible_state == 2) return;
        bottomBar_visible_state = 2;
        bottomBar_animation_state = 1;
        // A top bar moves up by its measured height, for example -120 for a 120 px view. A bottom
        // bar moves down by +120. A view that has not been measured yet has height 0 and does not
        // move.
        mHideAnimator = ObjectAnimator.ofFloat(v, "translationY", isTop() ? -v.getMeasuredHeight() : v.getMeasuredHeight());
        mHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bottomBar_visible_state = 2;
                bottomBar_animation_state = 2;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mHideAnimator.start();
    }

    public void startShowAnimation(View v) {
        if (v == null || bottomBar_animation_state == 1 || bottomBar_visible_state == 3) return;
        bottomBar_visible_state = 3;
        bottomBar_animation_state = 1;
        // Both branches target translation 0, which returns the bar to its laid-out position
        // wherever it sits.
        mShowAnimator = ObjectAnimator.ofFloat(v, "translationY", isTop() ? 0 : 0);
        mShowAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation field leaves 1 only here or in the hide listener, so further
                // slides are blocked until the current one ends.
                bottomBar_visible_state = 3;
                bottomBar_animation_state = 2;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mShowAnimator.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollEvent(ScrollEventMsg msg) {
        // isHide true slides the bar away, and false brings it back.
        if (msg.isHide()) {
            startHideAnimation(getFullScreenView());
        } else {
            startShowAnimation(getFullScreenView());
        }
    }

    protected abstract boolean isTop();

    protected abstract View getFullScreenView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHideAnimator != null) {
            if (mHideAnimator.isRunning()) {
                // Ending a running animator jumps it to its final value and fires onAnimationEnd,
                // which updates the state fields before the reference is cleared.
                mHideAnimator.end();
            }
            mHideAnimator = null;
        }

        if (mShowAnimator != null) {
            if (mShowAnimator.isRunning()) {
                mShowAnimator.end();
            }
            mShowAnimator = null;
        }
    }
}
