/*
 * A RecyclerView that decides for itself when a drag starts, leaving gestures that run mostly
 * along an axis its layout manager cannot scroll to the child views. Down events record the active
 * pointer and its start point. Move events compare the travel from that point with mTouchSlop,
 * which setScrollingTouchSlop keeps in step with the parent's setting.
 */
package com.torvofen.vs_sdk.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MyRecycleView extends RecyclerView {
  /**
   * Pixels a pointer must travel on one axis before this view may intercept; it changes only
   * through setScrollingTouchSlop.
   */
  private int mTouchSlop;
  private int mInitialTouchX;
  private int mInitialTouchY;
  private static final int INVALID_POINTER = -1;
  private int mScrollPointerId = INVALID_POINTER;

  public MyRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public MyRecycleView(Context context) {
    this(context, null);
  }

  public MyRecycleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  {
    // Runs after the superclass constructor in every constructor path, so getContext() is already
    // available.
    mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
  }

  /**
   * Set the scrolling touch slop for views that use it. Defaults to {@link ViewConfiguration}'s
   * touch slop.
   * @param slopConstant One of {@link #TOUCH_SLOP_DEFAULT} or {@link #TOUCH_SLOP_PAGING}
   */
  @Override
  public void setScrollingTouchSlop(int slopConstant) {
    super.setScrollingTouchSlop(slopConstant);
    final ViewConfiguration vc = ViewConfiguration.get(getContext());
    switch (slopConstant) {
      case TOUCH_SLOP_DEFAULT:
        mTouchSlop = vc.getScaledTouchSlop();
        break;
      case TOUCH_SLOP_PAGING:
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
        break;
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    final int action = MotionEventCompat.getActionMasked(e);
    final int actionIndex = MotionEventCompat.getActionIndex(e);
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel,
        // e.g. 12.6 becomes 13.
        mInitialTouchX = (int) (e.getX() + 0.5f);
        mInitialTouchY = (int) (e.getY() + 0.5f);
        return super.onInterceptTouchEvent(e);
      case MotionEventCompat.ACTION_POINTER_DOWN:
        mScrollPointerId = MotionEventCompat.getPointerId(e, actionIndex);
        mInitialTouchX = (int) (MotionEventCompat.getX(e, actionIndex) + 0.5f);
        mInitialTouchY = (int) (MotionEventCompat.getY(e, actionIndex) + 0.5f);
        return super.onInterceptTouchEvent(e);
      case MotionEvent.ACTION_MOVE:
        final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
        // The tracked pointer is not in this event, so nothing is intercepted and RecyclerView is
        // not consulted.
        if (index < 0) {
          return false;
        }
        final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
        final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
        if (getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
          final int dx = x - mInitialTouchX;
          int dy = y - mInitialTouchY;
          boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
          boolean canScrollVertically = getLayoutManager().canScrollVertically();

          boolean startScroll = false;
          //如果水平滚动条可滚动，则判定为水平滚动
          if (canScrollHorizontally && Math.abs(dx) > mTouchSlop &&
              (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {

            startScroll = true;
          }
          //如果竖直滚动条可滚动，则判为竖直方向滚动
          if (canScrollVertically && Math.abs(dy) > mTouchSlop &&
              (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {

            startScroll = true;
          }

          // RecyclerView sees this move only once an axis qualifies; otherwise false keeps the
          // event with the children.
          return startScroll && super.onInterceptTouchEvent(e);
        }
        // A drag is already under way, so RecyclerView keeps the gesture without the slop checks.
        return super.onInterceptTouchEvent(e);
    }

    return super.onInterceptTouchEvent(e);
  }
}
