// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation library, not served): an
// AppCompatActivity that keeps the fragment stack of its support FragmentManager (see
// SupportHelper) and offers the back key to the fragments before popping or finishing.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        if (!SupportHelper.dispatchBackPressed(SupportHelper.getActiveFragment(getSupportFragmentManager()))) {
            onBackPressedSupport();
        }
    }

    /** Back that no fragment used up: pops the top fragment, or finishes with the last one. */
    public void onBackPressedSupport() {
        SupportFragment top = getTopFragment();
        if (top != null && top.mPoppable && stackSize(top) > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private int stackSize(SupportFragment top) {
        int n = 0;
        for (android.support.v4.app.Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportFragment && f.getId() == top.getId()) {
                n++;
            }
        }
        return n;
    }

    /** The default animations of this activity's fragments. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        SupportHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment, addToBackStack, allowAnim);
    }

    public void start(SupportFragment toFragment) {
        start(toFragment, SupportFragment.STANDARD);
    }

    /** Starts the fragment on top of the top fragment, in its container. */
    public void start(SupportFragment toFragment, int launchMode) {
        SupportHelper.start(getSupportFragmentManager(), getTopFragment(), toFragment, launchMode, false);
    }

    public void pop() {
        SupportHelper.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public SupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }
}
