/*
 * Shows a two-column, paged grid of DJ entries with pull-to-refresh, load-more paging and a
 * back-to-top button. The view model holds the page number: every load path sets or increments it
 * and then calls loadData, and the success and failure callbacks branch on page being 1 to replace
 * or append data. onCreateView builds the adapter and the empty-state binding, and onLazyInitView
 * must run after it because it attaches that adapter and starts the first load. Event bus messages
 * flip the subscribe flag on entries with a matching uid.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.FocusEventStateMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.search.vm.ExploreDJListViewModel
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_explore_dj_list.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExploreDJFragment : BaseHomeTabFragment() {
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null
    private var mDJAdapter: DJAdapter? = null
    /**
     * Its page field is shared state: the load paths write it and both result callbacks read it to
     * choose between replacing and appending.
     */
    private var mExploreDJListViewModel: ExploreDJListViewModel? = null

    companion object {
        @JvmStatic
        fun newInstance(): ExploreDJFragment {
            return ExploreDJFragment()
        }
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_explore_dj_list, container, false)
        // Inflated with no parent so it can later be handed to the adapter as a standalone empty
        // view.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding?.fragment = this
        mExploreDJListViewModel = ExploreDJListViewModel(this)
        val itemList: List<DJBean> = ArrayList()
        mDJAdapter = DJAdapter(R.layout.item_dj, itemList)
        mDJAdapter?.setLoadMoreView(CustomLoadMoreView(true))
        mDJAdapter?.setHeaderView(inflater.inflate(R.layout.layout_space_seventy, container, false))
        mDJAdapter?.enableLoadMoreEndClick(true)
        mDJAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
               override fun onLoadMoreRequested() {
                   // Increments before loading, so page 1 becomes 2 and the success callback
                   // appends instead of replacing.
                   mExploreDJListViewModel?.page = mExploreDJListViewModel?.page?.plus(1) ?: 0
                   loadData()
               }
           }
        )
        return root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        iv_return_top.setOnClickListener {
            // Posted so the check runs after pending layout; canScrollVertically(-1) is false at
            // the top, so a tap there does nothing.
            rv_list.post( object : Runnable {
                override fun run() {
                    if (rv_list.canScrollVertically(-1)) {
                        rv_list.smoothScrollToPosition(0)
                    }
                }
            } )
        }
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast holds because the grid manager is set below, before any scroll can
                    // happen.
                    val layoutManager = rv_list.layoutManager as GridLayoutManager
                    layoutManager.let {
                        // Position 0 is the spacer header, so the button stays hidden until the
                        // third row position is first visible, e.g. first visible 1 hides it and 2
                        // shows it.
                        if (it.findFirstVisibleItemPosition() < 2) {
                            iv_return_top.visibility = View.GONE;
                        } else {
                            iv_return_top.visibility = View.VISIBLE;
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
       // Page 1 makes the first result replace the empty starting list.
       mExploreDJListViewModel?.page = 1;
       showProgreessDialog()
       loadData()

        rv_list.layoutManager = GridLayoutManager(context, 2)
        rv_list.adapter = mDJAdapter

        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // When offline, the refresh stops at once and the current list is kept.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err),
                            ToastType.NetFailur)
                    swipeLayout.isRefreshing = false
                    return
                }
                // Load-more is turned off while page 1 reloads so the adapter does not request
                // another page meanwhile; the success callback turns it back on.
                mDJAdapter?.setEnableLoadMore(false)
                mExploreDJListViewModel?.page = 1;
                showProgreessDialog()
                loadData()
                swipeLayout.isRefreshing = false
            }
        })
    }

    private fun loadData() {
        mExploreDJListViewModel?.loadHotDJ({ result -> onResultBrandsSuc(result) }, { onHotDJListFailure() })
    }

    private fun onResultBrandsSuc(djBeanList: ArrayList<DJBean>) {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        mDJAdapter?.setEnableLoadMore(true)
        // A first page replaces all data; later pages are appended and the load-more footer is
        // reset.
        if (mExploreDJListViewModel?. page == 1 ) {
            swipeLayout.isRefreshing = false
            mDJAdapter?.setNewData(djBeanList)
        } else {
            mDJAdapter?.addData(djBeanList)
            mDJAdapter?.loadMoreComplete()
        }
        // A result smaller than 20 is treated as the last page, e.g. 12 items on page 3 show the
        // end footer and stop further paging.
        if (djBeanList.size < 20) {
            mDJAdapter?.loadMoreEnd(false)
            mDJAdapter?.enableLoadMoreEndClick(false)
        }
        mDJAdapter?.notifyDataSetChanged()
    }

    private fun onHotDJListFailure() {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // A first-page failure shows the empty view, in its no-network form with a refresh button
        // or its no-data form without one; a later-page failure only marks the footer as failed.
        if (mExploreDJListViewModel?. page == 1) {
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyBinding?.tvRefresh?.visibility = View.VISIBLE
                mDJAdapter?.setEmptyView(mEmptyBinding?.root)
                mDJAdapter?.notifyDataSetChanged()
                return
            }
            mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_dj_data_str)
            mEmptyBinding?.tvRefresh?.visibility = View.GONE
            mDJAdapter?.setEmptyView(mEmptyBinding?.root)
        } else {
            mDJAdapter?.loadMoreFail()
        }
        mDJAdapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The refresh button lives in the empty view; it checks isNetworkAvailable, unlike the
            // isConnected checks elsewhere, and reloads page 1 without a progress dialog.
            R.id.tv_refresh -> {
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                    return
                }
                mExploreDJListViewModel?.page = 1
                loadData()
            }
        }
    }

    /**
     * Delivery on the main thread lets the adapter be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusMessage(msg: FocusEventStateMsg) {
        // Every entry whose uid matches has its subscribe flag inverted, and each match triggers a
        // full adapter refresh.
        if (mDJAdapter != null && !ListUtils.isEmpty(mDJAdapter?.data)) {
            mDJAdapter?.data?.forEachIndexed{
                    index, it ->
                if (it.uid == msg.uid) {
                    mDJAdapter?.data!![index].b_subscribe = !mDJAdapter?.data!![index].b_subscribe
                    mDJAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
