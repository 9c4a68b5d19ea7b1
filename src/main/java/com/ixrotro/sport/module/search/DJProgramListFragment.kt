/*
 * Shows a two-column, paged grid of the programs that belong to the DJ passed in through the
 * fragment arguments, and lets the user play one program or everything the DJ has. onCreateView
 * sets up the bindings, the view model and the adapter, so it has to run before onLazyInitView.
 * onLazyInitView starts loading at page 1. loadData asks the view model for a page and sends the
 * result to loadSusShowList, or to loadErrorList when the list is empty or the request fails.
 * Load-more raises the page counter held in the view model, and a failure lowers it again.
 * EventBus handlers keep the play highlight, the download state and the collected list in step
 * with events from elsewhere.
 */
package com.ixrotro.sport.module.search

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentDjProgramListBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.CollectOperateMessage
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.PayFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.vm.DJDetailViewModel
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class DJProgramListFragment : BaseHomeTabFragment() {
    /**
     * Read from the arguments in onCreate and may stay null; every use falls back to an empty
     * string for uid and uname.
     */
    private var bean: DJBean? = null
    /**
     * Holds mProgramPage, the page counter that load-more, loadData and the collect handler all
     * read and change.
     */
    private lateinit var mDJDetailViewModel: DJDetailViewModel
    internal lateinit var mBinding: FragmentDjProgramListBinding
    internal lateinit var mMineProgramsAdapter: MineProgramsListAdapter
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Uses the same key that newInstance writes, so a fragment made some other way keeps
            // bean null.
            bean = it.getParcelable(ARGS_BEAN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dj_program_list, container, false)
        // Inflated without a parent so that loadErrorList can attach it as the adapter's empty
        // view.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding.fragment = this
        mDJDetailViewModel = DJDetailViewModel()
        // Starts with no data; the first successful page fills it through setNewData.
        mMineProgramsAdapter = MineProgramsListAdapter(null)
        mMineProgramsAdapter.setLoadMoreView(CustomLoadMoreView())
        mMineProgramsAdapter.enableLoadMoreEndClick(false)
        // The checks run in order: a visitor is sent to login, a user that isSuser reports gets a
        // notice dialog, and only everyone else reaches the VIP check and playback.
        mMineProgramsAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                when {
                    UserInfoUtil.isVisitUser() -> {
                        /**
                         * 未登录调出登录框
                         */
                        EventBus.getDefault().post(ToLoginMsg())
                        return
                    }

                    UserInfoUtil.isSuser() -> {
                        LavaDialog.getInstance().setActivity(_mActivity)
                            .setTitle("提示")
                            .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                            .setOkText("我知道了")
                            .setPositiveButton { _, _ ->
                            }
                            .show()
                        return
                    }
                    else -> {
                        /**
                         * 不是vip不让播
                         */
                        val result: CollectProgramBean = adapter.data[i] as CollectProgramBean
                        // A program with vip_level 1 needs a VIP user. For example, vip_level 1
                        // with isVip false opens the dialog, and its positive button opens
                        // PayFragment instead of playing.
                        if (result.vip_level == 1 && !UserInfoUtil.isVip()){
                            LavaDialog.getInstance().setActivity(activity)
                                .setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.user_no_vip_to))
                                .setOkText("开通VIP")
                                .setCancelText("关闭")
                                .setOKCancel()
                                .setNegativeButton {_, _ -> }
                                .setPositiveButton { _, _ ->
                                    EventBus.getDefault().post(StartBrotherEvent(PayFragment.newInstance()))
                                }.show()
                            return
                        }
                        // The view tag works as a flag, and playback is only offered while the tag
                        // is false and a media controller exists. Confirming sets the tag to true
                        // and starts playback, and cancelling resets it to false.
                        if (!(view.tag as Boolean) && mediaController != null) {
                            val playReportList: MutableList<Any> = ArrayList()
                            playReportList.add(result.program_id)
                            StopPlanDialog.create(_mActivity, {
                                view.tag = true
                                // Passes the program id as a string, the program name, the
                                // Search_dj play type and the DJ uid, or an empty string when bean
                                // is null.
                                PlayingUtil.isCanPlayPlayPlayList(result.program_id.toString(), _mActivity, result.program_name, PlayType.Search_dj.name, bean?.uid?:"")
                            }, { view.tag = false })
                        }
                    }
                }
            }
        }

        mMineProgramsAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // The page is raised before the request. If that page comes back empty or fails,
                // loadData lowers it again, so the next load-more asks for the same page.
                mDJDetailViewModel.mProgramPage++
                loadData()
            }
        })

        mBinding.playAllLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Without a network, the user checks and the dialog are skipped and only a toast
                // is shown.
                if (!NetWorkUtils.isConnected()){
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect),ToastType.NetFailur)
                    return
                }
                when {
                    UserInfoUtil.isVisitUser() -> {
                        /**
                         * 未登录调出登录框
                         */
                        EventBus.getDefault().post(ToLoginMsg())
                        return
                    }

                    UserInfoUtil.isSuser() -> {
                        LavaDialog.getInstance().setActivity(_mActivity)
                            .setTitle("提示")
                            .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                            .setOkText("我知道了")
                            .setPositiveButton { _, _ ->
                            }
                            .show()
                        return
                    }

                    else -> StopPlanDialog.create(_mActivity, {
                        onPlayBrandEvent()
                    }, {

                    })
                }

            }

        })
        return mBinding.root
    }

    /**
     * 获取该DJ的播放列表并播放
     */
    internal fun onPlayBrandEvent() {
        // An error and an empty or null result both end in the same failure toast. Only a
        // non-empty list is handed to PlayingUtil together with the DJ name and uid.
        ExploreAccess.djPlayRad20(bean?.uid ?:"")
            .subscribe(object : ApiSubscribe<ArrayList<String>>() {
                override fun onError(e: Throwable?) {
                    super.onError(e, "/client/Play/getNewCDJPlay", false)
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                }

                override fun onNext(t: ArrayList<String>?) {
                    super.onNext(t)
                    if (t.isNullOrEmpty()){
                        ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                    }else{
                        PlayingUtil.isCanPlayOnlineDJ(t, this@DJProgramListFragment.activity as Activity, bean?.uname ?:"", bean?.uid ?:"")

                    }
                }
            })
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Resetting to 1 makes the first result go through setNewData and the empty-view branch of
        // loadErrorList.
        mDJDetailViewModel.mProgramPage = 1
        loadData()
        // The layout manager and adapter are set after the request starts; the results come back
        // later through the view-model callbacks.
        mBinding.rvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvList.adapter = mMineProgramsAdapter
    }


    private fun loadData() {
        // An empty list is handled like a failure. loadErrorList runs before the page is lowered,
        // so it still sees the failed page number. For example, an empty page 3 takes the
        // loadMoreFail branch, and then the page drops back to 2.
        mDJDetailViewModel.loadDJDetail(bean?.uid ?:"", {
            if (ListUtils.isEmpty(it.list)){
                loadErrorList()
                if (mDJDetailViewModel.mProgramPage != 1) {
                    mDJDetailViewModel.mProgramPage--
                }
            }else{
                loadSusShowList(it.list!!)
            }
        },{
                loadErrorList()
                if (mDJDetailViewModel.mProgramPage != 1) {
                    mDJDetailViewModel.mProgramPage--
                }
        })
    }

    private fun loadSusShowList(list: ArrayList<CollectProgramBean>) {
        mBinding.playAllLayout.visibility = View.VISIBLE
        dismissProgressDialog()
        mMineProgramsAdapter.setEnableLoadMore(true)

        // Items are marked as playing only when the current session's play type is PlayList. The
        // item whose program_id equals the "args_program_id" extra is flagged, and every other
        // item is cleared.
        mediaController?.let {
            if (it.extras != null && it.extras.containsKey("args_play_type") && it.extras.getString("args_play_type") == PlayType.PlayList.name) {
                val size = list.size
                for (i in 0 until size) {
                    list[i].isPlaying = false
                    if (list[i].program_id == it.extras.getString("args_program_id")){
                        list[i].isPlaying = true
                    }
                }
            }
        }

        // Page 1 replaces the list and later pages are appended, which also finishes the pending
        // load-more.
        if (mDJDetailViewModel.mProgramPage == 1) {
            mMineProgramsAdapter.setNewData(list)
        } else {
            mMineProgramsAdapter.addData(list)
            mMineProgramsAdapter.loadMoreComplete()
        }
        // A page with fewer than 20 items ends load-more. For example, 13 items calls
        // loadMoreEnd(false), so no further page is requested.
        if (list.size < 20) {
            mMineProgramsAdapter.loadMoreEnd(false)
        }
        mMineProgramsAdapter.notifyDataSetChanged()
    }

    private fun loadErrorList() {
        dismissProgressDialog()

        // A failure on page 1 hides play-all and shows the empty view, while a failure on a later
        // page keeps the loaded items and marks load-more as failed so it can be retried.
        if (mDJDetailViewModel.mProgramPage == 1) {
            mBinding.playAllLayout.visibility = View.GONE
            if (!NetWorkUtils.isConnected()) {
                // Without a network the empty view shows the no-net icon and text and hides
                // tvRefresh; that is the only place tvRefresh is hidden.
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility = View.GONE
                mMineProgramsAdapter.emptyView = mEmptyBinding.root
                mMineProgramsAdapter.notifyDataSetChanged()
                return
            }
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date))
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_dj_play_list_data_str)
            mMineProgramsAdapter.emptyView = mEmptyBinding.root
        } else {
            mMineProgramsAdapter.removeAllFooterView()
            mMineProgramsAdapter.loadMoreFail()
        }
        mMineProgramsAdapter.notifyDataSetChanged()
    }


    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    /**
     * 播放/停止事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        // Events can arrive before onCreateView has set these fields, and reading a lateinit field
        // that is not yet set would throw.
        if (!::mBinding.isInitialized) return
        if (!::mMineProgramsAdapter.isInitialized) return
        // A PlayList event highlights the program whose id is in the controller extras, and any
        // other play type clears the highlight.
        if (msg.getType() == PlayType.PlayList.name) {
            val controller = mediaController
            if (null != controller && null != controller.extras) {
                mMineProgramsAdapter.notifyPlay(controller.extras.getString("args_program_id"))
            }
        } else {
            mMineProgramsAdapter.notifyStop()
        }
    }


    /**
     * 节目下载事件，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        // A download change only redraws the rows and sends no request.
        if (::mMineProgramsAdapter.isInitialized) {
            mMineProgramsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 收藏操作，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        // This runs the same request and page bookkeeping as loadData, reloading from page 1.
        if (!::mDJDetailViewModel.isInitialized) return
        // Because the page is set to 1 first, neither decrement branch can run, and a successful
        // result replaces the whole list.
        mDJDetailViewModel.mProgramPage = 1
        mDJDetailViewModel.loadDJDetail(bean?.uid ?:"", {
            if (ListUtils.isEmpty(it.list)){
                loadErrorList()
                if (mDJDetailViewModel.mProgramPage != 1) {
                    mDJDetailViewModel.mProgramPage--
                }
            }else{
                loadSusShowList(it.list!!)
            }
        },{
            loadErrorList()
            if (mDJDetailViewModel.mProgramPage != 1) {
                mDJDetailViewModel.mProgramPage--
            }
        })
    }

    companion object {
        /**
         * The key shared by newInstance and onCreate.
         */
        private var ARGS_BEAN = "bean"

        @JvmStatic
        fun newInstance(bean: DJBean): DJProgramListFragment {
            val fragment = DJProgramListFragment()
            val args = Bundle()
            args.putParcelable(ARGS_BEAN,bean)
            fragment.arguments = args
            return fragment
        }

    }

}
