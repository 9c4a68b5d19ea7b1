/*
 * Reloads the brand detail list from the first page on pull-to-refresh, or stops the spinner with
 * a toast when offline.
 */
package com.ixrotro.sport.module.search

import android.support.v4.widget.SwipeRefreshLayout
import com.ixrotro.sport.R
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

internal class RefreshListener(private val fragment: BrandDetailFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
            // No request runs in this case, so the spinner is cleared here directly.
            fragment.mBinding.swrlLayout.isRefreshing = false
            return
        }

        // Load-more is turned off and the page reset to 1, so the same four callbacks that
        // load-more uses now receive the first page.
        fragment.mMineProgramsAdapter.setEnableLoadMore(false)
        fragment.showProgreessDialog()
        fragment.mBrandDetailViewModel.page = 1
        fragment.mBrandDetailViewModel.loadBrandDetail(fragment.getMainId(),
                { fragment.loadSusShowDetail(it) },
                { fragment.loadErrorShowDetail() },
                { fragment.loadSusShowList(it) }) {
            fragment.loadErrorList()
        }
    }
}
