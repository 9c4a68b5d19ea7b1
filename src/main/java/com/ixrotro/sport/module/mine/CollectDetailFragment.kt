/*
 * Shows the programs stored in one collect folder and lets the user play one program, play all of
 * them, or open an operation popup for a program. The folder arrives as a CollectFolderBean in the
 * fragment arguments. onCreateView sets up the title bar and pull-to-refresh. onLazyInitView
 * builds the adapter and empty view and asks CollectDetailVM to load the folder, and
 * loadDataResult puts the result into the list. EventBus handlers on the main thread reload the
 * list after collect operations and update the play and download state of the rows. The refresh
 * listener uses the adapter and folder id, which exist only once onLazyInitView has run.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentCollectDetailBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.dialog.Popup_CollectFolderOperating
import com.ixrotro.sport.dialog.Popup_DeleteProgram
import com.ixrotro.sport.message.CollectOperateMessage
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.CollectDetailVM
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectDetailBean
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.program.ShowVipDialogBug
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.DownProgramInfoDaoUtil
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CollectDetailFragment : BaseHomeTabFragment() {

    /**
     * Key of the folder parcelable in the arguments; it holds the same text as the companion's key
     * that newInstance writes, so the reads here find that bean.
     */
    val ARGS_BEAN = "bean"
    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mBinding: FragmentCollectDetailBinding
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding
    private lateinit var mCollectDetailAdapter: CollectDetailAdapter
    private lateinit var mCollectDetailVM: CollectDetailVM
    /**
     * Folder id used for loading, item playback and popups; onLazyInitView sets it from the
     * argument bean, or to "" when there are no arguments.
     */
    private lateinit var favorites_folder_id: String

    /**
     * Last result passed to loadDataResult, kept whether or not it had programs.
     */
    private var collectDetailBean: CollectDetailBean? = null

    /**
     * Folder read from the arguments in onCreateView; play-all returns at once while this is null.
     */
    private var collectFolderBean: CollectFolderBean? = null
    /**
     * The most recently shown operation popup; each showProgramOperatePop call replaces it.
     */
    private var popOperatingProgram: Popup_CollectFolderOperating? = null
    private var popDelProgram: Popup_DeleteProgram? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here, because the returned root is attached by the
        // fragment system.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_collect_detail,
            container,
            false
        )
        /**
         * 获取传入的收藏夹.
         */
        collectFolderBean =
            if (arguments == null || arguments == null) null else arguments?.getParcelable(ARGS_BEAN)

        /*initTitleBar*/
        mDisplay = TitleBarDisplay()
        // The title bar binding is nullable, so it is set up only when the layout provides it; the
        // save view's tag starts as false.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            // The title is the folder name from the arguments, or "" when there are no arguments.
            mBinding.titleBar?.display?.title = if (arguments == null) "" else (if (arguments == null) null else arguments?.getParcelable<CollectFolderBean>(
                ARGS_BEAN
            ))?.favorites_folder_name
            mBinding.titleBar?.display?.isShowTvTitle = true
            mBinding.titleBar?.display?.isShowPlayBack = true
            mBinding.titleBar?.display?.isHideLine = true
            initTitleBarListener(mBinding.titleBar)
        }

        mCollectDetailVM = CollectDetailVM(this)
        // A pull disables load-more and reloads the same folder through the view model.
        mBinding.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mCollectDetailAdapter.setEnableLoadMore(false)
                mCollectDetailVM.onLoadData(favorites_folder_id)

                // The spinner is cleared right after the load is requested, without waiting for
                // loadDataResult.
                mBinding.swipeLayout.isRefreshing = false
            }
        })

        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Inflated with the application context and no parent, so it stays detached until
        // setEmptyView adds it to the adapter.
        val inflater = LayoutInflater.from(LavaApplication.getContext())
        mEmptyBinding = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        mEmptyBinding.fragment = this@CollectDetailFragment

        favorites_folder_id = if (arguments == null) "" else (if (arguments == null) null else arguments?.getParcelable<CollectFolderBean>(
            ARGS_BEAN
        ))?.favorites_folder_id.toString()

        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        // The adapter starts with an empty list; rows arrive only through setNewData in
        // loadDataResult.
        mCollectDetailAdapter =
            CollectDetailAdapter(R.layout.item_collect_program_layout, ArrayList<CollectProgramBean>())
        mCollectDetailAdapter.bindToRecyclerView(mBinding.rvList)
        mCollectDetailAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val isDelete = view.tag as Boolean
                // A true tag on the clicked item view means it is in delete mode, so the click is
                // ignored.
                if (isDelete) return@OnItemClickListener
                val bean =
                    adapter.data[position] as CollectProgramBean
                // Nothing happens until a media controller is available.
                if (mediaController != null) {
                    val idArray = ArrayList<String>()
                    val id = bean.program_id
                    idArray.add(id)
                    // VIP-only programs (vip_level 1) post ShowVipDialogBug for non-VIP users
                    // instead of playing.
                    if (bean.vip_level == 1 && !UserInfoUtil.isVip()) {
                        EventBus.getDefault().post(ShowVipDialogBug())
                    }else{
                        // Playback starts only from the dialog's first callback, with the Collect
                        // play type and this folder id; the second callback does nothing.
                        StopPlanDialog.create(_mActivity, {
                            activity?.let {
                                val programId = bean.program_id.toString()
                                PlayingUtil.isCanPlayPlayPlayList(
                                    programId,
                                    it,
                                    bean.program_name,
                                    PlayType.Collect.name,
                                    favorites_folder_id
                                )
                            }
                        }, {})

                    }
                }
            }

        // Handles the per-row operation button.
        mCollectDetailAdapter.onItemChildClickListener =
            BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
                try {
                    val program =
                        adapter.data[position] as CollectProgramBean
                    when (view.id) {
                        R.id.tv_program_operating -> {
                            // The !! calls throw when the folder or its program_id is null; the
                            // catch below absorbs that, so the tap then does nothing.
                            val collectionCurrentFolder =
                                collectFolderBean!!.program_id!!.toTypedArray<String>()
                            // Users for whom isSuser is false always get the popup without a
                            // download check.
                            if (!UserInfoUtil.isSuser()) {
                                showProgramOperatePop(program, favorites_folder_id)
                                return@OnItemChildClickListener
                            }
                            // Looks up this user's own download record for the program, keyed by
                            // member id, program id and the UserDown type.
                            val downProgramInfo =
                                DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(
                                    UserInfoUtil.getMID(),
                                    program.program_id,
                                    DownProgramType.UserDown.type
                                )
                            if (downProgramInfo == null) {
                                showProgramOperatePop(program, favorites_folder_id)
                            } else {
                                // Only the exact state "completed" blocks the popup; for example,
                                // "downloading" or no record at all still opens it, while
                                // "completed" shows a warning that the playlist has already
                                // finished downloading.
                                if (!TextUtils.equals(downProgramInfo.downState, "completed")) {
                                    showProgramOperatePop(program, favorites_folder_id)
                                } else {
                                    ToastUtils.getInstance()
                                        .showShortToast("此歌单已经完成下载", ToastType.Warn)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the handler, such as a bad cast or the null checks above, is
                    // only logged.
                    ExceptionUtil.printExceptionStackTrace(e)
                }
            }
        mBinding.rvList.adapter = mCollectDetailAdapter
        // First load for this folder.
        mCollectDetailVM.onLoadData(favorites_folder_id)
        mBinding.playAllLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (collectFolderBean == null) return
                if (this@CollectDetailFragment::mCollectDetailAdapter.isInitialized && !mCollectDetailAdapter.data.isEmpty()) {
                    val list = ArrayList<String>()
                    for (programBean in mCollectDetailAdapter.data) {
                        // VIP-only programs are skipped for non-VIP users. Example: with three
                        // programs, two of them VIP-only, a non-VIP user plays one id; if all
                        // three are VIP-only the list is empty and the failure toast shows.
                        if (programBean.vip_level == 1 && !UserInfoUtil.isVip()) continue
                        list.add(programBean.program_id)
                    }
                    if (ListUtils.isEmpty(list)) {
                        ToastUtils.getInstance()
                            .showShortToast("操作失败，此收藏夹没有歌单", ToastType.Warn)
                        return
                    }
                    if (arguments != null) {
                        val bean =
                            if (arguments == null) null else arguments?.getParcelable<CollectFolderBean>(
                                ARGS_BEAN
                            )
                        // Sends the playable ids with the folder id and name, using "" for both
                        // when the argument bean is missing.
                        mCollectDetailVM.onPlayCollectEvent(
                            list,
                            if (bean == null) "" else bean.favorites_folder_id.toString(),
                            if (bean != null) bean.favorites_folder_name.toString() else ""
                        )
                    }
                } else {
                    // The same toast shows when the adapter is not built yet or has no rows.
                    ToastUtils.getInstance()
                        .showShortToast("操作失败，此收藏夹没有歌单", ToastType.Warn)
                }
            }
        })
    }

    /**
     * Opens the delete popup for a program in the current folder and keeps a reference to it.
     */
    private fun showDeleteProgramPop(bean: CollectProgramBean) {
        popDelProgram =
            Popup_DeleteProgram(_mActivity, bean, favorites_folder_id)
        popDelProgram?.showAsDropDown()
    }

    /**
     * Every caller here passes favorites_folder_id as the folder.
     */
    private fun showProgramOperatePop(bean: CollectProgramBean, collectFolderId: String) {

        popOperatingProgram = Popup_CollectFolderOperating(_mActivity, bean, collectFolderId)
        popOperatingProgram?.showAsDropDown()
    }

    /**
     * A null result or an empty list clears the rows and hides play-all. The empty view then
     * depends on the network: offline shows the no-network icon and text with the refresh button,
     * and online shows the no-collect message with refresh hidden. Each branch returns before the
     * non-empty path.
     */
    fun loadDataResult(collectDetailBean: CollectDetailBean?) {
        this.collectDetailBean = collectDetailBean
        if ((collectDetailBean?.list?.size ?: 0) == 0) {
            mBinding.playAllLayout.visibility = View.GONE
            mCollectDetailAdapter.setNewData(ArrayList<CollectProgramBean>())
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility = View.VISIBLE
                mCollectDetailAdapter.setEmptyView(mEmptyBinding.root)
                return
            }
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.popup_icon_nofolder))
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_collect_data_str)
            mEmptyBinding.tvRefresh.visibility = View.GONE
            mCollectDetailAdapter.setEmptyView(mEmptyBinding.root)
            return
        }
        // With at least one program, play-all is shown again and the rows are replaced.
        mBinding.playAllLayout.visibility = View.VISIBLE
        mCollectDetailAdapter.setNewData(collectDetailBean?.list)
        mCollectDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Handles the empty view's refresh button: when offline it only shows a network-error toast;
     * when online it reloads once the adapter exists.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.tv_refresh) {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance()
                    .showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                return
            }
            if (this::mCollectDetailAdapter.isInitialized) {
                // The id is read again from the arguments, giving "" when there are no arguments.
                val id =
                    if (arguments == null) "" else (if (arguments == null) null else arguments?.getParcelable<CollectFolderBean>(
                        ARGS_BEAN
                    ))?.favorites_folder_id.toString()
                mCollectDetailVM.onLoadData(id)
            }
        }
    }

    /**
     * After any collect operation, the folder is reloaded from the arguments' id, so added or
     * removed programs show up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        val data = msg.data as String?
        val id =
            if (arguments == null) "" else (if (arguments == null) null else arguments?.getParcelable<CollectFolderBean>(
                ARGS_BEAN
            ))?.favorites_folder_id.toString()
        mCollectDetailVM.onLoadData(id)
    }

    /**
     * For the PlayList type, marks the row whose id is under "args_program_id" in the controller
     * extras; any other type clears the playing marks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        val controllerCompat = mediaController
        if (msg.type == PlayType.PlayList.name) {
            // Skipped when the controller or its extras are missing, so no row is marked.
            if (this::mCollectDetailAdapter.isInitialized && controllerCompat != null && controllerCompat.extras != null) {
                val currPlayId = controllerCompat.extras.getString("args_program_id")
                mCollectDetailAdapter.notifyPlay(currPlayId)
            }
        } else {
            if (this::mCollectDetailAdapter.isInitialized) {
                mCollectDetailAdapter.notifyStop()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        // A download change redraws every row so download states refresh.
        if (this::mCollectDetailAdapter.isInitialized) {
            mCollectDetailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This page keeps the bottom player visible.
     */
    override fun ifShowBottomPlayer(): Boolean {
       return true
    }
    /**
     * The plan pop window player is shown on this page.
     */
    override fun isShowPlanPopWindowPlayer(): Boolean {
        //浮窗口
        return true
    }
    /**
     * newInstance stores the folder under "bean", the same text as the instance key that the
     * fragment reads from.
     */
    companion object {
        private var ARGS_BEAN = "bean"

        @JvmStatic
        fun newInstance(bean: CollectFolderBean): CollectDetailFragment {
            val fragment = CollectDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

}
