/*
 * Callback a list calls to request its next page, passing along a view.
 */
package com.ixrotro.sport.module.recyclerview.interfaces;

import android.view.View;

public interface OnListLoadNextPageListener {
    /**
     * 请求加载下一页数据
     */
    void onLoadNextPage(View view);
}
