/*
 * Load-more callback that receives the inTopOrBottom flag.
 */
package com.ixrotro.sport.module.recyclerview.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore(boolean inTopOrBottom);
}
