/*
 * Shows one screen of playback history for a single time value as a paged list with
 * pull-to-refresh, load-more, empty states and tap-to-play. newInstance puts the time and count
 * into the arguments, and onCreateView copies them into a VsMoreRecordViewModel and into the
 * shared VsMoreRecordViewModel.mTime. onLazyInitView builds the adapter and asks for page 1.
 * Pull-to-refresh, the retry button, RecordChangeTimeMsg and loadData also request page 1. The
 * three onResult methods then apply page results to the adapter, choosing between end-of-list,
 * more-to-come, failure, no-data and no-network states.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.databinding.VsMoreFragmentRecordBinding
import com.ixrotro.sport.message.RecordChangeTimeMsg
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.VsMoreRecordViewModel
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
import com.ralnozo.core.utils.TimeUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import test.lava.card.Vs_ModelItemTabView

class VsMoreRecordFragment : BaseHomeTabFragment() {
    /**
     * Holds the "time" argument, which is also copied into VsMoreRecordViewModel.mTime; setTimeTv
     * and loadData read that shared copy, not this field.
     */
    private var time = 0L
    private lateinit var mBinding: VsMoreFragmentRecordBinding
    private lateinit var mRecordViewModel: VsMoreRecordViewModel
    lateinit var mRecordAdapter: RecordAdapter
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    /**
     * Because this is lateinit, the owner must assign it before anything reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var heightChangeListener: Vs_ModelItemTabView.HeightChangeListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vs_more_fragment_record, container, false)
        //导航
        mBinding.titleBar?.let {
            it.display = TitleBarDisplay()
            it.tvSave?.tag = false
            it.display?.title = "播放历史"
            it.display?.setShowTvTitle(true)
            it.display?.setShowPlayBack(true)
            it.display?.setHideLine(true)
            initTitleBarListener(it)
        }
        // The empty view is inflated only once, with swipeLayout passed only for layout params.
        // Both result paths reuse it and switch its icon, title and retry button between the
        // no-network and no-data states.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, mBinding.swipeLayout, false)
        mEmptyView.fragment = this
        mBinding.rvList.isNestedScrollingEnabled = false

        mRecordViewModel = VsMoreRecordViewModel(this)
        // Load-more is turned off before page 1 is requested, so a pagination callback cannot
        // append to the list while it is being replaced. mRecordAdapter is created in
        // onLazyInitView, so that must run before any refresh.
        mBinding.swipeLayout.setOnRefreshListener {
            showProgreessDialog()
            mRecordAdapter.setEnableLoadMore(false)

            mRecordViewModel.onLoadData(1)
        }

        // Bundle.getLong returns 0 for a missing key, so the !! only throws when arguments is
        // null; newInstance always sets arguments.
        time = arguments?.getLong("time")!!
        mRecordViewModel.count = arguments?.getInt("count", 0)!!
        // mTime belongs to the view model class, not to this instance, so the fragment created
        // last sets the value that every instance reads.
        VsMoreRecordViewModel.mTime = time
        // newInstance never puts ARGS_INDEX, so the play source stays 0 unless a caller adds that
        // key.
        mRecordViewModel.setPlaySource(arguments?.getInt(ARGS_INDEX, 0) ?: 0)
        mBinding.vm = mRecordViewModel
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mRecordAdapter = RecordAdapter(R.layout.item_record_layout, null)
        mRecordAdapter.setOnLoadMoreListener({
            LogUtils.d("开始分页")
            // Each load-more asks for the view model's current page plus one, so page must advance
            // as results come back.
            mRecordViewModel.onLoadData(mRecordViewModel.page + 1)
        }, mBinding.rvList)
        setTimeTv()
        // The next arrow starts dimmed to 0.5 alpha.
        setNextUI(false)
        mRecordViewModel.onLoadData(1)
        mBinding.rvList.layoutManager = LavaLinearLayoutManager(context)
        mRecordAdapter.setLoadMoreView(CustomLoadMoreView())
        mRecordAdapter.enableLoadMoreEndClick(false)
        // A tap goes through three checks. A visitor triggers a ToLoginMsg. An suser sees an
        // information dialog. Anyone else needs a network connection, then passes through
        // StopPlanDialog, whose callback plays the tapped item as PlayType.recently. The !! on
        // programId, programName and tsid throws if the record lacks any of them.
        mRecordAdapter.setOnItemClickListener { _, _, position ->
            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
            } else if (UserInfoUtil.isSuser()) {
                LavaDialog.getInstance().setActivity(_mActivity)
                        .setTitle("提示")
                        .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                        .setOkText("我知道了")
                        .setPositiveButton { _, _ -> }
                        .show()
            } else {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return@setOnItemClickListener
                }
                StopPlanDialog.create(_mActivity, {
                    PlayingUtil.isCanPlayPlayPlayList(mRecordAdapter.data[position].programId!!, _mActivity, mRecordAdapter.data[position].programName!!, PlayType.recently.name, mRecordAdapter.data[position].tsid!!)
                }) {}
            }
        }
        mBinding.rvList.adapter = mRecordAdapter
    }

    //刷新结果
    fun onResultNewData(list: ArrayList<RecordBean>?) {
        // The empty catch silently drops any failure, including a call that comes before the
        // adapter exists.
        try {
            mBinding.swipeLayout.isRefreshing = false
            if (list != null && list.isNotEmpty()) {
                mRecordAdapter.setFooterView(View.inflate(LavaApplication.getContext(), R.layout.item_empty_layout, null))
                // Copies the incoming items into a new list, so the adapter does not hold the
                // caller's ArrayList.
                val arrayList: MutableList<RecordBean> = ArrayList()
                arrayList.addAll(list)
                mRecordAdapter.setNewData(arrayList)
                // With SIZE 20, a first page of 12 items ends paging. A page of exactly 20 leaves
                // load-more open, so scrolling asks for page 2; if that page comes back empty,
                // size 0 < 20 ends paging there.
                if (list.size < SIZE) {
                    mRecordAdapter.loadMoreEnd()
                } else {
                    mRecordAdapter.loadMoreComplete()
                }
                mRecordAdapter.notifyDataSetChanged()
                mBinding.rvList.smoothScrollToPosition(0)
                return
            }
            // A null or empty first page removes the footer and clears the data, then shows the
            // empty view. The retry button appears only when the device is offline.
            mRecordAdapter.removeAllFooterView()
            mRecordAdapter.setNewData(null)
            if (!NetWorkUtils.isConnected()) {
                mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyView.tvRefresh.visibility = View.VISIBLE
                mRecordAdapter.setEmptyView(mEmptyView.root)
                return
            }
            mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_record_data))
            mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
            mEmptyView.tvRefresh.visibility = View.GONE
            mRecordAdapter.setEmptyView(mEmptyView.root)
        } catch (e: Exception) {

        }

    }

    //加载更多结果
    fun onResultLoadMore(list: ArrayList<RecordBean>?) {
        // Null means the request failed: loadMoreFail lets the user retry from the footer. An
        // empty list instead falls through to loadMoreEnd below.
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

    fun setPreviousUI(flag: Boolean) {
        // Only the arrow's look changes here: 1f for enabled, 0.5f for dimmed.
        mBinding.ivPrevious.alpha = if (flag) 1f else 0.5f
    }

    fun setNextUI(flag: Boolean) {
        mBinding.ivNext.alpha = if (flag) 1f else 0.5f
    }

    //请求失败
    fun onResultError(isMore: Boolean) {
        try {
            mBinding.swipeLayout.isRefreshing = false
            // If a page after the first fails, paging simply ends, with no retry footer. If the
            // first page fails, the list is cleared and the empty view explains why.
            if (isMore) {
                mRecordAdapter.loadMoreEnd()
            } else {
                mRecordAdapter.data.clear()
                if (NetWorkUtils.isConnected()) {
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_record_data))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
                    mEmptyView.tvRefresh.visibility = View.GONE
                    mRecordAdapter.setEmptyView(mEmptyView.root)
                } else {
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                    mEmptyView.tvRefresh.visibility = View.VISIBLE
                    mRecordAdapter.setEmptyView(mEmptyView.root)
                }
                mRecordAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // When offline, the retry button shows a toast instead of sending a request.
            R.id.tvRefresh -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                mRecordViewModel?.onLoadData(1)
            }
        }
    }

    /**
     * Runs on the main thread, and only reloads page 1 while this fragment is visible. A hidden
     * instance keeps its old list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: RecordChangeTimeMsg) {
        if (isSupportVisible) {
            LogUtils.d("playsource=${mRecordViewModel.mPlaySource}")
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }


    fun loadData() {
        // Requests page 1 only when the view model's mLastTime differs from the shared mTime.
        // Equal values skip the request.
        if (mRecordViewModel.mLastTime != VsMoreRecordViewModel.mTime) {
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }

    //刷新时间
    fun setTimeTv() {
        // Formats the shared VsMoreRecordViewModel.mTime, so it reflects the last value written
        // there by any instance.
        mBinding.timeTv.text = TimeUtils.formatDateInmmNoYear(VsMoreRecordViewModel.mTime)
    }

    companion object {
        const val ARGS_INDEX = "args_index"
        /**
         * SIZE is mutable and shared. A page with fewer items than SIZE counts as the last page.
         */
        var SIZE = 20

        @JvmStatic
        fun newInstance(time: Long, count: Int) = VsMoreRecordFragment().apply {
            arguments = Bundle().apply {
                putLong("time", time)
                putInt("count", count)
            }
        }
    }
}
