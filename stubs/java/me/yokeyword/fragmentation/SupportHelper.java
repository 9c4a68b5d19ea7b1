// Part of the stand-in for the Fragmentation library (me.yokeyword.fragmentation, not served): the
// fragment stacks on the support FragmentManager, shared by SupportActivity and SupportFragment.
// A stack is the SupportFragments of one FragmentManager in one container, in the order they were
// added; a started fragment hides the one it was started from, and a pop removes fragments and
// shows that one again. No FragmentManager back stack is used, so stacks also change after the
// activity has saved its state.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

final class SupportHelper {
    static final String ARG_RESULT_RECORD = "fragment_arg_result_record";
    static final int ANIM_NONE = 0;
    static final int ANIM_ENTER = 1;
    static final int ANIM_POP_ENTER = 2;

    private SupportHelper() {
    }

    /** The fragment added last. */
    static SupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) instanceof SupportFragment) {
                return (SupportFragment) list.get(i);
            }
        }
        return null;
    }

    /** The fragment added last of those the user sees (not hidden, the current page of a pager). */
    static SupportFragment getActiveFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /** Offers the back key to the innermost active fragment first, then to its parents. */
    static boolean dispatchBackPressed(SupportFragment f) {
        if (f == null) {
            return false;
        }
        if (dispatchBackPressed(getActiveFragment(f.getChildFragmentManager()))) {
            return true;
        }
        return f.onBackPressedSupport();
    }

    static <T extends SupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(f) ? fragmentClass.cast(f) : null;
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to, boolean addToBackStack, boolean allowAnim) {
        if (isAdded(to)) {
            return;
        }
        to.mPoppable = addToBackStack;
        to.mPendingAnim = allowAnim ? ANIM_ENTER : ANIM_NONE;
        commit(fm, fm.beginTransaction().add(containerId, to, tagOf(to)));
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, SupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            SupportFragment to = tos[i];
            ft.add(containerId, to, tagOf(to));
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        commit(fm, ft);
    }

    /** Shows the fragment and hides the others of its container. */
    static void showHide(FragmentManager fm, SupportFragment show) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != show && f instanceof SupportFragment && f.getId() == show.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        commit(fm, ft.show(show));
    }

    /**
     * Adds {@code to} in the container of {@code from}. With pop, {@code to} takes the place of
     * {@code from}, which is removed; else {@code from} is hidden until {@code to} is popped.
     */
    static void start(FragmentManager fm, SupportFragment from, SupportFragment to, int launchMode, boolean withPop) {
        if (from == null) {
            Fragmentation.report(new IllegalStateException("No fragment to start " + tagOf(to)
                    + " from: load a root fragment first"));
            return;
        }
        if (isAdded(to)) {
            return;
        }
        if (launchMode == SupportFragment.SINGLETOP && !withPop) {
            SupportFragment top = getTopFragment(fm);
            if (top != null && top.getClass() == to.getClass()) {
                return;
            }
        }
        to.mPendingAnim = ANIM_ENTER;
        FragmentTransaction ft = fm.beginTransaction().add(from.getId(), to, tagOf(to));
        if (withPop) {
            to.mPoppable = from.mPoppable;
            to.mPreFragment = from.mPreFragment;
            ft.remove(from);
        } else {
            to.mPoppable = true;
            to.mPreFragment = from;
            ft.hide(from);
        }
        commit(fm, ft);
        if (withPop) {
            deliverResult(from);
        }
    }

    /** Removes the top fragment, if it may be popped. */
    static void pop(FragmentManager fm) {
        SupportFragment top = getTopFragment(fm);
        if (top != null && top.mPoppable) {
            remove(fm, Collections.singletonList(top));
        }
    }

    /** Removes the fragments above the last fragment of the class in its container (and it too, if asked). */
    static void popTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget, Runnable afterPop) {
        Fragment target = fm.findFragmentByTag(targetClass.getName());
        if (!(target instanceof SupportFragment)) {
            Fragmentation.report(new IllegalStateException("popTo: no fragment " + targetClass.getName()));
            return;
        }
        List<Fragment> list = fm.getFragments();
        List<SupportFragment> out = new ArrayList<>();
        for (int i = list.indexOf(target) + (includeTarget ? 0 : 1); i < list.size(); i++) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.getId() == target.getId()) {
                out.add((SupportFragment) f);
            }
        }
        if (!out.isEmpty()) {
            remove(fm, out);
        }
        if (afterPop != null) {
            afterPop.run();
        }
    }

    /** out: fragments of one stack, bottom first. The fragment below them is shown again. */
    private static void remove(FragmentManager fm, List<SupportFragment> out) {
        SupportFragment bottom = out.get(0);
        SupportFragment reveal = bottom.mPreFragment;
        if (reveal == null || !reveal.isAdded() || out.contains(reveal)) {
            reveal = below(fm, bottom, out);
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = out.size() - 1; i >= 0; i--) {
            ft.remove(out.get(i));
        }
        if (reveal != null && reveal.isHidden()) {
            reveal.mPendingAnim = ANIM_POP_ENTER;
            ft.show(reveal);
        }
        commit(fm, ft);
        for (int i = out.size() - 1; i >= 0; i--) {
            deliverResult(out.get(i));
        }
    }

    private static SupportFragment below(FragmentManager fm, SupportFragment bottom, List<SupportFragment> out) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.indexOf(bottom) - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.getId() == bottom.getId() && !out.contains(f)) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /** Hands the result set by a removed fragment to the fragment that started it for a result. */
    private static void deliverResult(SupportFragment removed) {
        SupportFragment requester = removed.mResultRequester;
        Bundle args = removed.getArguments();
        ResultRecord record = args == null ? null : args.<ResultRecord>getParcelable(ARG_RESULT_RECORD);
        if (record != null && requester != null && requester.isAdded()) {
            removed.mResultRequester = null;
            requester.onFragmentResult(record.requestCode, record.resultCode, record.resultBundle);
        }
    }

    private static boolean isAdded(SupportFragment to) {
        if (to.isAdded()) {
            Fragmentation.report(new IllegalStateException("Fragment already added: " + to));
            return true;
        }
        return false;
    }

    private static String tagOf(Fragment f) {
        return f.getClass().getName();
    }

    /** Runs the transaction now, or right after the ones the manager is running at the moment. */
    private static void commit(FragmentManager fm, FragmentTransaction ft) {
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // Inside its own transactions or state change the manager runs this one right after;
            // a destroyed host has dropped it. Anything else is a real fault.
            if (!"FragmentManager is already executing transactions".equals(e.getMessage())
                    && !"Fragment host has been destroyed".equals(e.getMessage())) {
                throw e;
            }
        }
    }
}
