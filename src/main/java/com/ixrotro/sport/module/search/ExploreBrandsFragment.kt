/*
 * Shows a two-column grid of brands that are loaded page by page through
 * ExploreBrandsListViewModel, with pull-to-refresh, load-more paging and a button that scrolls
 * back to the top. onCreateView builds the adapter and the empty-state binding, and onLazyInitView
 * wires up the list and sends the first request for page 1. Every request goes through loadData,
 * whose success and error callbacks read the view model's page to choose between replacing the
 * data, appending it, or showing an empty view. Each path that reloads from the start sets page to
 * 1 before calling loadData. Tapping a brand posts a StartBrotherEvent on EventBus that carries a
 * BrandDetailFragment for that brand.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.recyclerview.GridHeaderSpacingItemDecoration
import com.ixrotro.sport.module.search.vm.ExploreBrandsListViewModel
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_explore_brands_list.*

import org.greenrobot.eventbus.EventBus

class ExploreBrandsFragment : BaseHomeTabFragment() {
    private var mExploreBrandsListViewModel : ExploreBrandsListViewModel? = null
    private var mBrandsAdapter: BrandAdapter? = null
    private var mEmptyBinding : LayoutEmptyHomeBinding? = null

    /**
     * 开放接口：是否显示播放条
     */
    override fun isShowPlanPopWindowPlayer() : Boolean {
        return true;
    }

    companion object {
        /**
         * Create instance for this item
         */
        @JvmStatic
        fun newInstance(): ExploreBrandsFragment {
            return ExploreBrandsFragment();
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_explore_brands_list, container, false)
        // The empty-state view is inflated with the application context and no parent, and it is
        // attached later by setEmptyView. The binding is given this fragment, and onClick below
        // handles the tv_refresh id.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding?.fragment = this
        mExploreBrandsListViewModel = ExploreBrandsListViewModel(this)
        mBrandsAdapter = BrandAdapter(R.layout.item_brands, mutableListOf())
        mBrandsAdapter?.run {
            setHeaderView(inflater.inflate(R.layout.layout_space_seventy, container, false))
            setLoadMoreView(CustomLoadMoreView(true))
            enableLoadMoreEndClick(true)
            setOnItemClickListener { adapter, _, position ->
                val mFragment = BrandDetailFragment.newInstance(adapter.data[position] as BrandBean)
                EventBus.getDefault().post(StartBrotherEvent(mFragment))
            }
            setOnLoadMoreListener {
                // The page is incremented before the request, so the callbacks see the page that
                // was just asked for. For example, page 3 becomes 4. If the view model is null,
                // the elvis operator yields 0 + 1 = 1.
                mExploreBrandsListViewModel?.page = (mExploreBrandsListViewModel?.page ?: 0) + 1
                loadData()
            }
        }

        return view
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        with(iv_return_top){
            setOnClickListener {
                //回到列表顶部
                rv_list.post {
                    // canScrollVertically(-1) is false when the list is already at the top, so a
                    // tap there does nothing. The check is posted so that it runs after any
                    // pending layout pass.
                    if (rv_list.canScrollVertically(-1)) {
                        rv_list.smoothScrollToPosition(0)
                    }
                }
            }
        }

        // 监听RecyclerView的滚动状态
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 当滚动状态变为停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断RecyclerView的第一个可见项是否在屏幕上可见
                    val firstVisibleItemPosition = (rv_list.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    // Positions are adapter positions, so position 0 is the spacing header. The
                    // button stays hidden while position 0 or 1 is the first visible item, and it
                    // appears from position 2 onwards.
                    if (firstVisibleItemPosition < 2) {
                        // 隐藏Fab
                        iv_return_top.visibility = View.GONE
                    } else {
                        // 显示Fab
                        iv_return_top.visibility = View.VISIBLE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        mExploreBrandsListViewModel?.run {
            // The first request must be for page 1 so that onResultBrandsSuc replaces the data
            // instead of appending it.
            page = 1
        }
        showProgreessDialog()
        loadData()
        rv_list.run {
            layoutManager = GridLayoutManager(this@ExploreBrandsFragment.context, 2)
            // The item decoration is given the same span count of 2 as the layout manager, so both
            // need to change together.
            addItemDecoration(GridHeaderSpacingItemDecoration(2, ResUtils.getDimensionPixelSize(R.dimen.dp_25), true))
            adapter = mBrandsAdapter
        }
        swipeLayout.setOnRefreshListener {
            if (NetWorkUtils.isConnected()) {
                //关闭上啦加载功能
                mBrandsAdapter?.setEnableLoadMore(false)
                //下拉刷新
                mExploreBrandsListViewModel?.run {
                    page = 1
                }
                loadData()
                // The spinner is cleared at once, without waiting for the result. The success and
                // error callbacks also clear it.
                swipeLayout.isRefreshing = false
            } else {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                swipeLayout.isRefreshing = false
            }
        }
    }

    /**
     * Load brand list data for the current page
     */
    private fun loadData() {
        mExploreBrandsListViewModel?.loadHotBrands(
                { onResultBrandsSuc(it) },
                { loadErrorList() }
        )
    }

    /**
     * Request succeed deal with business logic
     *
     * @param mBrandBeanList
     */
    private fun onResultBrandsSuc(mBrandBeanList: ArrayList<BrandBean>) {
        //隐藏进度条
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // Load-more is turned back on here because the refresh path turns it off before sending
        // its request.
        mBrandsAdapter?.setEnableLoadMore(true)
        // For page 1 the list is replaced, which covers the first load, a pull-to-refresh and the
        // refresh button. Any later page is appended and its load-more state is marked complete.
        if (mExploreBrandsListViewModel?.page == 1) {
            //刷新数据页面
            swipeLayout.isRefreshing = false
            mBrandsAdapter?.setNewData(mBrandBeanList)
        } else {
            mBrandsAdapter?.addData(mBrandBeanList)
            mBrandsAdapter?.loadMoreComplete()
        }
        // A page with fewer than 20 brands counts as the last page. For example, 13 results end
        // paging and turn off the end-click. A page with exactly 20 keeps load-more active, so the
        // next request may come back empty.
        if (mBrandBeanList.size < 20) {
            mBrandsAdapter?.loadMoreEnd(false)
            mBrandsAdapter?.enableLoadMoreEndClick(false)
        }
        mBrandsAdapter?.notifyDataSetChanged()
    }

    /**
     * Error deal with business list
     */
    private fun loadErrorList() {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // Only a failure on page 1 shows the empty view. A no-network state shows the refresh
        // control, while a connected failure shows the empty-brands message with refresh hidden. A
        // failure on a later page only marks the load-more footer as failed.
        if (mExploreBrandsListViewModel?.page == 1) {
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding?.run {
                    ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                    tvEmptyTitle?.setText(R.string.no_net_str)
                    tvRefresh?.visibility = View.VISIBLE
                }

                mBrandsAdapter?.run {
                    setEmptyView(mEmptyBinding?.root)
                    notifyDataSetChanged()
                }
                // The early return skips the final notifyDataSetChanged, because the adapter has
                // already been notified inside the block above.
                return
            } else {
                mEmptyBinding?.run {
                    ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
                    tvEmptyTitle?.setText(R.string.no_brand_data_str)
                    tvRefresh?.visibility = View.GONE
                }

                mBrandsAdapter?.run {
                    setEmptyView(mEmptyBinding?.root)
                }
            }
        } else {
            mBrandsAdapter?.loadMoreFail()
        }
        mBrandsAdapter?.notifyDataSetChanged()
    }

    /**
     * Click Event deal with business logic
     *
     * @param v
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_refresh -> {
                //判断网络状态
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                    return;
                }
                // Unlike the first load, this retry shows no progress dialog. Setting page to 1
                // makes a successful result replace the list, which also clears the empty view.
                mExploreBrandsListViewModel?.run {
                    page = 1
                }
                loadData()
            }
        }
    }
}
