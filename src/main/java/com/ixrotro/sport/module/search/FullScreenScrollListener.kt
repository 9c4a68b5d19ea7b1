/*
 * Reacts to scrolling of the fragment's nested scroll view by toggling the return-to-top button
 * and loading the next page of hot programs, reading and writing the fragment's binding,
 * isCanLoadMore and hasMore flags.
 */
package com.ixrotro.sport.module.search

import android.support.v4.widget.NestedScrollView
import android.view.View

import com.ixrotro.sport.R
import com.ixrotro.sport.view.FullScreenNestedScrollView
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

internal class FullScreenScrollListener(private val fragment: ExploreHotFragment) : FullScreenNestedScrollView.FullScreenOnScrollChangeListener{

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Visibility is only written when it differs, so the button stays gone while scrollY is
        // below 300.
        if (scrollY < 300) {
            if (fragment.mBinding.ivReturnTop.visibility == View.VISIBLE)
                fragment.mBinding.ivReturnTop.visibility = View.GONE
        } else {
            if (fragment.mBinding.ivReturnTop.visibility == View.GONE)
                fragment.mBinding.ivReturnTop.visibility = View.VISIBLE
        }
        // The scroll range is content height minus viewport height, so content 2000 in a 1000
        // viewport sets the flag once scrollY reaches 700.
        if (scrollY.toFloat() / (v!!.getChildAt(0).measuredHeight - v.measuredHeight) >= 0.7f) fragment.isCanLoadMore = true
        // At the exact bottom with more pages left, it asks for the next page as a non-refresh
        // request, or shows a no-network toast and marks load-more failed.
        if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight && fragment.hasMore) {
            if (NetWorkUtils.isConnected()) {
                fragment.isCanLoadMore = true
                fragment.mExploreHotViewModel.requestHotProgram(onResult = { fragment.onResultHotProgram(it, false) },
                        onError = { fragment.loadProgramListError(it) },
                        onDismiss = { fragment.dismissProgressDialog() },
                        isRefress = false)
            } else {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                        .no_net_err), ToastType.NetFailur)
                fragment.mProgramListAdapter.loadMoreFail()
            }
        }
    }

}
