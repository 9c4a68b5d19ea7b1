// Stand-in for me.yokeyword.fragmentation.anim.DefaultVerticalAnimator (Fragmentation library,
// not served): a started fragment slides up from the bottom; the one shown again by a pop appears
// in place.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class DefaultVerticalAnimator extends FragmentAnimator {
    private static final long DURATION = 300;

    public DefaultVerticalAnimator() {
        super();
    }

    @Override
    public Animation createEnterAnimation(Context context) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        a.setDuration(DURATION);
        return a;
    }
}
