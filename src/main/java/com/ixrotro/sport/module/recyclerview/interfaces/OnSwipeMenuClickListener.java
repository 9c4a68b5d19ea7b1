package com.ixrotro.sport.module.recyclerview.interfaces;

import com.ixrotro.sport.module.recyclerview.ViewHolder;

/**
 * Callback for a click on an item's swipe menu. Implementers must keep the method name spelled
 * exactly as declared.
 */
public interface OnSwipeMenuClickListener<T> {
    /**
     * RecyclerView item的SwipeMenu被点击事件处理
     *
     * @param holder   the holder
     * @param t        the t
     * @param position the position
     */
    void onSwipMenuClick(ViewHolder holder, T t, int position);
}
