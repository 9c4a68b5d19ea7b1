/*
 * Horizontal list that snaps the item nearest its centre to the exact centre and reports that item
 * as selected. onLayout pads both sides by half the free width so the first and last items can
 * reach the centre; with clipping to padding off, neighbouring items stay visible in the padding.
 * While the list scrolls, updateItemStates tracks the nearest child in centerPosition and lets an
 * IAutoLocateHorizontalView adapter restyle each visible item. When scrolling goes idle, the list
 * smooth-scrolls by the remaining offset. The idle state after that correction has a zero offset
 * and calls onCentered, which copies centerPosition into selectedPosition and notifies the
 * listener only when it changed.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向居中选择列表: 左右留出半屏边距, 停止滚动时把最靠近中间的项对齐到中间并选中它;
 * 适配器实现 {@link IAutoLocateHorizontalView} 时, 由它按选中状态改变各项外观
 */
public class LocateCenterHorizontalView extends RecyclerView {

    private IAutoLocateHorizontalView locateAdapter;
    private OnSelectedPositionChangedListener onSelectedPositionChangedListener;
    /**
     * Last position reported to the listener. It is -1 until the first snap, so the first centred
     * position gets reported.
     */
    private int selectedPosition = -1;
    private int centerPosition = -1;

    public interface IAutoLocateHorizontalView {
        /**
         * @return 一个已创建的项, 用于取得项宽
         */
        View getItemView();

        void onViewSelected(boolean isSelected, int pos, RecyclerView.ViewHolder holder, int itemWidth);
    }

    public interface OnSelectedPositionChangedListener {
        void selectedPositionChanged(int position);
    }

    public LocateCenterHorizontalView(Context context) {
        this(context, null);
    }

    public LocateCenterHorizontalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocateCenterHorizontalView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClipToPadding(false);
    }

    public void setOnSelectedPositionChangedListener(OnSelectedPositionChangedListener listener) {
        this.onSelectedPositionChangedListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // Only an adapter that implements the interface receives selection callbacks. Both
        // positions are reset so that the next snap reports again.
        locateAdapter = adapter instanceof IAutoLocateHorizontalView ? (IAutoLocateHorizontalView) adapter : null;
        selectedPosition = -1;
        centerPosition = -1;
    }

    /**
     * 把指定项移到中间并选中
     */
    public void moveToPosition(int position) {
        Adapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        // findViewByPosition only finds children that are currently laid out. A target that is off
        // screen takes the scroll-then-post branch below.
        View child = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
        if (child != null) {
            // Distance from the child's centre to the view's centre. For example, a child spanning
            // 600..800 in a 1080-wide view has centre 700, which gives an offset of 160.
            int offset = childCenter(child) - getWidth() / 2;
            if (offset != 0) {
                smoothScrollBy(offset, 0);
            } else {
                // When the item is already centred no scroll starts, so no idle state would
                // arrive; onCentered is therefore called directly.
                onCentered();
            }
        } else if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            // With offset 0 the item is placed at the start of the padded area. Once the padding
            // is half the free width, that spot is the centre. onCentered is posted so that it
            // runs later rather than against the old layout.
            post(new Runnable() {
                @Override
                public void run() {
                    onCentered();
                }
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int itemWidth = itemWidth();
        if (itemWidth > 0) {
            // For example, width 1080 and item width 200 give 440 on each side. The result would
            // be negative for an item wider than the view, hence the clamp to 0.
            int padding = Math.max(0, (getWidth() - itemWidth) / 2);
            // setPadding requests another layout, so it is called only when a side differs; this
            // stops onLayout from repeating itself.
            if (padding != getPaddingLeft() || padding != getPaddingRight()) {
                setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            }
        }
        updateItemStates();
    }

    private int itemWidth() {
        // Prefers the adapter's reference item and falls back to the first child, treating every
        // item as having that width.
        View itemView = locateAdapter == null ? null : locateAdapter.getItemView();
        if (itemView != null && itemView.getWidth() > 0) {
            return itemView.getWidth();
        }
        return getChildCount() > 0 ? getChildAt(0).getWidth() : 0;
    }

    private int childCenter(View child) {
        return (child.getLeft() + child.getRight()) / 2;
    }

    private View findCenterChild() {
        int center = getWidth() / 2;
        View nearest = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(childCenter(child) - center);
            // The strict comparison keeps the earlier child when two distances are equal.
            if (distance < minDistance) {
                minDistance = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        updateItemStates();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        View center = findCenterChild();
        if (center == null) {
            return;
        }
        // A non-zero offset starts another scroll, whose idle state comes back here with an offset
        // of 0 and then calls onCentered.
        int offset = childCenter(center) - getWidth() / 2;
        if (offset != 0) {
            smoothScrollBy(offset, 0);
        } else {
            onCentered();
        }
    }

    /**
     * 中间的项已对齐: 记为选中项, 变化时回调
     */
    private void onCentered() {
        updateItemStates();
        // NO_POSITION is skipped, for example when the centre child has no adapter position. A
        // position that has not changed is not reported again.
        if (centerPosition != NO_POSITION && centerPosition != selectedPosition) {
            selectedPosition = centerPosition;
            if (onSelectedPositionChangedListener != null) {
                onSelectedPositionChangedListener.selectedPositionChanged(selectedPosition);
            }
        }
    }

    /**
     * 最靠近中间的项显示为选中, 其余为未选中
     */
    private void updateItemStates() {
        View center = findCenterChild();
        centerPosition = center == null ? NO_POSITION : getChildAdapterPosition(center);
        if (locateAdapter == null) {
            return;
        }
        int itemWidth = itemWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewHolder holder = getChildViewHolder(child);
            // Children that have no adapter position, such as ones being removed, are left
            // untouched.
            int position = holder.getAdapterPosition();
            if (position != NO_POSITION) {
                locateAdapter.onViewSelected(position == centerPosition, position, holder, itemWidth);
            }
        }
    }
}
