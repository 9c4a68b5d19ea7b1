// Stand-in for me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator (Fragmentation library,
// not served): a started fragment slides in from the right, the one shown again by a pop from the
// left.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    private static final long DURATION = 300;

    public DefaultHorizontalAnimator() {
        super();
    }

    @Override
    public Animation createEnterAnimation(Context context) {
        return slide(1f);
    }

    @Override
    public Animation createPopEnterAnimation(Context context) {
        return slide(-1f);
    }

    private static Animation slide(float fromX) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        a.setDuration(DURATION);
        return a;
    }
}
