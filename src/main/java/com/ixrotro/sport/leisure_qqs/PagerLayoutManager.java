/*
 * A LinearLayoutManager that makes a RecyclerView move one item at a time through a
 * PagerSnapHelper and reports page events to an OnPagerListener. The scroll overrides record the
 * latest scroll delta in mDrift, and child-detach events use its sign to report which way the
 * released page left. When scrolling settles to idle, the position of the snapped view is reported
 * as selected, with a flag for the last item. mRecyclerView is set while attached and cleared on
 * detach, which stops idle reports afterwards.
 */
package com.ixrotro.sport.leisure_qqs;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 整页翻动的列表布局: 每次滑动停在一整项上, 通过 {@link OnPagerListener} 通知初始化完成、
 * 项离开和选中的项
 */
public class PagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnPagerListener mOnPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * 最近一次滑动的方向, 大于等于 0 表示向后翻
     */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires only when the newly attached child is the sole child, as on the first layout
            // of a non-empty list.
            if (mOnPagerListener != null && getChildCount() == 1) {
                mOnPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mOnPagerListener != null) {
                // mDrift >= 0 is reported as forward (down or right); a zero delta also counts as
                // forward.
                mOnPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
            }
        }
    };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnPagerListener listener) {
        this.mOnPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // The snap helper installs itself as the fling listener, and attaching when one is already
        // set would throw, so that case is skipped.
        if (view.getOnFlingListener() == null) {
            mSnapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(mChildAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildAttachListener);
        mRecyclerView = null;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnPagerListener == null || mRecyclerView == null) {
            return;
        }
        // findSnapView returns the child nearest the snap point, which is the settled page.
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView != null) {
            int position = getPosition(snapView);
            // Example: with 10 items, settling on position 9 reports the last-item flag as true.
            mOnPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the latest delta is kept; dy = -12 leaves mDrift negative, so the next release is
        // reported as backward.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
