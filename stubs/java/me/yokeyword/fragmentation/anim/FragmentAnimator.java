// Stand-in for me.yokeyword.fragmentation.anim.FragmentAnimator (Fragmentation library, not
// served): the animations of a fragment that is started (enter) or shown again by a pop (popEnter).
// The exit animations are taken but not played, so that a popped or hidden fragment leaves at once.
package me.yokeyword.fragmentation.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class FragmentAnimator {
    protected int enter;
    protected int popEnter;

    /** No animation. */
    public FragmentAnimator() {
    }

    /** Anim resources; 0 means none. exit and popExit are not played (see the top of the file). */
    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.popEnter = popEnter;
    }

    public Animation createEnterAnimation(Context context) {
        return enter == 0 ? null : AnimationUtils.loadAnimation(context, enter);
    }

    public Animation createPopEnterAnimation(Context context) {
        return popEnter == 0 ? null : AnimationUtils.loadAnimation(context, popEnter);
    }
}
