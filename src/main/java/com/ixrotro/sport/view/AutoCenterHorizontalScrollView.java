/*
 * A horizontal picker whose item views come from an HAdapter and sit in one LinearLayout. The
 * layout is padded so the first and last item can reach the middle. When a touch ends the view
 * waits 300 ms, then smooth-scrolls the item whose centre is nearest the view's centre into the
 * middle. If that item differs from the last one picked, every item gets its select state from the
 * adapter. setAdapter rebuilds every item at once and posts a first centring.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滚动选择条: 项由 {@link HAdapter} 提供, 手指离开后把最靠近中间的项滚到中间并通知选中状态
 */
public class AutoCenterHorizontalScrollView extends HorizontalScrollView {

    /**
     * The single child a HorizontalScrollView allows; it holds every item view.
     */
    private final LinearLayout container;
    private RecyclerView.ViewHolder[] holders = new RecyclerView.ViewHolder[0];
    private HAdapter adapter;
    /**
     * -1 means nothing picked yet, so the first centring always notifies the adapter.
     */
    private int currentIndex = -1;

    private final Runnable centerRunnable = new Runnable() {
        @Override
        public void run() {
            centerNearest();
        }
    };

    public interface HAdapter {
        int getCount();

        RecyclerView.ViewHolder getItemView(int index);

        void onSelectStateChanged(RecyclerView.ViewHolder viewHolder, int position, boolean isSelect);
    }

    public AutoCenterHorizontalScrollView(Context context) {
        this(context, null);
    }

    public AutoCenterHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoCenterHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setAdapter(HAdapter adapter) {
        this.adapter = adapter;
        container.removeAllViews();
        // Every item is created up front and kept; views are not recycled.
        holders = new RecyclerView.ViewHolder[adapter.getCount()];
        for (int i = 0; i < holders.length; i++) {
            holders[i] = adapter.getItemView(i);
            container.addView(holders[i].itemView);
        }
        currentIndex = -1;
        // Posted so centring runs after the new items have been laid out and have positions.
        post(centerRunnable);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (container.getChildCount() > 0) {
            int first = container.getChildAt(0).getWidth();
            int last = container.getChildAt(container.getChildCount() - 1).getWidth();
            // Example: a view 1000 px wide with a 200 px first item gets 400 px left padding, so
            // at scroll 0 that item's centre is 400 + 100 = 500, the view's centre.
            container.setPadding((getWidth() - first) / 2, 0, (getWidth() - last) / 2, 0);
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A pending centring is dropped first, so only the latest release schedules one.
            removeCallbacks(centerRunnable);
            postDelayed(centerRunnable, 300);
        }
        return handled;
    }

    private void centerNearest() {
        if (adapter == null || holders.length == 0) {
            return;
        }
        // Uses content coordinates, as the item lefts do, since they are measured within the
        // container, which starts at 0.
        int center = getScrollX() + getWidth() / 2;
        int nearest = 0;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < holders.length; i++) {
            View item = holders[i].itemView;
            int distance = Math.abs(item.getLeft() + item.getWidth() / 2 - center);
            // Strict less-than, so on a tie the lower index wins.
            if (distance < minDistance) {
                minDistance = distance;
                nearest = i;
            }
        }
        View item = holders[nearest].itemView;
        // Example: a 1000 px view with an item at left 600 and 200 px wide scrolls to 600 + 100 -
        // 500 = 200.
        smoothScrollTo(item.getLeft() + item.getWidth() / 2 - getWidth() / 2, 0);
        if (nearest != currentIndex) {
            currentIndex = nearest;
            // All items are told, and only the nearest one gets true.
            for (int i = 0; i < holders.length; i++) {
                adapter.onSelectStateChanged(holders[i], i, i == nearest);
            }
        }
    }
}
