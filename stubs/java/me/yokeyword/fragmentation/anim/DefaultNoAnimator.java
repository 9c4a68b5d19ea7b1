// Stand-in for me.yokeyword.fragmentation.anim.DefaultNoAnimator (Fragmentation library, not
// served): fragments come and go without animation.
package me.yokeyword.fragmentation.anim;

public class DefaultNoAnimator extends FragmentAnimator {
    public DefaultNoAnimator() {
        super();
    }
}
