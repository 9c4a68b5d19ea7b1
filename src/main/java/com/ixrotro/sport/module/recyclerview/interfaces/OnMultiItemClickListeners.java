/*
 * Click callback that carries the holder, the item, its position and its view type.
 */
package com.ixrotro.sport.module.recyclerview.interfaces;

import com.ixrotro.sport.module.recyclerview.ViewHolder;

public interface OnMultiItemClickListeners<T> {
    void onItemClick(ViewHolder holder, T t, int position, int viewType);
}
