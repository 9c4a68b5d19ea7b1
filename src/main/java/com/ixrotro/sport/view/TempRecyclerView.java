/*
 * RecyclerView that snaps the first visible item to an item edge when a scroll comes to rest, and
 * while scrolling stretches the first and last completely visible items horizontally by how far
 * they sit from the top and bottom edges. Both scroll callbacks read positions through the
 * LinearLayoutManager stored by setLayoutManager, so one must be set before any scrolling. Item
 * height is sampled once from the first visible child and reused for every item afterwards.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class TempRecyclerView extends RecyclerView {
    LinearLayoutManager linearLayoutManager;
    /**
     * Height of one item, taken from the first visible child the first time either callback finds
     * one; 0 means not measured yet.
     */
    int viewHeight = 0;
    /**
     * Running sum of vertical scroll deltas, so 0 means the list sits at the offset it started
     * from.
     */
    int offsetY = 0;
    public TempRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public TempRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // The cast restricts this view to LinearLayoutManager and its subclasses; both scroll
        // callbacks depend on the stored reference.
        linearLayoutManager = (LinearLayoutManager) layout;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisiableChildIndex = linearLayoutManager.findFirstVisibleItemPosition();
            View firstVisiableChildView = linearLayoutManager.findViewByPosition(firstVisiableChildIndex);
            if (firstVisiableChildView == null) {
                return;
            }
            // The first visible child's top is 0 when it is flush with the list top and negative
            // when part of it is scrolled off.
            int move = firstVisiableChildView.getTop();
            if(viewHeight == 0){
                viewHeight = firstVisiableChildView.getHeight();
            }
            if (move == 0) {
                return;
            }
            // snap to the nearer item edge
            if (-move >= viewHeight / 2) {
                // More than half of the item is hidden, so scroll forward to the next item: with
                // viewHeight 100 and move -60 this scrolls by 40.
                smoothScrollBy(0, viewHeight + move);
            } else {
                // Less than half is hidden, so scroll back by the hidden amount: move -30 scrolls
                // by -30, bringing the item flush with the top again.
                smoothScrollBy(0, move);
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        offsetY += dy;
        // Completely visible positions are used here, unlike the idle snap, so the scaled first
        // item is the first one whose top is at or below the list top.
        int firstVisiableChildIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int lastVisiableChildIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        View firstVisiableChildView = linearLayoutManager.findViewByPosition(firstVisiableChildIndex);
        if (firstVisiableChildView == null) {
            return;
        }
        if (viewHeight == 0) {
            viewHeight = firstVisiableChildView.getHeight();
        }
        int firstItemBottom = firstVisiableChildView.getTop();
        // The scale factor is the item's distance from the top over the item height: a top 50px
        // down with height 100 gives rate 0.5 and scaleX 1.5, and a flush item gives 1.
        float rate = (float) firstItemBottom / viewHeight;
        // At the starting offset, the item after the first completely visible one is stretched to
        // double width.
        if(offsetY == 0 && linearLayoutManager.findViewByPosition(firstVisiableChildIndex + 1) != null){
            linearLayoutManager.findViewByPosition(firstVisiableChildIndex + 1).setScaleX(2f);
        }
        firstVisiableChildView.setScaleX(rate + 1);
        View lastVisiableChildView = linearLayoutManager.findViewByPosition( lastVisiableChildIndex);

        // Gap between the last completely visible item's bottom and the list bottom; a 20px gap
        // with height 100 gives scaleX 1.2.
        int lastItemDiffSpacingWithToBottom = getHeight() - lastVisiableChildView.getBottom();
        float rate2 =  (float)lastItemDiffSpacingWithToBottom / viewHeight;
        lastVisiableChildView.setScaleX(rate2 + 1);
    }
}
