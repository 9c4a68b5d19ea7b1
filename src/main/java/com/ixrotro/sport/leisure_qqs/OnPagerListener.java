/*
 * Callbacks a pager reports: setup finished, a page released, a page selected.
 */
package com.ixrotro.sport.leisure_qqs;

public interface OnPagerListener {
    void onInitComplete();

    void onPageRelease(boolean isNext, int position);

    void onPageSelected(int position, boolean isBottomPage);
}
