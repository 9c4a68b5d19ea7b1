/*
 * Drives the now-playing screen from the media session. Most methods read the current program by
 * parsing the JSON stored under "args_program_detail" in the controller's extras. They use it to
 * fill the header, the cover images, the collect and download labels and the queue list. A tap on
 * the root swaps between a cover view and a list view, and the two cover images take turns
 * listening to sensors. One Handler loop refreshes the plan countdown in a sliding toast. EventBus
 * subscribers refresh parts of the screen when collect, download, plan, sleep-timer and interrupt
 * messages arrive. onCreateView must run before anything else, because it creates the binding and
 * the view model that every other method reads.
 */
package com.ixrotro.sport.module.playing.ui

import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentPlayingBinding
import com.ixrotro.sport.dialog.PopupClockClose
import com.ixrotro.sport.dialog.Popup_CollectProgramToFolder
import com.ixrotro.sport.dialog.Popup_DeleteProgram
import com.ixrotro.sport.dialog.Popup_DeleteProgramFromFolder
import com.ixrotro.sport.dialog.Popup_ShareProgramOperating
import com.ixrotro.sport.message.CollectFolderChangeMessage
import com.ixrotro.sport.message.DownProgramTaskMessage
import com.ixrotro.sport.message.FinishClockCloseMsg
import com.ixrotro.sport.message.PausePlayPlanEventStateMsg
import com.ixrotro.sport.message.StartInterruptMsg
import com.ixrotro.sport.message.StopClockCloseMsg
import com.ixrotro.sport.message.StopPlayPlanEventStateMsg
import com.ixrotro.sport.message.TickClockCloseMsg
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.playing.adapter.PlayingAdapter
import com.ixrotro.sport.module.playing.vm.PlayingViewModel
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.PlayTrafficDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.db.DownProgramInfo
import com.ralnozo.core.bean.db.PlanInfoDB
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.program.PlanBean
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.DownProgramInfoDaoUtil
import com.ralnozo.core.download.UserTaskDownload
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.PlanAccess
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.glide.GlideUrlSize
import kotlin.jvm.JvmStatic
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onClick overrides the base tab fragment's handler for the collect, download, share and
 * clock-close buttons, and onLazyInitView drives the first fill of the screen.
 */
class PlayingFragment : BaseHomeTabFragment() {

    /**
     * Created in onCreateView, which passes it this fragment. Every method that reads
     * mediaController goes through it, so calling one of them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPlayingViewModel: PlayingViewModel

    /**
     * Holds the most recent collect popup. showCollectProgramPop replaces it on every call.
     */
    private var popCollectToFolder: Popup_CollectProgramToFolder? = null

    private var popDelProgram: Popup_DeleteProgram? = null

    private var popDeleteCollectToFolder: Popup_DeleteProgramFromFolder? = null

    /**
     * Kept in a field so that onSupportVisible can close the share popup when the fragment becomes
     * visible again.
     */
    private var popShareProgram: Popup_ShareProgramOperating? = null

    /**
     * Assigned in onCreateView. onResume checks isInitialized before touching it.
     */
    internal lateinit var mBinding: FragmentPlayingBinding
    /**
     * Set only by setPlayList, and only after a queue with a title has been read. updatePlayList
     * and setStopUI check isInitialized before using it.
     */
    internal lateinit var mPlayingAdapter: PlayingAdapter
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It carries only the plan countdown, so removeCallbacksAndMessages(null)
     * stops that loop entirely.
     */
    private val mHandler = Handler()

    /**
     * Each run re-posts itself one second later through planUpdateTimeRunnable. The loop stops
     * only when removeCallbacksAndMessages(null) runs, in updatePlanToastTv's else branch, in
     * setPlanToastInVisible or in onDestroyView.
     */
    val runnable = Runnable { planUpdateTimeRunnable() }

    /**
     * Inflates without attaching to the container and hands the fragment and the view model to the
     * layout for its binding expressions. A tap on the root swaps between the cover and list
     * views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_playing, container, false)
        mBinding.root.setOnClickListener { switchUI() }

        mBinding.statusBar.isSelected = true
        mBinding.fragment = this
        mPlayingViewModel = PlayingViewModel(this)
        mBinding.vm = mPlayingViewModel
        return mBinding.root
    }

    /**
     * The cover image's visibility alone decides the current mode. If the cover shows, switch to
     * the list; otherwise switch back to the cover. List items call this too.
     */
    private fun switchUI() {
        if (mBinding.coverImg.visibility == View.VISIBLE) {
            showPlayerListUI()
        } else {
            showCoverUI()
        }
    }

    /**
     * Only the visible cover view keeps its sensor listener. The hidden blurred view is
     * unregistered so that both never listen at once.
     */
    private fun showCoverUI() {
        mBinding.coverImg.visibility = View.VISIBLE
        mBinding.coverBlurImg.visibility = View.INVISIBLE
        mBinding.list.visibility = View.INVISIBLE

        mBinding.programLayout.visibility = View.VISIBLE

        mBinding.coverImg.registerSensorManager()
        mBinding.coverBlurImg.unregisterSensorManager()
    }

    /**
     * Mirror of showCoverUI. The blurred background and the list show, and the sensor listener
     * moves from the sharp cover to the blurred one.
     */
    private fun showPlayerListUI() {
        mBinding.coverImg.visibility = View.INVISIBLE
        mBinding.coverBlurImg.visibility = View.VISIBLE
        mBinding.list.visibility = View.VISIBLE

        mBinding.programLayout.visibility = View.INVISIBLE
        mBinding.coverImg.unregisterSensorManager()
        mBinding.coverBlurImg.registerSensorManager()
    }

    /**
     * Re-registers sensors only for the views that are visible, undoing onPause, which unregisters
     * both. It then refreshes the collect label by calling the subscriber directly, since the
     * collect state may have changed while the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        if (::mBinding.isInitialized) {
            if (mBinding.coverImg.visibility == View.VISIBLE) {
                mBinding.coverImg.registerSensorManager()
            }
            if (mBinding.coverBlurImg.visibility == View.VISIBLE) {
                mBinding.coverBlurImg.registerSensorManager()
            }
        }

        collectProgramEvent(null)
    }

    override fun onPause() {
        super.onPause()

        mBinding.coverImg.unregisterSensorManager()
        mBinding.coverBlurImg.unregisterSensorManager()
    }

    /**
     * Clears every pending countdown post before the view goes away, so the runnable cannot write
     * to a destroyed binding.
     */
    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    /**
     * With no controller, only the sleep-timer label is restored. A stopped or errored session
     * gets the blank screen. Otherwise the screen fills in this order: program details, cover
     * mode, play state with the song and queue, then the plan fetch.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        val mediaController = mPlayingViewModel.mediaController
        if (mediaController != null) {

            // Lets the view model's callback receive further session changes after this first
            // fill.
            mediaController.registerCallback(mPlayingViewModel.getMCallback())

            if (mediaController.playbackState.state == PlaybackStateCompat.STATE_STOPPED || mediaController.playbackState.state == PlaybackStateCompat.STATE_ERROR) {
                setStopUI()
            } else {
                setProgramUI()
                showCoverUI()
                initPlayerUI()
                initPlayerPlanUI()
            }

        }

        initClockClose()
    }

    /**
     * A typeClockClose of -1 means no sleep timer is set. Any other value shows the remaining
     * clockCloseTime right away, before the first tick message arrives.
     */
    private fun initClockClose() {
        if (MainActivity.typeClockClose != -1)
            setClockCloseTime(MainActivity.clockCloseTime)
    }

    /**
     * Refreshes the plan toast first, then parses the current program from the extras. A null
     * parse shows placeholder text; a parsed program fills name, DJ, genre, song count, images and
     * the collect and download labels. Any exception stops the remaining updates and is only
     * printed.
     */
    fun setProgramUI() {
        try {
            updatePlanToastTv()
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null && mediaController.extras != null) {
                val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                if (bean == null) {
                    // 获取不到当前节目的详情时展示默认内容
                    mBinding.programNameTv.text = ""
                    mBinding.djName.text = "DJ名字"
                    mBinding.genreTv.visibility = View.INVISIBLE
                    mBinding.countTv.text = resources.getString(R.string.num_song, 0)
                } else { // 获得当前正在播放的节目
                    mBinding.djCoverIv.setOnClickListener { }
                    mBinding.programNameTv.text = bean.program_name
                    mBinding.djName.text = bean.uname
                    if (TextUtils.isEmpty(bean.genre)) {
                        mBinding.genreTv.visibility = View.INVISIBLE
                    } else {
                        mBinding.genreTv.visibility = View.VISIBLE
                    }
                    mBinding.genreTv.text = bean.genre
                    mBinding.countTv.text = resources.getString(R.string.num_song, bean.song_num)
                    // The avatar URL gets a size suffix built from the pixel value of dp_24. For
                    // example, 72 px gives bean.dj_picsrs + "!d72x72". Both callbacks set the
                    // image themselves and return true, so the request is only submitted, never
                    // given a view target.
                    Glide.with(mBinding.djCoverIv).asBitmap().load(bean.dj_picsrs + "!d" + BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_24) + "x" + BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_24)).listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                            mBinding.djCoverIv.setImageResource(R.drawable.player_icon_dj_default)
                            return true
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            mBinding.djCoverIv.setImageBitmap(resource)
                            return true
                        }

                    }).submit()
                    // Cover requests use the screen width divided by 0.78 for both sides. A 1080
                    // px wide screen gives (1080 / 0.78).toInt() = 1384, so each image is
                    // requested at 1384x1384, and the blurred copy uses the same size.
                    ImageLoader.loadImageWithView(context, GlideUrlSize(bean.picsrc, (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(), (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()), mBinding.coverImg as ImageView)
                    ImageLoader.setBlurImageWithUrl(mBinding!!.coverBlurImg as ImageView,
                            GlideUrlSize(bean.picsrc, (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(), (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()))
                    // A program counts as collected when Constants.program_to_folder holds a
                    // non-empty value for its id. collectProgramEvent applies the same rule.
                    if (!TextUtils.isEmpty(Constants.program_to_folder.get(bean.program_id))) {
                        mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.program_collected)
                        mBinding.llCollect.isSelected = true
                    } else {
                        mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.collect_program)
                        mBinding.llCollect.isSelected = false
                    }

                    // The download label is chosen in order. A completed user-download record
                    // means already downloaded. Otherwise, queryDownloadStateDone being true also
                    // means downloaded. Any other existing record means downloading, and no record
                    // means not downloaded. onClick reads this label text back as the state.
                    val downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), bean.program_id, DownProgramType.UserDown.type)
                    if (downProgramInfo != null && TextUtils.equals(downProgramInfo.downState, "completed")) {
                        mBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.already_down)
                        mBinding.llDown.isSelected = true
                    } else if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(bean.program_id)) {
                        handleDownStatu(true)
                    } else if (downProgramInfo != null) {
                        mBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.downing)
                    } else {
                        handleDownStatu(false)
                    }
                }

                setPlayList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 下载状态处理
     */
    fun handleDownStatu(isDownProgramInfo: Boolean) {
        // Sets the label and the selected flag together. onClick recognises the downloaded state
        // by comparing tvDownload's text with R.string.already_down.
        if (isDownProgramInfo) {
            mBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.already_down)
            mBinding.llDown.isSelected = true
        } else {
            mBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.down)
            mBinding.llDown.isSelected = false
        }
    }

    /**
     * The countdown row is used only while the controller reports a started plan, no later-play
     * name is pending and a current plan item exists. Otherwise the loop stops, and the toast
     * shows either the upcoming plan's name or nothing.
     */
    fun updatePlanToastTv() {
        try {
            var mediaController = mPlayingViewModel.mediaController

            if (mediaController != null && PlayingUtil.isStartPlayingPlan(mediaController) && TextUtils.isEmpty(Constants.later_play_name) && MainActivity.mCurrentPlanItem != null) {


                // The toast is already showing the countdown row, so the early return avoids
                // re-posting the runnable and replaying the slide-in animation.
                if (mBinding.planToastLayout.alpha != 0f && mBinding.llPlan.visibility == View.VISIBLE) {
                    return
                }
                if (mBinding.planToastTv.visibility != View.GONE) {
                    mBinding.planToastTv.visibility = View.GONE
                }
                if (mBinding.llPlan.visibility != View.VISIBLE) {
                    mBinding.llPlan.visibility = View.VISIBLE
                }
                mBinding.tvPlanTime.text = mPlayingViewModel.makePlanTimeString()

                // Starts the one-second loop. planUpdateTimeRunnable keeps re-posting itself from
                // here on.
                mHandler.postDelayed(runnable, 1000)
                setPlanToastVisible()
            } else {
                mHandler.removeCallbacksAndMessages(null)
                mBinding.planToastTv.visibility = View.VISIBLE
                mBinding.llPlan.visibility = View.GONE
                if (!TextUtils.isEmpty(Constants.later_play_name)) {
                    mBinding.planToastTv.text = "即将播放：" + Constants.later_play_name
                    if (mBinding!!.planToastLayout.alpha == 0f) {
                        setPlanToastVisible()

                        if (MainActivity.mCurrentPlanItem != null) {
                            MainActivity.mCurrentPlanItem!!.day_end
                            System.currentTimeMillis()
                        }
                    }
                } else {
                    // The toast is hidden only when it is fully shown. A toast still fading, with
                    // alpha between 0 and 1, is left as it is.
                    if (mBinding.planToastLayout.alpha == 1f) {
                        setPlanToastInVisible()
                    }
                }

            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * Clearing every pending post before posting one keeps at most one runnable queued, however
     * many times the loop was started. The text refreshes only while a current plan item exists,
     * but the loop itself keeps running.
     */
    private fun planUpdateTimeRunnable() {
        if (MainActivity.mCurrentPlanItem != null)
            mBinding.tvPlanTime.text = mPlayingViewModel.makePlanTimeString()
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(runnable, 1000)
    }

    /**
     * ObjectAnimator.ofFloat with a single value animates from the current value. Over one second
     * the toast fades to alpha 1 and slides to minus the pixel size of dp_94.
     */
    fun setPlanToastVisible() {
        mBinding.planToastLayout.visibility = View.VISIBLE
        val alpha = ObjectAnimator.ofFloat(mBinding.planToastLayout, "alpha", 1.0f)
        alpha.duration = 1000
        alpha.start()

        val dp_84 = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_94)
        val translationY = ObjectAnimator.ofFloat(mBinding.planToastLayout, "translationY", (-dp_84).toFloat())
        translationY.duration = 1000
        translationY.start()
    }

    /**
     * Stops the countdown loop, fades the toast to alpha 0 and slides it to plus the dp_94 pixel
     * size. Visibility stays VISIBLE, so other code tests alpha to decide whether the toast is
     * showing.
     */
    fun setPlanToastInVisible() {
        mHandler.removeCallbacksAndMessages(null)

        val alpha = ObjectAnimator.ofFloat(mBinding.planToastLayout, "alpha", 0f)
        alpha.duration = 1000
        alpha.start()

        val dp_84 = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_94)
        val translationY = ObjectAnimator.ofFloat(mBinding.planToastLayout, "translationY", dp_84.toFloat())
        translationY.duration = 1000
        translationY.start()
    }


    /**
     * 收藏 节目 到 收藏夹
     */
    private fun showCollectProgramPop() {
        // A missing controller, missing extras or an unparseable program each show the same
        // warning toast.
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null) {
                if (mediaController.extras != null) {
                    val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                    if (bean == null)
                        ToastUtils.getInstance().showShortToast("没有节目信息", ToastType.Warn)
                    else {
                        popCollectToFolder = Popup_CollectProgramToFolder(_mActivity, bean)
                        // When the popup is dismissed, it calls this method again, which builds a
                        // new popup from the extras as they are then.
                        popCollectToFolder?.setDissmissListener { showCollectProgramPop() }
                        popCollectToFolder?.showAsDropDown()
                    }
                } else
                    ToastUtils.getInstance().showShortToast("没有节目信息", ToastType.Warn)
            } else
                ToastUtils.getInstance().showShortToast("没有节目信息", ToastType.Warn)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showShareProgramPop() {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null) {
                if (mediaController.extras != null) {
                    val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                    // Sharing needs both the parsed program and an attached activity, because the
                    // current song is looked up through the activity.
                    if (bean == null || activity == null) {
                        ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn)
                    } else {
                        val currentMusic = PlayingUtil.getCurrentMusic(activity!!)
                        popShareProgram = Popup_ShareProgramOperating(_mActivity, bean)
                        // The current song is attached only when one can be found. Otherwise the
                        // popup gets only the program.
                        if (currentMusic != null)
                            popShareProgram?.setMusicTsid(currentMusic)
                        popShareProgram?.showAsDropDown()
                    }
                } else {
                    ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn)
                }
            } else {
                ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same extras lookup as the collect popup, but it opens the popup that removes the program
     * from its folder, with a different warning text on failure.
     */
    private fun showDeleteCollectProgramPop() {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null) {
                if (mediaController.extras != null) {
                    val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                    if (bean == null)
                        ToastUtils.getInstance().showShortToast("请稍等", ToastType.Warn)
                    else {
                        popDeleteCollectToFolder = Popup_DeleteProgramFromFolder(_mActivity, bean)
                        popDeleteCollectToFolder?.showAsDropDown()
                    }
                } else
                    ToastUtils.getInstance().showShortToast("请稍等", ToastType.Warn)
            } else
                ToastUtils.getInstance().showShortToast("请稍等", ToastType.Warn)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The stop drawable shows while playing and the play drawable otherwise. In any state other
     * than playing, it also sends a custom action asking the session for the current progress, so
     * the time display updates while paused.
     */
    private fun initPlayerUI() {
        val mediaController = mPlayingViewModel.mediaController
        if (mediaController != null) {
            val state = mediaController.playbackState
            if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                setPlayingUI()
            } else {
                setPauseUI()
                // 暂停状态下更新屏幕上的时间进度
                mediaController.transportControls?.sendCustomAction("action_pause_get_progress", null)
            }

            setMusicName()
            setPlayList()
        }
    }

    /**
     * Builds a new adapter from the whole queue on each call. The queue title carries the index of
     * the current item as text, so a title of "2" marks the third queue entry as playing.
     */
    private fun setPlayList() {
        val mediaController = mPlayingViewModel.mediaController
        if (mediaController != null) {
            if (mediaController.queue != null && mediaController.queueTitle != null) {
                val musicList = ArrayList<Music>()

                // i counts every queue item, including those whose song JSON fails to parse. This
                // keeps i equal to the queue position that the title refers to.
                var i = 0
                for (item in mediaController.queue) {
                    val description = item.description
                    val bundle = description!!.extras
                    val music = JsonUtil.fromJson(bundle?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music::class.java)

                    if (music != null) {
                        music!!.isPlaying = i == mediaController.queueTitle.toString().toInt()

                        musicList.add(music)
                    }
                    i++
                }
                // A new adapter replaces the old one on each call, and tapping any row switches
                // back to the cover view.
                mPlayingAdapter = PlayingAdapter(R.layout.item_player_list_layout, musicList)
                mPlayingAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position -> switchUI() })
                mBinding.list.layoutManager = LinearLayoutManager(context)
                mBinding.list.adapter = mPlayingAdapter
            }
        }
    }

    fun setPlayingUI() {
        mBinding.actionPlayerIb.setImageResource(R.drawable.player_view_icon_stop_default)
    }

    fun setPauseUI() {
        mBinding.actionPlayerIb.setImageResource(R.drawable.player_view_icon_play_default)
    }

    /**
     * Refreshes the plan toast first. The song line reads "title-artist" when an artist name
     * exists, only the title otherwise, and blank when no current song is found. It does nothing
     * without an attached activity.
     */
    fun setMusicName() {
        try {
            updatePlanToastTv()
            if (activity != null) {
                val currentMusic = PlayingUtil.getCurrentMusic(activity!!)
                // 更新歌曲信息
                if (currentMusic != null) {
                    if (!TextUtils.isEmpty(currentMusic!!.artistName)) {
                        mBinding.musicName.text = currentMusic!!.title + "-" + currentMusic!!.artistName
                    } else {
                        mBinding.musicName.text = currentMusic!!.title
                    }
                } else {
                    mBinding.musicName.text = ""
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * Compares whole-number parts only. A change from 41.2 to 41.8 leaves the bar alone, while
     * 41.8 to 42.1 updates it. The time text is set on every call.
     */
    fun setProgress(time: String, progress: Float) {
        if (mBinding.progressBar!!.progress.toInt() != progress.toInt()) {
            mBinding.progressBar.setProgress(progress)
        }
        mBinding.timeTv.text = time
    }

    /**
     * Works only after setPlayList has created an adapter. It passes the current song's tsid and
     * whether the program type equals DownProgramType.Industry.type.
     */
    fun updatePlayList() {
        if (mPlayingViewModel.mediaController != null) {
            if (::mPlayingAdapter.isInitialized && activity != null) {
                val currentTsId = PlayingUtil.getCurrentMusic(activity!!)?.tsid
                mPlayingAdapter.notifyPlayList(currentTsId, PlayingUtil.getProgramType(mPlayingViewModel.mediaController) == DownProgramType.Industry.type)
            }

        }
    }

    private fun initPlayerPlanUI() {
        // Fetches the plan state once per onLazyInitView. A null item is ignored, and the plan
        // JSON is parsed before either branch runs.
        PlanAccess.update_plan().subscribe(object : ApiSubscribe<PlanInfoDB>() {
            override fun onNext(planItem: PlanInfoDB?) {
                super.onNext(planItem)
                if (planItem == null)
                    return
                val bean: PlanBean = JsonUtil.fromJson(planItem.plan_json, PlanBean::class.java)
                if (planItem.isImmediatelyPlay) {
                    // An immediate-play item replaces MainActivity.mCurrentPlanItem only when the
                    // plan_id matches the current one, which refreshes that plan without switching
                    // plans.
                    if (MainActivity.mCurrentPlanItem != null && MainActivity.mCurrentPlanItem!!.plan_id == planItem.plan_id) {
                        MainActivity.mCurrentPlanItem = planItem
                    }
                } else if (planItem.isPlayLatter) {
                    // Storing the play-later name makes updatePlanToastTv take its else branch and
                    // show the upcoming plan's name.
                    Constants.later_play_name = bean.name
                    updatePlanToastTv()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
            }
        })
    }

    /**
     * Hides the toast and stops the countdown loop when a plan stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopPlayPlanEvent(msg: StopPlayPlanEventStateMsg) {
        setPlanToastInVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPausePlayPlanEvent(msg: PausePlayPlanEventStateMsg) {

    }

    /**
     * Marks the program as downloaded only when msg.data, cast to String, equals the current
     * program id. A failed cast lands in the catch block.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null && mediaController.extras != null) {
                val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                if (bean != null) {
                    if ((msg.data as String) == bean.program_id) {
                        mBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.already_down)
                        mBinding.llDown.isSelected = true
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }


        // Runs for every download message, matching or not, and outside the try block.
        mBinding.planToastLayout.visibility = View.INVISIBLE
    }

    /**
     * The message is never read, which is why onResume can call this with null. Exceptions here
     * are dropped without logging.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectProgramEvent(msg: CollectFolderChangeMessage?) {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null && mediaController.extras != null) {
                val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                if (bean != null) {
                    if (!TextUtils.isEmpty(Constants.program_to_folder.get(bean.program_id))) {
                        mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.program_collected)
                        mBinding.llCollect.isSelected = true
                    } else {
                        mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.collect_program)
                        mBinding.llCollect.isSelected = false
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    override fun onClick(view: View?) {
        super.onClick(view)

        // The clock-close button is handled before the network check, so it works offline. Every
        // other button needs a connection.
        if (view != null && view.id == R.id.ll_clock_close) {
            onClockCloseEvent()
            return
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
            return
        }
        when (view?.id) {
            R.id.ll_collect -> //当前播放节目收藏夹收藏和取消收藏
                showCollectProgramPop()
            R.id.ll_down -> { //下载
                // The label text doubles as the download state. Downloaded leads to the delete
                // flow, downloading shows a toast, and any other label starts a new download.
                if (TextUtils.equals(mBinding.tvDownload.text, ResUtils.getStringFromRes(R.string.already_down))) {
                    val mediaController = mPlayingViewModel.mediaController
                    if (mediaController != null && mediaController.extras != null) {
                        val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                        if (bean != null) {
                            // A downloaded program that is still part of a plan only gets a notice
                            // dialog, and the delete popup is not opened.
                            if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDoneInPlan(bean.program_id)) {
                                // 包含在计划中，需要提示用户
                                LavaDialog.getInstance().setActivity(_mActivity)
                                        .setTitle(ResUtils.getStringFromRes(R.string.notice))
                                        .setMessage(ResUtils.getStringFromRes(R.string.program_not_delete))
                                        .setOkText(ResUtils.getStringFromRes(R.string.iknow))
                                        .setPositiveButton(DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                        .show()
                                return
                            }

                            // Only a user-download record for this user and program opens the
                            // delete popup. Without one, the tap does nothing further.
                            val downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), bean.program_id, DownProgramType.UserDown.type)
                            if (downProgramInfo != null) {
                                showDeleteProgramPop(downProgramInfo)
                            }
                        }
                    }
                    return
                } else if (TextUtils.equals(mBinding.tvDownload.text, ResUtils.getStringFromRes(R.string.downing))) {
                    //正在下载中
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_success), ToastType.Warn)
                    return
                }

                startUserTaskDownload()
            }
            R.id.ll_share -> {
                // 节目分享弹窗
                showShareProgramPop()
            }
        }

    }

    /**
     * Opens the sleep-timer popup. The label updates later through the tick, finish and stop
     * messages.
     */
    private fun onClockCloseEvent() {
        val popupCloseTime = PopupClockClose(_mActivity)
        popupCloseTime.show()
    }

    private fun showDeleteProgramPop(bean: DownProgramInfo) {
        popDelProgram = Popup_DeleteProgram(_mActivity, bean)
        popDelProgram?.showAsDropDown()
    }

    /**
     * Only the "delete" message id resets the label to not downloaded. Other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserDownMessage(event: DownProgramTaskMessage) {
        if (TextUtils.equals("delete", event.getMessageId())) {
            handleDownStatu(false)
        }
    }

    /**
     * Runs from the traffic dialog's first callback. It stops if a user-download record already
     * exists and checks the network again, since time may have passed since the click.
     */
    private fun startDownloadCheckNetwork() {
        val mediaController = mPlayingViewModel.mediaController
        if (mediaController != null) {
            if (mediaController.extras != null) {
                val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                if (bean == null)
                    ToastUtils.getInstance().showShortToast("下载失败", ToastType.Warn)
                else {
                    if (DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), bean.program_id, DownProgramType.UserDown.type) != null) {
                        ToastUtils.getInstance().showShortToast("音乐已加入下载列表", ToastType.Warn)
                        return
                    }
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                        return
                    }
                    // The program is added to the server list first. Only on success does the
                    // local download start and the label change to downloading, so a second tap
                    // shows the in-progress toast instead.
                    ProgramAccess.addProgramsToList(bean.program_id).subscribe(object : ApiSubscribe<Any>() {
                        override fun onNext(o: Any) {
                            super.onNext(o)
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_success), ToastType.Success)

                            // 加入到下载列表
                            UserTaskDownload.getInstance().statDownload(bean.program_id)
                            mBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.downing)
                        }

                        // Passes the endpoint path to the base subscriber's error handling, then
                        // shows the add-failure toast. The label stays unchanged.
                        override fun onError(e: Throwable) {
                            super.onError(e, "/client/Program/addProgramsToList", false)
                            // 节目添加失败
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_failure), ToastType.Warn)

                        }
                    })


                }
            } else {
                ToastUtils.getInstance().showShortToast("下载失败", ToastType.Warn)
            }
        } else {
            ToastUtils.getInstance().showShortToast("下载失败", ToastType.Warn)
        }
    }

    /**
     * Closes any share popup left open when the fragment becomes visible again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (popShareProgram != null) {
            popShareProgram!!.closePopupWindow()
        }
    }

    /**
     * Checks the network, then shows the traffic dialog. Only its first callback continues to
     * startDownloadCheckNetwork; the other two do nothing.
     */
    private fun startUserTaskDownload() {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        activity?.let {
            PlayTrafficDialog.create(it, 4, 2, { startDownloadCheckNetwork() }, { }, { })
        }
    }


    /**
     * Blanks the header, song line, list, covers and progress, and hides the toast only if it is
     * fully shown. It returns early without an attached activity, and any exception is only
     * logged.
     */
    fun setStopUI() {
        try {
            if (activity == null)
                return
            mBinding.programNameTv.text = ""
            mBinding.djName.text = ""
            mBinding.genreTv.visibility = View.INVISIBLE
            mBinding.countTv.text = ""
            ImageLoader.loadImageWithView(context, "", mBinding.djCoverIv as ImageView, R.drawable.player_icon_dj_default, R.drawable.player_icon_dj_default)
            mBinding.djCoverIv.setOnClickListener { }
            mBinding.musicName.text = ""
            if (::mPlayingAdapter.isInitialized) {
                // Clears the adapter's existing list in place instead of building a new adapter.
                // The next setPlayList replaces it anyway.
                mPlayingAdapter.data.clear()
                mPlayingAdapter.notifyDataSetChanged()
            }

            mBinding.coverImg.setImageResource(R.drawable.default_bg_color)
            mBinding.coverBlurImg.setImageResource(R.drawable.default_bg_color)

            mBinding.progressBar.setProgress(0f)
            mBinding.timeTv.text = "00:00"

            if (mBinding.planToastLayout.alpha == 1f) {
                setPlanToastInVisible()
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTickClockClose(event: TickClockCloseMsg) {
        setClockCloseTime(event.getTime())
    }

    /**
     * Turns milliseconds into whole minutes and seconds, with 0 passed before them into the
     * format. For example, 125000 ms gives tempTime 125, min 2 and second 5. Minutes are not
     * wrapped, so 3725000 ms gives min 62.
     */
    fun setClockCloseTime(time: Long) {
        val tempTime = time / 1000
        val second = tempTime % 60
        val min = tempTime / 60
        mBinding.tvClockClose.text = String.format(LavaApplication.getContext().resources.getString(R.string.durationformatshort), 0, min, second)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishClockClose(event: FinishClockCloseMsg) {
        // Resets the label to the fixed timer text once the timer finishes. stopClockClose does
        // the same when it is cancelled.
        mBinding.tvClockClose.text = "定时"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: StopClockCloseMsg) {
        mBinding.tvClockClose.text = "定时"
    }

    /**
     * An interrupt message pops this fragment off the stack.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startInterruptEvent(event: StartInterruptMsg) {
        pop()
    }

    companion object {


        @JvmStatic
        fun newInstance(): PlayingFragment {

            return PlayingFragment()
        }
    }
}
