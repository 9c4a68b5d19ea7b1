/*
 * Shows one tab of the user's play records as a paged list with pull-to-refresh and an empty view.
 * The fragment creates a RecordViewModel bound to itself, tells it which tab this is, and asks it
 * for page 1 once the tab lazily initialises. Results come back through onResultNewData for page
 * 1, onResultLoadMore for later pages and onResultError for failures, and these drive the
 * adapter's data, footer, load-more state and empty view. A refresh button, a RecordChangeTimeMsg
 * event and loadData all reload from page 1. Tapping a record checks the account type and network
 * before playback is offered.
 */
package com.ixrotro.sport.module.mine

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentRecordBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.RecordChangeTimeMsg
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.RecordTabViewModel
import com.ixrotro.sport.module.mine.vm.RecordViewModel
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.LavaLinearLayoutManager
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.RecordBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordFragment : BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentRecordBinding
    private lateinit var mRecordViewModel: RecordViewModel
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    /**
     * Created only in onLazyInitView, so the result callbacks below would throw if they ran before
     * lazy init.
     */
    lateinit var mRecordAdapter: RecordAdapter

    companion object {
        /**
         * 第几[Fragment][RecordFragment] 传进来的key
         */
        const val ARGS_INDEX = "args_index"

        /**
         * 每页加载多少个条目
         */
        var SIZE = 20
            /**
             * The setter is private, so other code can read the page size but not change it. A
             * page shorter than this value is taken as the last one.
             */
            private set

        @JvmStatic
        fun newInstance(index: Int): RecordFragment {
            // The tab index travels in the arguments Bundle and is read back in onCreateView.
            val fragment = RecordFragment()
            val bundle = Bundle()
            //设置第几个Tab
            bundle.putInt(ARGS_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_record, container, false)
        // Inflated against swipeLayout for its layout params but not attached. It is handed to the
        // adapter as the empty view only when there is nothing to show.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, mBinding.swipeLayout, false)
        mEmptyView.fragment = this
        // Turning off nested scrolling lets the list scroll on its own rather than passing scrolls
        // to a nested-scrolling parent.
        mBinding.rvList.isNestedScrollingEnabled = false
        mRecordViewModel = RecordViewModel(this)
        // A missing Bundle or key falls back to tab 0.
        val index = arguments?.getInt(ARGS_INDEX, 0) ?: 0
        mRecordViewModel.setPlaySource(index)
        mBinding.vm = mRecordViewModel
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mRecordAdapter = RecordAdapter(R.layout.item_record_layout, null)
        // Load-more stays off while page 1 loads, so it cannot start paging before the first
        // result is shown.
        mRecordAdapter.setEnableLoadMore(false)
        // The first request goes out before the adapter is attached to rvList and before the
        // load-more listener is set.
        mRecordViewModel.onLoadData(1)

        mBinding.rvList.layoutManager = LavaLinearLayoutManager(context)
        mRecordAdapter.apply {
            this.setLoadMoreView(CustomLoadMoreView())
            this.enableLoadMoreEndClick(true)
            this.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                    //游客点击跳转登陆
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault().post(ToLoginMsg())
                        return
                    }
                    //健客帐号不能进入播放
                    if (UserInfoUtil.isSuser()) {
                        LavaDialog.getInstance()
                                .setActivity(_mActivity as Activity)
                                .setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                .setOkText("我知道了")
                                .setPositiveButton { _, _ -> }
                                .show()
                        return
                    }
                    // Visitors and the restricted account type are handled first, so the network
                    // check applies only to accounts that may play.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                        return
                    }
                    // Playback is started only from the first callback given to StopPlanDialog.
                    // The second does nothing. The record at the tapped position supplies the
                    // program id, program name and tsid, and PlayType.recently is passed as the
                    // source.
                    StopPlanDialog.create(_mActivity as Activity,
                            {
                                PlayingUtil.isCanPlayPlayPlayList(mRecordAdapter.data[position].programId!!, _mActivity as Activity, mRecordAdapter.data[position].programName!!, PlayType.recently.name, mRecordAdapter.data[position].tsid!!)
                            },
                            {})
                }

            }
        }

        var reqLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                LogUtils.d("开始分页")
                // Asks for the page after the one the view model last loaded, for example page 3
                // after page 2.
                mRecordViewModel.onLoadData(mRecordViewModel.page + 1)
            }
        }
        mRecordAdapter.setOnLoadMoreListener(reqLoadMoreListener, mBinding.rvList)

        mBinding.swipeLayout.setOnRefreshListener {
            showProgreessDialog()
            // Load-more is turned off again so a scroll cannot request a later page while page 1
            // is reloading.
            mRecordAdapter.setEnableLoadMore(false)
            mRecordViewModel.onLoadData(1)
        }
        mBinding.rvList.adapter = mRecordAdapter
    }


    /**
     * 网络请求完成，刷新结束
     */
    fun onResultNewData(list: ArrayList<RecordBean>?) {
        try {
            mBinding.swipeLayout.isRefreshing = false
            // Null and empty are treated alike: the footer is removed and the empty view shows
            // either the no-network state with a refresh button or the no-records state.
            if (list == null || list.isEmpty()) {
                mRecordAdapter.removeAllFooterView()
                mRecordAdapter.setNewData(list)
                if (!NetWorkUtils.isConnected()) {
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                    mEmptyView.tvRefresh.visibility = View.VISIBLE
                    mRecordAdapter.emptyView = mEmptyView.root
                } else {
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_record_data))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
                    mEmptyView.tvRefresh.visibility = View.GONE
                    mRecordAdapter.emptyView = mEmptyView.root
                }

            } else {
                // A non-empty first page gets a footer layout, and the view scrolls back to the
                // top.
                mRecordAdapter.setFooterView(View.inflate(LavaApplication.getContext(), R.layout.item_empty_layout, null))
                mRecordAdapter.setNewData(list)
                // For example, 13 records is fewer than 20, so paging is marked finished at once.
                // A full page of 20 leaves load-more open.
                if (list.size < SIZE) {
                    mRecordAdapter.loadMoreEnd()
                }
                mRecordAdapter.notifyDataSetChanged()
                mBinding.rvList.smoothScrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载更多的数据请求完成
     */
    fun onResultLoadMore(list: ArrayList<RecordBean>?) {
        // A null page marks load-more as failed and keeps the records already shown. An empty list
        // is appended and, being shorter than SIZE, ends paging.
        if (list == null) {
            mRecordAdapter.loadMoreFail()
            mRecordAdapter.notifyDataSetChanged()
            return
        }
        mRecordAdapter.addData(list)
        if (list.size < SIZE) {
            mRecordAdapter.loadMoreEnd()
        } else {
            mRecordAdapter.loadMoreComplete()
        }
        mRecordAdapter.notifyDataSetChanged()
    }

    fun onResultError(loadmore: Boolean) {
        try {
            mBinding.swipeLayout.isRefreshing = false
            // A failed later page only ends paging and keeps the list. A failed first page clears
            // the data and shows the empty view that matches the network state.
            if (loadmore) {
                mRecordAdapter.loadMoreEnd()
            } else {
                mRecordAdapter.data.clear()
                if (!NetWorkUtils.isConnected()) {
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                    mEmptyView.tvRefresh.visibility = View.VISIBLE
                    mRecordAdapter.emptyView = mEmptyView.root
                    mRecordAdapter.notifyDataSetChanged()
                } else {
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_record_data))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
                    mEmptyView.tvRefresh.visibility = View.GONE
                    mRecordAdapter.emptyView = mEmptyView.root
                    mRecordAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_refresh -> {
                // Handles the refresh button on the no-network empty view. It reloads only when a
                // connection is present and otherwise shows the same no-network toast as a tap on
                // a record.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                if (mRecordViewModel != null) {
                    mRecordViewModel.onLoadData(1)
                }
            }
        }
    }

    /**
     * 记录时间变更后，当前页可见时重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: RecordChangeTimeMsg) {
        // The event is ignored while this tab is not visible, so hidden tabs do not reload. They
        // can catch up through loadData.
        if (isSupportVisible) {
            LogUtils.d("playsource=" + mRecordViewModel.mPlaySource)
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }

    //所选时间与上次加载时不同时重新加载
    fun loadData() {
        // mLastTime is the time this view model last loaded with, and RecordTabViewModel.mTime is
        // the shared selected time. A reload happens only when the two differ.
        if (mRecordViewModel.mLastTime != RecordTabViewModel.mTime) {
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }

    /**
     * Both hooks return true, so this tab asks its base class to show the bottom player and the
     * plan pop-up window.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }
}
