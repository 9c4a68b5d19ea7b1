/*
 * Configures the load-more footer of a BaseQuickAdapter list with one layout and its loading,
 * failure and end views.
 */
package com.ixrotro.sport.widget

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.ixrotro.sport.R

class CustomLoadMoreView(var isLoadMoreEndSpace:Boolean = false) : LoadMoreView() {


    override fun getLayoutId(): Int = R.layout.layout_loadmore

    override fun getLoadingViewId(): Int = R.id.load_more_loading_view

    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view


    /**
     * A true isLoadMoreEndSpace swaps the normal end view for the space end view.
     */
    override fun getLoadEndViewId(): Int {
        if (isLoadMoreEndSpace){
            return R.id.load_more_load_space_end_view
        }
        return R.id.load_more_load_end_view
    }
}
