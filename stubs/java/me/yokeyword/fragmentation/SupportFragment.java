// Stand-in for me.yokeyword.fragmentation.SupportFragment (Fragmentation library, not served): a
// support Fragment that keeps a fragment stack (see SupportHelper) and reports when the user can
// see it (resumed, not hidden, the current page, its parent seen): onLazyInitView once on its first
// visibility (per view), then onSupportVisible and onSupportInvisible as that changes;
// onEnterAnimationEnd right after the first visibility.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.internal.ResultRecord;

public class SupportFragment extends Fragment {
    /** Launch modes of start: STANDARD always adds; SINGLETOP adds nothing when the top fragment is of the same class. */
    public static final int STANDARD = 0;
    public static final int SINGLETOP = 1;

    /** Public, not protected: helper classes of the app in other packages read it. */
    public FragmentActivity _mActivity;

    // Stack state, kept by SupportHelper.
    boolean mPoppable;
    SupportFragment mPreFragment;
    SupportFragment mResultRequester;
    int mPendingAnim = SupportHelper.ANIM_NONE;

    private boolean mIsSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedInstanceState;
    private FragmentAnimator mFragmentAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchSupportVisible(shouldBeVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchSupportVisible(shouldBeVisible());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchSupportVisible(shouldBeVisible());
    }

    @Override
    public void onDestroyView() {
        dispatchSupportVisible(false);
        // A new view gets its own onLazyInitView.
        mLazyInitDone = false;
        super.onDestroyView();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only the entering fragment gets an animation here, the animator's enter or pop-enter
        // one; the library's SupportFragment also plays the exit and pop-exit animations on the
        // fragment that leaves, while this stub leaves those to the plain Fragment.
        if (enter && mPendingAnim != SupportHelper.ANIM_NONE && getContext() != null) {
            FragmentAnimator animator = getFragmentAnimator();
            Animation animation = mPendingAnim == SupportHelper.ANIM_ENTER
                    ? animator.createEnterAnimation(getContext()) : animator.createPopEnterAnimation(getContext());
            mPendingAnim = SupportHelper.ANIM_NONE;
            if (animation != null) {
                return animation;
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private boolean shouldBeVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent == null || (parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
                // The post is not timed to the enter animation; the library calls
                // onEnterAnimationEnd once that animation has ended, so while an animation runs
                // this stub calls it earlier.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            onEnterAnimationEnd(mSavedInstanceState);
                        }
                    }
                });
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (getHost() == null) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                SupportFragment c = (SupportFragment) child;
                c.dispatchSupportVisible(visible && c.shouldBeVisible());
            }
        }
    }

    /** Called once, when the fragment's view is first seen. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onEnterAnimationEnd(@Nullable Bundle savedInstanceState) {
    }

    /** The fragment's view; throws when it has none (before onCreateView or after onDestroyView). */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    public final boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    /** The animations of this fragment; by default the ones of its SupportActivity. */
    public FragmentAnimator onCreateFragmentAnimator() {
        if (_mActivity instanceof SupportActivity) {
            return ((SupportActivity) _mActivity).onCreateFragmentAnimator();
        }
        return new DefaultVerticalAnimator();
    }

    private FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    /** @return true when the back key was used up here. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRootFragment(containerId, toFragment, false, false);
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        SupportHelper.loadRoot(getChildFragmentManager(), containerId, toFragment, addToBackStack, allowAnim);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(SupportFragment showFragment) {
        SupportHelper.showHide(getChildFragmentManager(), showFragment);
    }

    public void start(SupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    /**
     * With SINGLETOP and a top fragment of the same class, nothing happens in this stub; the
     * library instead passes the new fragment's arguments to the existing one through onNewBundle.
     */
    public void start(SupportFragment toFragment, int launchMode) {
        SupportHelper.start(getFragmentManager(), this, toFragment, launchMode, false);
    }

    /** Starts the fragment; what it passes to setFragmentResult comes back in onFragmentResult when it is popped. */
    public void startForResult(SupportFragment toFragment, int requestCode) {
        Bundle args = toFragment.getArguments();
        if (args == null) {
            args = new Bundle();
            toFragment.setArguments(args);
        }
        ResultRecord record = new ResultRecord();
        record.requestCode = requestCode;
        args.putParcelable(SupportHelper.ARG_RESULT_RECORD, record);
        toFragment.mResultRequester = this;
        start(toFragment, STANDARD);
    }

    public void startWithPop(SupportFragment toFragment) {
        SupportHelper.start(getFragmentManager(), this, toFragment, STANDARD, true);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = getArguments();
        ResultRecord record = args == null ? null : args.<ResultRecord>getParcelable(SupportHelper.ARG_RESULT_RECORD);
        if (record != null) {
            record.resultCode = resultCode;
            record.resultBundle = bundle;
        }
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        SupportHelper.pop(getFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        SupportHelper.popTo(getFragmentManager(), targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    /** The top fragment of the stack this fragment is in. */
    public SupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }
}
