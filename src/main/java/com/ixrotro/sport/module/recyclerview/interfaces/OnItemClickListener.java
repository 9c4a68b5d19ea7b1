package com.ixrotro.sport.module.recyclerview.interfaces;

import com.ixrotro.sport.module.recyclerview.ViewHolder;

/**
 * Callback for a click on a whole item, with holder, item and position.
 */
public interface OnItemClickListener<T> {
    /**
     * RecyclerView被点击事件处理
     *
     * @param holder   the holder
     * @param t        the t
     * @param position the position
     */
    void onItemClick(ViewHolder holder, T t, int position);
}
