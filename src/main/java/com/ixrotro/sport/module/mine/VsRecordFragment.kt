/*
 * Shows a page of play records inside a home tab and reports to the host how tall the list needs
 * to be. The view model loads pages and calls back into onResultNewData, onResultLoadMore or
 * onResultError. When these change the list, they also rebuild the adapter's empty view or footer,
 * compute a pixel height and push it through heightChangeListener. Paging is driven by
 * VspagerLoadMore events, not by the adapter, and enableLoadMore stops duplicate page requests.
 * onCreateView must run before onLazyInitView, which builds the adapter, and heightChangeListener
 * must be assigned before the first result arrives.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.databinding.VsFragmentRecordBinding
import com.ixrotro.sport.message.RecordChangeTimeMsg
import com.ixrotro.sport.message.VspagerLoadMore
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.VsRecordViewModel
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
import com.ralnozo.core.utils.log4j.Log4j4Lava

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import test.lava.card.Vs_ModelItemTabView
import test.lava.utils.VsTextImageUtil

class VsRecordFragment : BaseHomeTabFragment() {
    var TAG = "VsRecordFragment"
    /**
     * Pixel height last reported to the host; it is reset to 0 whenever the list ends up empty.
     */
    private var height: Int = 0
    private lateinit var mRecordViewModel: VsRecordViewModel
    /**
     * Set true only by onResultLoadMore after a full page arrives, and cleared whenever a page is
     * requested or a first page is shown.
     */
    var enableLoadMore = false
    private lateinit var mBinding: VsFragmentRecordBinding
    lateinit var mRecordAdapter: RecordAdapter

    /**
     * Must be assigned from outside before reSetVpHeight runs; otherwise the lateinit access
     * throws.
     */
    lateinit var heightChangeListener: Vs_ModelItemTabView.HeightChangeListener
    private lateinit var mEmptyView: LayoutEmptyHomeBinding

    fun reSetVpHeight() {
        // The first argument is always 0; only the computed height varies.
        heightChangeListener.onAuth(0, height)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadmore(loadMore: VspagerLoadMore) {
        // Requests the page after the view model's current one, then clears the flag so further
        // events are ignored until onResultLoadMore re-enables it.
        if (enableLoadMore) {
            mRecordViewModel.onLoadData(mRecordViewModel.page + 1)
            enableLoadMore = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.vs_fragment_record, container, false)
        // The view is inflated against swipeLayout for its layout params but not attached; it is
        // later handed to the adapter as its empty view.
        mEmptyView = DataBindingUtil.inflate<LayoutEmptyHomeBinding>(
            inflater, R.layout.layout_empty_home,
            mBinding.swipeLayout, false
        ) as LayoutEmptyHomeBinding
        mEmptyView.run {
            // Gives the empty layout's binding this fragment, so its refresh button can reach
            // onClick.
            fragment = this@VsRecordFragment
        }
        with(mBinding.rvList) {
            // The list does not scroll on its own; its size is instead reported through
            // reSetVpHeight.
            isNestedScrollingEnabled = false
        }
        mRecordViewModel = VsRecordViewModel(this)
        // Falls back to 0 when the fragment was not created through newInstance.
        var index = arguments?.getInt(ARGS_INDEX) ?: 0
        mRecordViewModel.setPlaySource(index)
        mBinding.vm = mRecordViewModel
        return mBinding.root
    }

    fun reLoad() {
        showProgreessDialog()
        mRecordViewModel.onLoadData(1)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The adapter is only created here, so any result callback that arrives before lazy init
        // would hit an uninitialized mRecordAdapter.
        mRecordAdapter = RecordAdapter(R.layout.item_record_layout, null)
        // The adapter's built-in load-more stays off; further pages come only through the loadmore
        // event handler.
        mRecordAdapter.setEnableLoadMore(false)
        setTimeTv()
        setNextUI(false)
        mRecordViewModel.onLoadData(1)
        mBinding.rvList.layoutManager = LavaLinearLayoutManager(context)
        mRecordAdapter.setLoadMoreView(CustomLoadMoreView())
        mRecordAdapter.enableLoadMoreEndClick(true)
        // Checks run in order: visitors are sent to login, the isSuser case gets an info dialog,
        // offline users get a toast, and only otherwise is playback offered.
        mRecordAdapter.setOnItemClickListener { _, _, position ->

            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
            } else if (UserInfoUtil.isSuser()) {
                LavaDialog.getInstance()
                    .setActivity(_mActivity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton { _, _ -> }.show()

            } else
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(
                            R.string.no_net_err
                        ),
                        ToastType.NetFailur
                    )
                } else {
                    StopPlanDialog.create(_mActivity, {
                        // These record fields are asserted non-null, so a record missing any of
                        // them throws when confirmed.
                        PlayingUtil.isCanPlayPlayPlayList(
                            mRecordAdapter.data[position].programId!!,
                            _mActivity,
                            mRecordAdapter.data[position].programName!!,
                            PlayType.recently.name,
                            mRecordAdapter.data[position].tsid!!
                        )
                    }, {
                        // The cancel callback does nothing.
                        return@create
                    })

                }
        }
        // Pull-to-refresh is disabled, though each result handler still clears its refreshing
        // state.
        mBinding.swipeLayout.isEnabled = false
        mBinding.rvList.adapter = mRecordAdapter
    }

    fun onResultNewData(list: ArrayList<RecordBean>?) {
        try {

            mBinding.swipeLayout.isRefreshing = false

            // For a null or empty list, the offline variant shows the refresh button and the
            // online variant hides it.
            if (list.isNullOrEmpty()) {
                height = 0
                reSetVpHeight()
                mRecordAdapter.removeAllFooterView()

                if (!NetWorkUtils.isConnected()) {
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                    mEmptyView.tvRefresh.visibility = View.VISIBLE
                    mRecordAdapter.setEmptyView(mEmptyView.root)
                } else {
                    mEmptyView.ivIcon.setBackgroundDrawable(
                            ResUtils.getDrawable(R.drawable.ic_no_record_data))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
                    mEmptyView.tvRefresh.visibility = View.GONE
                    mRecordAdapter.setEmptyView(mEmptyView.root)
                }
                dismissProgressDialog()
                return
            } else {


                // The first page with data always gets a spacer footer, which the full-page branch
                // below replaces.
                mRecordAdapter.setFooterView(
                    View.inflate(
                        LavaApplication.getContext(),
                        R.layout.item_empty_layout,
                        null
                    )
                )
                // The adapter receives a copy, so it does not share the caller's list.
                var listTemp = ArrayList<RecordBean>()
                listTemp.addAll(list)
                mRecordAdapter.setNewData(listTemp)

                // A short page means there is no more data. For example, 5 records give 5*84+150 =
                // 570 dp, which is converted to pixels.
                if (list.size < SIZE) {
                    mRecordAdapter.loadMoreEnd()
                    enableLoadMore = false
                    height = VsTextImageUtil.dimendp2px(context, list.size * 84 + 150)
                    Log4j4Lava.d(TAG, "查到数据 size" + list.size)
                    reSetVpHeight()
                } else {
                    // For a full page of 20, the footer becomes a "more" view opening
                    // VsMoreRecordFragment. The height is 20*84+51+80+60 = 1871 dp.
                    enableLoadMore = false
                    val header = LayoutInflater.from(context).inflate(R.layout.vs_his_footview, null)

                    header.setOnClickListener {
                        Log4j4Lava.d(TAG, "点击了更多")
                        var t = VsMoreRecordFragment.newInstance(
                            LavaApplication.mTime,
                            LavaApplication.count
                        )
                        EventBus.getDefault().post(StartBrotherEvent(t))
                    }
                    mRecordAdapter.removeAllFooterView()
                    mRecordAdapter.addFooterView(header)
                    height = VsTextImageUtil.dimendp2px(context, list.size * 84 + 51 + 80 + 60)
                    reSetVpHeight()
                }
                mRecordAdapter.notifyDataSetChanged()
                mBinding.rvList.smoothScrollToPosition(0)
                Log4j4Lava.d(TAG, "查到数据 else size" + list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissProgressDialog()
    }

    fun onResultLoadMore(list: ArrayList<RecordBean>?) {
        // A failed page leaves the existing rows and enableLoadMore untouched.
        if (list == null) {
            mRecordAdapter.loadMoreFail()
            mRecordAdapter.notifyDataSetChanged()
            return
        }
        mRecordAdapter.addData(list!!)
        Log.d("herotiantestdatasize", mRecordAdapter.data.size.toString() + "---------")
        // The height counts every loaded row at 95 dp each plus 185. For example, 40 rows give
        // 3985 dp.
        height = VsTextImageUtil.dimendp2px(
            context,
            mRecordAdapter.data.size * 95 + 80 + 105
        )
        reSetVpHeight()
        // A short page ends paging, while a full page re-arms enableLoadMore for the next
        // VspagerLoadMore event.
        if (list.size < SIZE) {
            mRecordAdapter.loadMoreEnd()
            enableLoadMore = false

        } else {
            mRecordAdapter.loadMoreComplete()
            enableLoadMore = true

        }
        mRecordAdapter.notifyDataSetChanged()
    }

    fun onResultError(flag: Boolean) {
        try {
            mBinding.swipeLayout.isRefreshing = false

            // When flag is true, only the load-more state ends and the shown rows stay. When it is
            // false, the list is cleared and the empty view is chosen by connectivity, as in
            // onResultNewData.
            if (flag) {
                mRecordAdapter.loadMoreEnd()
            } else {
                height = 0
                reSetVpHeight()
                mRecordAdapter.data.clear()
                if (!NetWorkUtils.isConnected()) {
                    mRecordAdapter.notifyDataSetChanged()
                    mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                    mEmptyView.tvRefresh.visibility = View.VISIBLE
                    mRecordAdapter.setEmptyView(mEmptyView.root)
                    dismissProgressDialog()
                    return
                } else {
                    mEmptyView.ivIcon.setBackgroundDrawable(
                            ResUtils.getDrawable(R.drawable.ic_no_record_data))
                    mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
                    mEmptyView.tvRefresh.visibility = View.GONE
                    mRecordAdapter.setEmptyView(mEmptyView.root)
                    mRecordAdapter.notifyDataSetChanged()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dismissProgressDialog()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvRefresh -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(
                            R.string.no_net_err
                        ),
                        ToastType.NetFailur
                    )
                    return
                } else {
                    // Reloads from the first page only while the network is up.
                    mRecordViewModel?.let {
                        mRecordViewModel.onLoadData(1)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: RecordChangeTimeMsg) {
        // Reloads only while this fragment is visible, so hidden tabs ignore the event.
        if (isSupportVisible) {
            LogUtils.d("playsource=" + mRecordViewModel.mPlaySource)
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }

    fun loadData() {
        // Skips the reload when the view model already loaded data for the current global time.
        if (mRecordViewModel.mLastTime != LavaApplication.mTime) {
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }

    fun setTimeTv() {
        // Displays the global LavaApplication.mTime that loadData compares against.
        mBinding.timeTv.text = TimeUtils.formatDateInmmNoYear(LavaApplication.mTime)
    }

    fun setNextUI(b: Boolean) {
        // An enabled arrow is fully opaque and a disabled one is half transparent.
        mBinding.ivNext.alpha = if (b) 1.0f else 0.5f
    }

    fun setPreviousUI(b: Boolean) {
        mBinding.ivPrevious.alpha = if (b) 1.0f else 0.5f

    }

    companion object {

        const val ARGS_INDEX = "args_index"
        /**
         * Page size; a result with fewer items is treated as the last page. Only this class can
         * change it.
         */
        var SIZE = 20
            private set

        @JvmStatic
        fun newInstance(index: Int): VsRecordFragment {
            val args = Bundle()
            args.putInt(ARGS_INDEX, index)
            val fragment = VsRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
