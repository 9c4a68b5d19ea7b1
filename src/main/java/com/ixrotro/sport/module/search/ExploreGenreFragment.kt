/*
 * Shows a horizontal strip of hot genres inside a list header, above a paged vertical list of
 * genre channels, with pull-to-refresh, load-more, a return-to-top button and play actions on each
 * card. onCreateView builds the view model, adapters and headers, and onLazyInitView then wires
 * the views and starts loadData. loadData asks the view model for the hot genres and for page 1 of
 * the channel list. The view model's page counter is shared state: it decides whether a page
 * result replaces or appends rows, and which empty or end view an error shows.
 */
package com.ixrotro.sport.module.search

import android.app.Activity
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.vm.ExploreGenreListViewModel
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_explore_genre_list.*

import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus

class ExploreGenreFragment : BaseHomeTabFragment() {
    /**
     * Holds the page counter that load-more, refresh and the result handlers all read and write;
     * null until onCreateView runs.
     */
    private var mExploreGenreListViewModel: ExploreGenreListViewModel? = null
    private var mHotGenreAdapter: HotGenreAdapter? = null
    /**
     * Inflated once and reused as the adapter's empty view for both the no-network state and the
     * no-genres state.
     */
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null
    /**
     * Holds rv_hot_genre; onLazyInitView dereferences it with !!, so onCreateView must have
     * inflated it first.
     */
    private var mHeadView: View? = null
    private var mGenreAdapter: GenreAdapter? = null

    /**
     * Used for the first and second program cards of a channel: suser accounts only get an info
     * dialog, and other accounts go through StopPlanDialog before PlayingUtil starts the playlist
     * tagged as PlayType.Search_Genre.
     */
    fun startProgram(id: String, name: String, genreId: String) {
        if (UserInfoUtil.isSuser()) {
            LavaDialog.getInstance()
                    .setActivity(this@ExploreGenreFragment._mActivity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->

                    })
                    .show()
            // Stops here so the play path never runs after the dialog is shown.
            return;
        }

        StopPlanDialog.create(this@ExploreGenreFragment._mActivity as Activity, {
            PlayingUtil.isCanPlayPlayPlayList("" + id, activity!! as Activity, name, PlayType.Search_Genre.name, genreId)
        }, {})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_explore_genre_list, container, false)
        // Inflated with the application context and no parent, so it is only attached when
        // loadErrorList passes its root to setEmptyView.
        mEmptyBinding = DataBindingUtil.inflate<LayoutEmptyHomeBinding>(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        // Gives the empty layout a reference to this fragment.
        mEmptyBinding?.fragment = this@ExploreGenreFragment;
        mExploreGenreListViewModel = ExploreGenreListViewModel(this@ExploreGenreFragment)

        mHotGenreAdapter = HotGenreAdapter(R.layout.item_hot_genre, mutableListOf())

        mGenreAdapter = GenreAdapter(R.layout.item_genre_list, mutableListOf())
        mGenreAdapter?.setLoadMoreView(CustomLoadMoreView(false))
        mGenreAdapter?.enableLoadMoreEndClick(true)
        // Each load-more request advances the page before fetching, so page 1 becomes 2 and the
        // next result is appended instead of replacing the list.
        mGenreAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mExploreGenreListViewModel?.apply {
                page = (mExploreGenreListViewModel?.page ?: 0) + 1
            }
            loadPageGeneList()
        })
        mHeadView = inflater.inflate(R.layout.layout_head_explore_genre, container, false)
        val lastView = inflater.inflate(R.layout.layout_space_seventy, container, false)

        // addHeaderView appends, so the spacer sits at adapter position 0 and the hot-genre header
        // at position 1, and channel rows start at position 2.
        mGenreAdapter?.addHeaderView(lastView)
        mGenreAdapter?.addHeaderView(mHeadView)
        return rootView
    }

    /**
     * Runs when the tab is first shown. It wires the scroll and click listeners, attaches the
     * hot-genre strip and triggers the first load.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        //回到顶部
        iv_return_top.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Posted so the check runs after any pending layout; canScrollVertically(-1) is
                // false when the list is already at the top, so no scroll is started then.
                rv_list.post(Runnable {
                    if (rv_list.canScrollVertically(-1)) {
                        rv_list.smoothScrollToPosition(0)
                    }
                })
            }

        })
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the button is only updated once
                // scrolling settles.
                if (newState == 0) { //当停止滑动时
                    var layoutManager: LinearLayoutManager = rv_list.layoutManager as LinearLayoutManager
                    var firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Positions 0 and 1 are the spacer and the header, so the button stays hidden
                    // until the first visible item is a channel row, for example position 2.
                    if (firstItemPosition < 2) {
                        iv_return_top.visibility = View.GONE
                    } else {
                        iv_return_top.visibility = View.VISIBLE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

        })

        // Only the channel-list callbacks, onResultPageGeneListSuc and loadErrorList, dismiss this
        // dialog; the hot-genre result leaves it open.
        showProgreessDialog()
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_hot_genre).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_hot_genre).adapter = mHotGenreAdapter
        loadData()

        // Index 0 holds the placeholder inserted by onResultBrandsSuc with is_all set, which opens
        // the full genre list; any other item opens that genre's detail page through a
        // StartBrotherEvent.
        mHotGenreAdapter?.setOnItemClickListener { adapter, view, i ->
            if (mHotGenreAdapter?.data!!.get(i).is_all()) {
                EventBus.getDefault().post(StartBrotherEvent(GenreAllListFragment.newInstance() as SupportFragment))

            } else {
                EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data.get(i) as GenreChannelBean) as SupportFragment))
            }
        }
        rv_list.layoutManager = LinearLayoutManager(activity)
        mGenreAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                when (view.getId()) {
                    // Checks run in order: visitors are sent to login, no network shows a toast,
                    // suser accounts get the info dialog, and everyone else goes through
                    // StopPlanDialog. The view model then resolves the channel id, and the
                    // callback plays the result as an online genre.
                    R.id.cv_layout -> {
                        if (UserInfoUtil.isVisitUser()) {
                            //未登录 跳登录
                            EventBus.getDefault().post(ToLoginMsg())
                        } else {
                            if (!NetWorkUtils.isConnected()) {
                                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                                return
                            }

                            if (UserInfoUtil.isSuser()) {
                                LavaDialog.getInstance()
                                        .setActivity(_mActivity)
                                        .setTitle("提示")
                                        .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                        .setOkText("我知道了")
                                        .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->

                                        })
                                        .show()
                                return
                            }

                            StopPlanDialog.create(_mActivity as Activity, {
                                mExploreGenreListViewModel?.onPlayBrandEvent(mGenreAdapter?.data!!.get(position).channel_id!!, {
                                    PlayingUtil.isCanPlayOnlineGenre(it!!, activity!!, mGenreAdapter?.data!!.get(position).channel_name!!, mGenreAdapter?.data!!.get(position).channel_id!!)
                                })
                            }, {})
                        }
                    }
                    R.id.cv_one_layout -> {
                        // The first card plays index 0 of the channel's program list, and
                        // cv_two_layout plays index 1; a null channel_id is passed as an empty
                        // string.
                        startProgram(mGenreAdapter?.data!!.get(position).list!!.get(0).program_id, mGenreAdapter?.data!!.get(position).list!!.get(0).program_name, mGenreAdapter?.data!!.get(position).channel_id
                                ?: "")
                    }
                    R.id.cv_two_layout -> {
                        startProgram(mGenreAdapter?.data!!.get(position).list!!.get(1).program_id, mGenreAdapter?.data!!.get(position).list!!.get(1).program_name, mGenreAdapter?.data!!.get(position).channel_id
                                ?: "")
                    }
                    // Opens the detail page for the whole channel row rather than a single
                    // program.
                    R.id.ll_more -> {
                        EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data.get(position) as GenreChannelBean) as SupportFragment))
                    }
                }
            }

        })
        rv_list.adapter = mGenreAdapter

        // Without network the spinner is stopped and nothing reloads. Otherwise loadData restarts
        // from page 1, and the spinner is cleared at once instead of waiting for the result.
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    swipeLayout.isRefreshing = false
                    return
                }
                loadData()
                swipeLayout.isRefreshing = false
            }

        })

    }

    /**
     * Resets the page to 1 before requesting, because onResultPageGeneListSuc and loadErrorList
     * compare the page with 1 to pick between replacing and appending.
     */
    private fun loadData() {
        mExploreGenreListViewModel?.loadHotGenreList(onLoadSuc = { onResultBrandsSuc(it) })
        mExploreGenreListViewModel?.page = 1
        loadPageGeneList()
    }

    private fun loadPageGeneList() {
        mExploreGenreListViewModel?.loadGenreList(onLoadSuc = { onResultPageGeneListSuc(it) }, onLoadError = { loadErrorList() })
    }

    /**
     * Page 1 replaces the rows through setNewData, and later pages are appended and then finish
     * the load-more state. A result shorter than SIZE ends paging: with 10 items,
     * loadMoreEnd(false) shows the end view and tapping it no longer reloads.
     */
    private fun onResultPageGeneListSuc(list: ArrayList<GenreChannelBean>) {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false

        // Re-enabled on every success because loadErrorList turns load-more off after a failed
        // later page.
        mGenreAdapter?.setEnableLoadMore(true)

        if (mExploreGenreListViewModel?.page == 1) {
            mGenreAdapter?.setNewData(list)
        } else {
            mGenreAdapter?.addData(list!!)
            mGenreAdapter?.loadMoreComplete()
        }
        if (list!!.size < SIZE) {
            mGenreAdapter?.loadMoreEnd(false)
            mGenreAdapter?.enableLoadMoreEndClick(false)
        }
        mGenreAdapter?.notifyDataSetChanged()
    }

    /**
     * Prepends an empty GenreChannelBean with is_all set, so the strip always opens with the
     * all-genres entry. The size check counts that placeholder: 15 genres plus it makes 16, which
     * is not below SIZE.
     */
    private fun onResultBrandsSuc(list: ArrayList<GenreChannelBean>) {
        val genreChannelBean = GenreChannelBean()
        genreChannelBean.set_all(true)
        list.add(0, genreChannelBean)

        swipeLayout.isRefreshing = false
        mHotGenreAdapter?.setNewData(list)
        if (list!!.size < SIZE) {
            mHotGenreAdapter?.loadMoreEnd(false)
            mHotGenreAdapter?.enableLoadMoreEndClick(false)
        }
        mHotGenreAdapter?.notifyDataSetChanged()
    }

    /**
     * On page 1, no network shows the no-network view with its refresh button, and any other
     * failure shows the no-genres view without one. On a later page, paging is ended and load-more
     * is disabled instead.
     */
    private fun loadErrorList() {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false

        if (mExploreGenreListViewModel?.page == 1) {
            if (!NetWorkUtils.isConnected()) {
                //无网
                mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyBinding?.tvRefresh?.setVisibility(View.VISIBLE)
                mGenreAdapter?.setEmptyView(mEmptyBinding?.root)
                mGenreAdapter?.notifyDataSetChanged()
                return
            }

            //空
            mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyBinding?.tvEmptyTitle?.setText("暂无流派")
            mEmptyBinding?.tvRefresh?.setVisibility(View.GONE)
            mGenreAdapter?.setEmptyView(mEmptyBinding?.root)
        } else {
            mGenreAdapter?.loadMoreEnd(false)
            mGenreAdapter?.setEnableLoadMore(false)
        }
        mGenreAdapter?.notifyDataSetChanged()
    }

    companion object {

        @JvmStatic
        fun newInstance(): ExploreGenreFragment {
            return ExploreGenreFragment()
        }

        /**
         * The page length the result handlers compare against; any shorter result is treated as
         * the last page.
         */
        const val SIZE = 16
    }

    /**
     * Handles the refresh button on the empty view. It checks isNetworkAvailable rather than
     * isConnected, then reloads from page 1.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.tv_refresh) {
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                return
            }
            mExploreGenreListViewModel?.page = 1
            loadData()
        }
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

}
