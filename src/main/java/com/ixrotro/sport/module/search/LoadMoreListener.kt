/*
 * Serves as the adapter's load-more callback for one of two fragment kinds, chosen by which public
 * constructor built it, since each one sets its fragment and leaves the other null.
 * onLoadMoreRequested sends a brand-detail load-more to a path that advances the view model's page
 * and reloads through four fragment callbacks, and a hot-program load-more to a path that checks
 * connectivity first.
 */
package com.ixrotro.sport.module.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

internal class LoadMoreListener private constructor(
        private val brandFragment: BrandDetailFragment?,
        private val hotFragment: ExploreHotFragment?
) : BaseQuickAdapter.RequestLoadMoreListener {

    constructor(fragment: BrandDetailFragment) : this(fragment, null)

    constructor(fragment: ExploreHotFragment) : this(null, fragment)

    override fun onLoadMoreRequested() {
        // The brand fragment is tested first, but only one of the two is ever non-null, so the
        // branches never compete.
        if (brandFragment != null) {
            loadMoreBrandDetail(brandFragment)
        } else if (hotFragment != null) {
            loadMoreHotProgram(hotFragment)
        }
    }

    private fun loadMoreBrandDetail(fragment: BrandDetailFragment) {
        // The page is raised before the request so the load asks for the next page; for example,
        // after RefreshListener sets it to 1, the first load-more requests page 2.
        fragment.mBrandDetailViewModel.page++
        fragment.mBrandDetailViewModel.loadBrandDetail(fragment.getMainId(),
                { fragment.loadSusShowDetail(it) },
                { fragment.loadErrorShowDetail() },
                { fragment.loadSusShowList(it) }) {
            fragment.loadErrorList()
        }
    }

    /**
     * When offline, this shows the network error toast and marks the current load-more as failed.
     * When connected, it requests the next page of hot programs.
     */
    private fun loadMoreHotProgram(fragment: ExploreHotFragment) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                    .no_net_err), ToastType.NetFailur)
            //显示重新加载
            fragment.mProgramListAdapter.loadMoreFail()
        } else {
            // Unlike the brand path, no page counter is touched here, and the result handler
            // receives the same false flag the request is sent with.
            fragment.mExploreHotViewModel.requestHotProgram(onResult = { fragment.onResultHotProgram(it, false) },
                    onError = { fragment.loadProgramListError(it) },
                    onDismiss = { fragment.dismissProgressDialog() }, isRefress = false)
        }
    }
}
