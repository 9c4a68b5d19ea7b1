package com.ixrotro.sport.module.recyclerview.interfaces;

import com.ixrotro.sport.module.recyclerview.ViewHolder;

/**
 * Callback for a click on a child view inside an item, with holder, bound item and position.
 */
public interface OnItemChildClickListener<T> {
    /**
     * RecyclerView的子View被点击事件处理
     *
     * @param holder   the holder
     * @param t        the t
     * @param position the position
     */
    void onItemChildClick(ViewHolder holder, T t, int position);
}
