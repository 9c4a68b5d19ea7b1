package com.ixrotro.sport.module.search

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(private val fragment: BrandDetailFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // The page advances before the request and is not rolled back if loading the list fails.
        fragment.mBrandDetailViewModel.page++
        fragment.mBrandDetailViewModel.loadBrandDetail(fragment.mainId,
                { fragment.loadSusShowDetail(it) },
                { fragment.loadErrorShowDetail() },
                { fragment.loadSusShowList(it) }) {
            fragment.loadErrorList()
        }
    }
}
