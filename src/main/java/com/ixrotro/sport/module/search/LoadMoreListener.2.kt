package com.ixrotro.sport.module.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

internal class LoadMoreListener(private val fragment: ExploreHotFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * When offline, this shows the network error toast and marks the current load-more as failed.
     * When connected, it does nothing at all.
     */
    override fun onLoadMoreRequested() {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string
                    .no_net_err), ToastType.NetFailur)
            fragment.mProgramListAdapter.loadMoreFail()
            //显示重新加载
            fragment.mExploreHotViewModel.requestHotProgram(success = { fragment.onResultHotProgram(it, false) },
                    fail = { fragment.loadProgramListError(it) },
                    finish = { fragment.dismissProgressDialog() }, isRefresh = false)
        }
    }

}
