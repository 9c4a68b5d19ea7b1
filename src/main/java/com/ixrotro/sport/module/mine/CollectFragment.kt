/*
 * Shows the user's collection folders in a two-column list, with a title bar, pull-to-refresh, a
 * create-folder popup and a per-folder operation popup. The binding, view model and adapter are
 * built in onCreateView, but the first request, the listeners and attaching the adapter wait until
 * onLazyInitView. handleCollectFolderData fills the adapter, or swaps in a shared empty view that
 * reads either "no network" or "no folders". EventBus messages keep the list in step: a
 * collect-operation message reloads the data, and a play-type message updates or clears each
 * folder's playing state. The view model holds the media controller whose callback is registered
 * on lazy init and unregistered in onDestroyView.
 */
package com.ixrotro.sport.module.mine

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentCollectBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.dialog.Popup_CollectFolderOperating
import com.ixrotro.sport.dialog.Popup_CreateCollectFolder
import com.ixrotro.sport.message.CollectOperateMessage
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.CollectVM
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.DownloadUtil
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectFragment : BaseHomeTabFragment() {

    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mBinding: FragmentCollectBinding
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding

    private lateinit var collectVM: CollectVM
    private lateinit var collectAdapter: CollectAdapter

    //创建收藏夹和收藏夹操作页面
    private var creat_folder_pop: Popup_CreateCollectFolder? = null
    private var folderOprate: Popup_CollectFolderOperating? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect, container, false)
        mBinding.fragment = this
        // Inflated with the application context and no parent, because this view is not part of
        // the fragment layout; it is handed to the adapter as its empty view, and both empty
        // branches rewrite its icon, text and refresh-button visibility each time.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding.fragment = this

        mDisplay = TitleBarDisplay()
        mBinding.titleBar?.let {
            mBinding.titleBar?.display = mDisplay
            // The save text view's tag is set to false, so code that reads that tag as a Boolean
            // finds a value.
            it.tvSave?.let { it.tag = false }
            it.display?.title = "收藏"
            it.display?.showTvTitle = true
            it.display?.showPlayBack = true
            it.display?.hideLine = true

            initTitleBarListener(mBinding.titleBar)
        }

        mBinding.rvList.isNestedScrollingEnabled = false
        // The view model gets this fragment, and it exists from here on, so onDestroyView can
        // reach it even if lazy init never ran.
        collectVM = CollectVM(this)
        val data = arrayListOf<CollectFolderBean>()
        // The adapter starts with an empty list and is only attached to the RecyclerView at the
        // end of onLazyInitView, once its listeners are set.
        collectAdapter = CollectAdapter(R.layout.item_collect_layout, data)
        return mBinding.root
    }

    override fun onDestroyView() {
        collectVM.getMediaController()?.unregisterCallback(collectVM.mCallback)
        super.onDestroyView()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        collectVM.requestCollectProgram(true)
        mBinding.rvList.layoutManager = GridLayoutManager(getContext(), 2)
        // Paired with the unregister in onDestroyView; if getMediaController returns null, no
        // callback is registered.
        collectVM.getMediaController()?.registerCallback(collectVM.mCallback)
        collectAdapter.setEnableLoadMore(false)

        mBinding.swipeLayout.setOnRefreshListener {
            if (NetWorkUtils.isConnected()) {
                collectAdapter.setEnableLoadMore(false)
                collectVM.requestCollectProgram(true)
                // The spinner is cleared straight after the request is started, not when its
                // result arrives.
                mBinding.swipeLayout.isRefreshing = false
            } else {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                mBinding.swipeLayout.isRefreshing = false
            }
        }

        collectAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            //进入收藏夹内容页
            EventBus.getDefault().post(StartBrotherEvent(CollectDetailFragment.newInstance(adapter.data[position] as CollectFolderBean)))
        })

        // Any exception in this handler is caught and its stack trace is printed.
        collectAdapter.setOnItemChildClickListener { _, view, position ->
            try {
                when (view!!.id) {
                    R.id.action_oprate -> {
                        showOpratePop(collectAdapter.data[position] as CollectFolderBean)
                    }
                    R.id.action_play_iv -> {
                        // The play icon's tag is read as a Boolean playing flag. A missing or
                        // non-Boolean tag throws here and is caught below, so the click does
                        // nothing. Tapping while playing is ignored.
                        val isPlaying = view.tag as Boolean
                        if (!isPlaying) {
                            // A folder whose program_id is null or empty gets a warning toast
                            // instead of a play request.
                            if ((collectAdapter.data[position] as CollectFolderBean).program_id.isNullOrEmpty()) {
                                ToastUtils.getInstance().showShortToast("操作失败，此收藏夹没有歌单", ToastType.Warn)
                            } else {
                                collectVM.onPlayCollectEvent(collectAdapter.data[position] as CollectFolderBean)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }

        }

        mBinding.rvList.adapter = collectAdapter
    }

    /**
     * 显示操作弹窗
     */
    private fun showOpratePop(collectFolderBean: CollectFolderBean) {
        // A null program_id becomes an empty array, so the vararg call below always gets an array.
        val program_id: Array<String> = collectFolderBean.program_id?.toTypedArray() ?: arrayOf()
        // Users for whom isSuser is false always get the operation popup. For the others, the
        // popup opens only while isCompleteDown is false for their MID and the UserDown type;
        // otherwise a "nothing to download" toast is shown.
        if (!UserInfoUtil.isSuser()) {
            folderOprate = Popup_CollectFolderOperating(_mActivity as Activity, collectFolderBean)
            folderOprate?.showAsDropDown()
        } else {
            if (!DownloadUtil.isCompleteDown(UserInfoUtil.getMID(), DownProgramType.UserDown.type, *program_id)) {
                folderOprate = Popup_CollectFolderOperating(_mActivity as Activity, collectFolderBean)
                folderOprate?.showAsDropDown()
            } else {
                ToastUtils.getInstance().showShortToast("没有需要下载的歌单", ToastType.Warn)
            }
        }
    }

    /**
     * 处理收藏夹数据，为空时显示空页面
     */
    fun handleCollectFolderData(beans: ArrayList<CollectFolderBean>?) {
        // Elvis binds tighter than ==, so this reads (beans?.size ?: 0) == 0. For example, null
        // gives 0 and takes the empty branch, and a list of 3 gives 3 and goes to setNewData.
        if (beans?.size ?: 0 == 0) {
            collectAdapter.setNewData(ArrayList())
            // With no connection, the empty view shows the no-network icon and text and a visible
            // refresh button. Its click goes to onClick as tv_refresh.
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_net)
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility = View.VISIBLE
                collectAdapter.setEmptyView(mEmptyBinding.root)
                return
            }
            mEmptyBinding.ivIcon.background = ResUtils.getDrawable(R.drawable.popup_icon_nofolder)
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_collect_data_str)
            mEmptyBinding.tvRefresh.visibility = View.GONE
            collectAdapter.setEmptyView(mEmptyBinding.root)
        } else {
            collectAdapter.setNewData(beans)
            collectAdapter.notifyDataSetChanged()
        }
    }

    fun updateCollectAdapter() {
        collectVM.getMediaController()?.let {
            // The collect id from the controller's extras is handed to the adapter, so it can mark
            // which folder is playing. A missing key yields null.
            collectAdapter.notifyCollectPlay(it.extras.getString("args_b_collect_id"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        // Only Collect and Search_Industry play types refresh the playing marker. Any other type
        // resets every folder to its stopped state.
        if (msg.type == PlayType.Collect.name || msg.type == PlayType.Search_Industry.name) {
            updateCollectAdapter()
        } else {
            collectAdapter.updateCollectStopAdapter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        msg.data
        // Any collect-operation message triggers a full reload, whatever its data holds.
        collectVM.requestCollectProgram(true)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.ll_create -> {
                showCollectFolderPop()
            }
            R.id.tv_refresh -> {
                if (NetWorkUtils.isConnected()) {
                    // Reloads only when online; offline, it shows the same network-failure toast
                    // as pull-to-refresh.
                    collectVM.requestCollectProgram(true)
                } else {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                }
            }
            else -> {
            }
        }

    }

    private fun createPopCollectFolder() {
        creat_folder_pop = Popup_CreateCollectFolder(_mActivity as Activity)
    }

    private fun showCollectFolderPop() {
        // Building or showing the popup can throw, for example if _mActivity is not an Activity;
        // the error is printed and nothing is shown.
        try {
            createPopCollectFolder()
            creat_folder_pop?.showAsDropDown()
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    /**
     * Both overrides always return true, so this tab asks for the bottom player and the plan popup
     * player to be shown.
     */
    override fun ifShowBottomPlayer() = true

    override fun isShowPlanPopWindowPlayer() = true

    companion object {
        /**
         * JvmStatic lets Java callers use CollectFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): CollectFragment {
            return CollectFragment()
        }
    }

}
