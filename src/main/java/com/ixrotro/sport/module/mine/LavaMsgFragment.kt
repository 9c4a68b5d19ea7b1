/*
 * Shows a paged list of messages in a RecyclerView inside a swipe-to-refresh layout, with a title
 * bar and a placeholder for empty or offline states. Every request goes through
 * LavaMsgViewModel.initData with the current page, and handleMsgList takes each page of results,
 * fills or appends to the adapter and moves page forward. Refresh, load-more and the retry button
 * all share that one page counter. Refresh resets page to 1 and turns load-more off before asking
 * again. Tapping a message opens its detail fragment, posts an event on the default EventBus and
 * clears that row's isnew flag.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.adapter.mine.LavaMsgAdapter
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentLavaMsgBinding
import com.ixrotro.sport.databinding.IncludeTitleBarBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.LavaMsgViewModel
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.LavaLinearLayoutManager
import com.ralnozo.core.bean.app.LavaMsgBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

/**
 * lava消息
 */
class LavaMsgFragment : BaseHomeTabFragment() {


    /**
     * Next page to request. It starts at 1, and only handleMsgList advances it, after a non-empty
     * page arrives: once pages 1 and 2 have loaded, it holds 3.
     */
    private var page = 1
    private lateinit var mLavaMsgViewModel: LavaMsgViewModel
    lateinit var mLavaMsgAdapter: LavaMsgAdapter
    private lateinit var mBinding: FragmentLavaMsgBinding
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    private lateinit var mDisplay: TitleBarDisplay

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lava_msg, container, false)
        // Inflated against the swipe layout so it gets layout params, but not attached; the
        // adapter shows it later through setEmptyView.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, mBinding.swipeLayout, false)
        mEmptyView.fragment = this
        // Must exist before initTitleBarListener runs, because that method assigns it to the bar
        // binding, and reading an unset lateinit field would throw.
        mDisplay = TitleBarDisplay()
        initTitleBarListener(mBinding.titleBar)
        mLavaMsgViewModel = LavaMsgViewModel(this)
        mBinding.vm = mLavaMsgViewModel
        // Starts with an empty list; handleMsgList replaces or extends it.
        mLavaMsgAdapter = LavaMsgAdapter(ArrayList<LavaMsgBean>())
        mLavaMsgAdapter.setLoadMoreView(CustomLoadMoreView())
        initView()

        return mBinding.root
    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
        barBinding?.display = mDisplay
        barBinding?.tvSave?.tag = false
        barBinding?.display?.title = "消息"
        barBinding?.display?.showTvTitle = true
        barBinding?.display?.showPlayBack = true
        barBinding?.display?.hideLine = true
    }


    override fun isShowPlanPopWindowPlayer(): Boolean {
        return false
    }

    /**
     * 初始化View
     */
    fun initView() {
        mBinding.rvList.isNestedScrollingEnabled = false
        mBinding.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // When offline, only a toast is shown and the spinner stopped; page and the
                // current list stay as they are.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    mBinding.swipeLayout.isRefreshing = false
                    return
                }
                // Restart from the first page and switch load-more off, so a load-more callback
                // does not fire while the refreshed first page is pending.
                page = 1
                mLavaMsgAdapter.setEnableLoadMore(false)
                mLavaMsgViewModel.initData(page)
                // The spinner is cleared as soon as the request is issued; handleMsgList also
                // clears it when page 1 arrives.
                mBinding.swipeLayout.isRefreshing = false
            }
        })
        val listener = object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Requests whatever page handleMsgList last left, which is the page after the last
                // one loaded.
                mLavaMsgViewModel.initData(page)
            }
        }
        mLavaMsgAdapter.setOnLoadMoreListener(listener, mBinding.rvList)
        mLavaMsgAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.id) {
                    R.id.rl_msg_content -> {
                        // The cast assumes every adapter item is a LavaMsgBean.
                        val data = (adapter.getItem(position) as LavaMsgBean)
                        val bus = EventBus.getDefault()
                        startBrother(LavaMsgInfoFragment.newInstance(data))
                        bus.post(Unit)
                        // Changes the bean held in the adapter's list and redraws only that row,
                        // so the row stops showing as new without a reload.
                        data.isnew = 0
                        mLavaMsgAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Lazy init always starts from the first page.
        page = 1
        mLavaMsgViewModel.initData(page)

        // The layout manager and adapter are attached here, after the first request has been
        // issued.
        mBinding.rvList.layoutManager = LavaLinearLayoutManager(LavaApplication.getContext())
        mBinding.rvList.adapter = mLavaMsgAdapter

    }


    /**
     * Appends one page of messages and advances page only after data arrives, so later load-more
     * requests ask for the next page. An empty or null list leaves page unchanged, so a retry asks
     * for the same page again. An empty list (not an error's null) on page 1 stops the refresh and
     * clears the list, so the empty view shows; on a later page it ends load-more.
     */
    fun handleMsgList(msgList: ArrayList<LavaMsgBean>?) {
        if (ListUtils.isEmpty(msgList)) {
            if (msgList != null && this.page == 1) {
                mBinding.swipeLayout.isRefreshing = false
                mLavaMsgAdapter.setNewData(msgList)
            } else if (msgList != null) {
                mLavaMsgAdapter.loadMoreEnd()
            }
            showEmptyView()
            return
        }
        if (this.page == 1) {
            mBinding.swipeLayout.isRefreshing = false
            mLavaMsgAdapter.setNewData(msgList)
            this.page++
        } else {
            mLavaMsgAdapter.addData(msgList!!)
            this.page++
        }
        // A full page of SIZE (20) items means more may follow, so load-more stays on. For
        // example, 20 items keeps it on, while 7 ends it. page has already been advanced above.
        if (msgList!!.size >= SIZE) {
            mLavaMsgAdapter.loadMoreComplete()
        } else {
            mLavaMsgAdapter.loadMoreEnd()
        }

    }

    /**
     * 显示加载异常页面
     */
    private fun showEmptyView() {
        // The offline variant shows the retry button, which leads to onClick's tv_refresh branch.
        // The online variant means there is simply nothing to show, so the retry button is hidden.
        if (!NetWorkUtils.isConnected()) {
            mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
            mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
            mEmptyView.tvRefresh.visibility = View.VISIBLE
            mLavaMsgAdapter.setEmptyView(mEmptyView.root)
            return
        }
        mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date))
        mEmptyView.tvEmptyTitle.text = "暂无消息"
        mEmptyView.tvRefresh.visibility = View.GONE
        mLavaMsgAdapter.setEmptyView(mEmptyView.root)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.tv_refresh -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                // Retries with page unchanged, because a failed or empty response never advances
                // it.
                mLavaMsgViewModel.initData(page)
            }
        }
    }

    /**
     * 播放条显示
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    companion object {

        /**
         * Page-size threshold that handleMsgList compares each response against; it can be read
         * from outside but set only here.
         */
        var SIZE: Int = 20
            private set

        @JvmStatic
        fun newInstance(): LavaMsgFragment {
            return LavaMsgFragment()
        }
    }

}
