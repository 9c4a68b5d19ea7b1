package com.torvofen.vs_sdk.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in from below or out downwards over 400 ms, the way VsTabBar shows its bars.
 */
public class ViewTranslatUtils {

    private static final int DURATION = 400;

    /**
     * Showing makes the view visible at once and slides it up. Hiding slides it down and sets GONE
     * when the slide is over, since the animation does not move the view itself.
     */
    public static void showView(final View view, boolean show) {
        final TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, show ? 1 : 0, Animation.RELATIVE_TO_SELF, show ? 0 : 1
        );
        ta.setDuration(DURATION);
        if (show) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(ta);
        } else {
            view.startAnimation(ta);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation current = view.getAnimation();
                    if (current == null || current == ta) {
                        view.setVisibility(View.GONE);
                    }
                }
            }, DURATION);
        }
    }
}
