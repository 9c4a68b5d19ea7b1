/*
 * Shows the user's collection folders in a two-column grid and keeps each folder's playing flag in
 * step with the activity's media session. onCreateView builds the bindings, view model and
 * adapter, so it must run before onLazyInitView. onLazyInitView then requests data, wires the list
 * listeners and polls each second until a media controller exists to observe.
 * handleCollectFolderData fills the adapter, or picks the empty view, and reports the list's
 * computed height through heightChangeListener. EventBus messages reload the data or refresh the
 * play markers, and onDestroyView cancels polling and detaches the playback callback.
 */
package com.ixrotro.sport.module.mine

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.GridLayoutManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.databinding.VsFragmentCollectBinding
import com.ixrotro.sport.dialog.Popup_CollectFolderOperating
import com.ixrotro.sport.dialog.Popup_CreateCollectFolder
import com.ixrotro.sport.message.CollectOperateMessage
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.VsCollectVM
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.DownloadUtil
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.log4j.Log4j4Lava

import android.databinding.DataBindingUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import test.lava.card.Vs_ModelItemTabView
import test.lava.utils.VsTextImageUtil

class VsCollectFragment : BaseHomeTabFragment() {
    /**
     * Pixel height of the whole grid, sent to heightChangeListener; it is 0 whenever the folder
     * list is null or empty.
     */
    var height: Int=0

    fun reSetVpHeight() {
        // heightChangeListener is lateinit, so it must be assigned before any height update, or
        // this throws UninitializedPropertyAccessException.
        heightChangeListener.onAuth(1, height  )
    }
    var TAG="VsCollectFragment"

    private lateinit var mDisplay: TitleBarDisplay
    private var folderOprate: Popup_CollectFolderOperating?=null
    lateinit var heightChangeListener: Vs_ModelItemTabView.HeightChangeListener
    private var creat_folder_pop: Popup_CreateCollectFolder? = null
    private lateinit var mBinding: VsFragmentCollectBinding
    private lateinit var collectVM: VsCollectVM
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding
    private var retryHandler: Handler? = null
    private var playbackController: MediaControllerCompat? = null
    private var playbackCallback: MediaControllerCompat.Callback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<VsFragmentCollectBinding>(
            inflater, R.layout.vs_fragment_collect, container, false
        )
        mBinding.fragment=this
        // The empty-state view is inflated with the application context and no parent, because it
        // is only attached later as the adapter's empty view.
        mEmptyBinding = DataBindingUtil.inflate<LayoutEmptyHomeBinding>(
            LayoutInflater.from(LavaApplication.getContext()),
            R.layout.layout_empty_home,
            null,
            false
        )
        mEmptyBinding.fragment = this

        Log4j4Lava.d(TAG,"onCreateView")
        mDisplay = TitleBarDisplay()
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            // The save text view's tag starts as false.
            mBinding.titleBar?.tvSave?.tag=false
            mBinding.titleBar?.display?.title ="收藏"
            mBinding.titleBar?.display?.isShowTvTitle =true
            mBinding.titleBar?.display?.isShowPlayBack=true
            mBinding.titleBar?.display?.isHideLine=true
            initTitleBarListener(mBinding.titleBar)
        }


        // Nested scrolling is off because the grid's full height is computed in
        // handleCollectFolderData and handed to the parent through heightChangeListener.
        mBinding.rvList.setNestedScrollingEnabled(false)
        // The view model receives this fragment.
        collectVM= VsCollectVM(this)
        // The adapter starts with an empty mutable list, and data arrives later through
        // setNewData.
        collectAdapter= CollectAdapter(R.layout.item_collect_layout, mutableListOf<CollectFolderBean>())

        return mBinding.root
    }
    private lateinit var collectAdapter: CollectAdapter
    fun updateCollectAdapter() {
        // The id is taken from the controller's extras under "args_b_collect_id" and passed to the
        // adapter, and nothing happens when the view model has no controller.
        var mediaController = collectVM.getMediaController()
        if(mediaController !=null ){
            collectAdapter.notifyCollectPlay(mediaController!!.extras.getString("args_b_collect_id"))
        }
    }
    fun reload(){
        collectVM.requestCollectProgram(true)
    }
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        Log4j4Lava.d(TAG,"LazyInitView")
        // Nothing loads in onCreateView, so the first request is made here, once the view is
        // lazily initialised.
        collectVM.requestCollectProgram(true)
        // Two spans per row, which matches the size / 2 + size % 2 row count in
        // handleCollectFolderData.
        mBinding.rvList.layoutManager = GridLayoutManager(context, 2)

        var mediaController = collectVM.getMediaController()
        // This callback comes from the view model and is separate from the playbackCallback
        // registered by the polling runnable below.
        mediaController?.registerCallback(collectVM.getMCallback())
        collectAdapter.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            //检测网络

            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(
                    ResUtils.getStringFromRes(R.string.no_net_err),
                    ToastType.NetFailur
                )
                // The spinner is cleared at once, because the refresh cannot start without a
                // network.
                mBinding.swipeLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            collectAdapter.setEnableLoadMore(false)
            Log4j4Lava.d(TAG,"Refresh")

            collectVM.requestCollectProgram(true)
            // The spinner stops as soon as the request is issued, not when its data arrives.
            mBinding.swipeLayout.isRefreshing = false

        }
        // The refresh listener is set, but the layout is disabled, so swipe gestures do not
        // trigger it while isEnabled stays false.
        mBinding.swipeLayout.isEnabled = false
        // Tapping a folder posts a StartBrotherEvent carrying a CollectDetailFragment for that
        // folder.
        collectAdapter.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault()
                .post(
                    StartBrotherEvent(
                        CollectDetailFragment.newInstance(
                            adapter.data[position] as CollectFolderBean
                        )
                    )
                )

        }
        collectAdapter.setOnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    R.id.action_oprate -> {
                        Log4j4Lava.d(
                            TAG,
                            "action_oprate click posi=" + position + ",id=" + (adapter.data[position] as CollectFolderBean).program_id
                        )
                        showOpratePop(adapter.data[position] as CollectFolderBean)
                    }
                    R.id.action_play_iv -> {
                        // A true tag on the play icon ends the click with no action.
                        if((view.tag as Boolean)){
                            return@setOnItemChildClickListener
                        }

                        // A folder with a null or empty program_id list cannot be played, so a
                        // warning toast is shown instead.
                        if((adapter.data[position] as CollectFolderBean).program_id ==null || (adapter.data[position] as CollectFolderBean).program_id.isEmpty()){
                            ToastUtils.getInstance().showShortToast("操作失败，此收藏夹没有歌单",ToastType.Warn)
                            return@setOnItemChildClickListener
                        }
                        Log4j4Lava.d(
                            TAG,
                            "action_play_iv click posi=" + position + ",id=" + (adapter.data[position] as CollectFolderBean).program_id
                        )
                        collectVM.onPlayCollectEvent(adapter.data[position] as CollectFolderBean)
                    }
                }

            } catch (e: Exception) {
                // Any exception thrown while handling a child click is logged and swallowed, so
                // the list stays usable.
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }

        mBinding.rvList.adapter = collectAdapter


        // Handler() binds to the looper of the calling thread, which is the lifecycle callback's
        // thread here.
        val handler= Handler()
        retryHandler = handler

        // retry every second until the activity's media controller is available
        handler.post(object : Runnable {

            override fun run() {
                // Each run asks again for the controller attached to the activity, and a null
                // result schedules another attempt.
                val mMediaController = MediaControllerCompat.getMediaController(activity!!)
                if (mMediaController != null) {
                    playbackCallback = object : MediaControllerCompat.Callback() {

                        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {

                            Log.d("herotiantestmetch","onPlaybackStateChanged-----"+state!!.state)
                            when (state.state) {

                                PlaybackStateCompat.STATE_PLAYING ->{
                                    // Playback came from something other than a collection folder,
                                    // so the first folder still marked as playing is cleared.
                                    if(!mMediaController!!.extras.containsKey("args_b_collect_id")){
                                        var needUpt=false
                                        val mutableList = collectAdapter.data
                                        for (collect in mutableList){
                                            collect as CollectFolderBean
                                            if(collect.isPlaying){
                                                collect.isPlaying=false
                                                needUpt=true
                                                break
                                            }
                                        }
                                        if(needUpt){
                                            collectAdapter.setNewData(mutableList)
                                            collectAdapter.notifyDataSetChanged()
                                        }
                                    }else{
                                        // The loop clears every playing flag and marks the folder
                                        // whose favorites_folder_id equals the extras id. For
                                        // example, with folders A and B, B playing and extras id
                                        // A, B is cleared, A is set, and one refresh follows.
                                        var needUpt=false
                                        val mutableList = collectAdapter.data
                                        for (collect in mutableList){
                                            collect as CollectFolderBean
                                            if(collect.isPlaying){
                                                collect.isPlaying=false
                                                needUpt=true
                                            }
                                            // equals compares the String id with the untyped value
                                            // from extras.get, so a match needs that extra to be
                                            // an equal String.
                                            if(collect.favorites_folder_id.equals(mMediaController.extras.get("args_b_collect_id"))){
                                                collect.isPlaying=true
                                                needUpt=true
                                            }
                                        }
                                        if(needUpt){
                                            collectAdapter.setNewData(mutableList)
                                            collectAdapter.notifyDataSetChanged()
                                        }

                                    }

                                }
                                else -> {

                                    // Any non-playing state with a collection id in the extras
                                    // clears the first folder marked as playing, so its play
                                    // marker goes away.
                                    if(mMediaController!!.extras.containsKey("args_b_collect_id")){
                                        var needUpt=false
                                        val mutableList = collectAdapter.data
                                        for (collect in mutableList){
                                            collect as CollectFolderBean
                                            if(collect.isPlaying){
                                                collect.isPlaying=false
                                                needUpt=true
                                                break
                                            }
                                        }
                                        if(needUpt){
                                            collectAdapter.setNewData(mutableList)
                                            collectAdapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                            // The superclass is called after the flags are updated.
                            super.onPlaybackStateChanged(state)
                        }
                    }
                    // The controller is kept so onDestroyView can unregister this exact callback
                    // from it.
                    mMediaController.registerCallback(playbackCallback!!)
                    playbackController = mMediaController

                } else {
                    // The controller is not ready yet, so this same runnable runs again in 1000 ms
                    // until onDestroyView removes it.
                    handler.postDelayed(this,1000)
                }
            }
        })
    }


    override fun onDestroyView() {
        // A null token removes every pending post on this handler, which stops the polling loop.
        retryHandler?.removeCallbacksAndMessages(null)
        // The callback is unregistered before both references are cleared, because after that
        // there is nothing left to unregister with.
        playbackCallback?.let { playbackController?.unregisterCallback(it) }
        playbackCallback = null
        playbackController = null
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {

            R.id.ll_create -> {
                Log4j4Lava.d(TAG,"ll_create click")
                showCollectFolderPop()
            }
            // The refresh button sits in the empty view, which is shown when there is no network.
            R.id.tv_refresh -> {
                //检测网络

                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(R.string.no_net_err),
                        ToastType.NetFailur
                    )
                    return
                }

                collectVM.requestCollectProgram(true)
            }

        }
    }

    fun handleCollectFolderData(it: ArrayList<CollectFolderBean>?) {
        // A null list is treated as size 0, so both cases follow the empty branch.
        val size = if(it==null) 0 else   it.size
        Log4j4Lava.d(TAG,"handleCollectFolderData size="+size)

        if (it  == null || size == 0) {
            height=0
            reSetVpHeight()
            collectAdapter.setNewData(ArrayList())

            // Without a network, the empty view shows the no-network icon and text and a visible
            // refresh button. With a network, it shows the no-folder state and hides the button.
            if (!NetWorkUtils.isConnected()) {
                //网络异常显示
                mEmptyBinding.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_net)
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility =  View.VISIBLE
                collectAdapter.emptyView = mEmptyBinding.root
                return

            } else {
                mEmptyBinding.ivIcon.background =
                    ResUtils.getDrawable(R.drawable.popup_icon_nofolder)
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_collect_data_str)
                mEmptyBinding.tvRefresh.visibility = View.GONE
                collectAdapter.emptyView = mEmptyBinding.root


            }
        } else {

            collectAdapter.setNewData(it)

            collectAdapter.notifyDataSetChanged()
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)

             var width =  VsTextImageUtil.px2dp1(context,dm.widthPixels)

            // The rows are size / 2 rounded up, and each row is (width − 50 − 32) / 2 + 16, plus a
            // fixed 50 + 122, all converted by dimendp2px. Example: 5 folders and width 360 give 3
            // × ((278 / 2) + 16) + 172 = 3 × 155 + 172 = 637.
            height = VsTextImageUtil.dimendp2px(context, (size / 2 + size % 2) * ( (width - 50 -32)/2 + 16) + 50 + 122)
            reSetVpHeight()
        }


    }
    /**
     * 显示创建收藏夹弹框
     */
    private fun showCollectFolderPop() {
        try {
            // A new popup is built on each call, and any exception while building or showing it is
            // logged.
            createPopCollectFolder()
            creat_folder_pop?.showAsDropDown()

        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    private fun createPopCollectFolder() {
        creat_folder_pop = Popup_CreateCollectFolder(_mActivity)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        // Collect and Search_Industry playback refresh the marker from the controller's collection
        // id, and every other play type calls the adapter's stop update.
        if(msg.type== PlayType.Collect.name ||  msg.type == PlayType.Search_Industry.name){
            updateCollectAdapter()
        }else{
            collectAdapter.updateCollectStopAdapter()
        }
    }
    /**
     *  操作 收藏夹歌单 底部弹出框
     */
    private fun showOpratePop(collectFolderBean: CollectFolderBean) {
        // The folder's program ids are spread into the vararg call to DownloadUtil below.
        val arr = collectFolderBean.program_id.toTypedArray()

        // When UserInfoUtil.isSuser returns false, the operations popup always opens, and the
        // download check is skipped.
        if(!UserInfoUtil.isSuser()){
            folderOprate= Popup_CollectFolderOperating(_mActivity,collectFolderBean)
            folderOprate?.showAsDropDown()
            return
        }
        // The popup opens only when isCompleteDown returns false for these ids. Otherwise a
        // warning toast is shown.
        if (!DownloadUtil.isCompleteDown(
                UserInfoUtil.getMID(),
                DownProgramType.UserDown.type,
                *arr
            )
        ) {
            folderOprate= Popup_CollectFolderOperating(_mActivity,collectFolderBean)
            folderOprate?.showAsDropDown()
        } else {
            ToastUtils.getInstance().showShortToast("没有需要下载的歌单", ToastType.Warn)

        }


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        val data = msg.data
        // Every CollectOperateMessage reloads the full folder list, whatever its contents.
        collectVM.requestCollectProgram(true)
    }
    companion object {
        @JvmStatic
        fun newInstance() = VsCollectFragment()

    }
}
