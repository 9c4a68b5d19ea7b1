/*
 * Runs a now-playing screen for a leisure program. It binds a layout to a QQSPlayingViewModel and
 * reads the current Music and SportSong either from the media session or, when scene_id is -997,
 * from SharedPreferences entries keyed fallowPlaySportSong…, then renders titles, cover, progress
 * and collect state. Commands go out through MediaControllerCompat transport controls, except when
 * MiniBar.isPlaySportStopFallow is set: then a seek restarts the stored list through PlayingUtil
 * and a repeat-mode change waits until setPlayingUI runs. isSeekBar blocks progress updates while
 * the user drags. onCreateView must run before onLazyInitView, which uses the binding and view
 * model it creates.
 */
package com.ixrotro.sport.palying_qqs

import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentPlayingLerisureQqsBindingImpl
import com.ixrotro.sport.dialog.PopupClockClose
import com.ixrotro.sport.dialog.QQSPopup_ShareProgramOperating
import com.ixrotro.sport.message.FinishClockCloseMsg
import com.ixrotro.sport.message.StopClockCloseMsg
import com.ixrotro.sport.message.TickClockCloseMsg
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.util_qqs.QQSAppAccess
import com.ixrotro.sport.widget.MiniBar
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.sport.SportSong
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.QQSToasUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.glide.GlideUrlSize

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QQSPlayingLeisureFragment : BaseHomeTabFragment(), SeekBar.OnSeekBarChangeListener {

    /**
     * Created in onCreateView; as a lateinit, any UI method called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentPlayingLerisureQqsBindingImpl
    private lateinit var mPlayingViewModel: QQSPlayingViewModel
    /**
     * Assigned by setProgramUI or setMusic; the collect and share handlers check isInitialized
     * before reading it.
     */
    private lateinit var mSportSong: SportSong
    /**
     * setCollectAddUI and setCollectDelUI read its tsid, so they throw if neither setProgramUI nor
     * setMusic has assigned it.
     */
    private lateinit var mMusic: Music
    /**
     * -1 means a repeat mode was chosen while isPlaySportStopFallow was set and still has to be
     * pushed to the controller by setPlayingUI; 0 means it was applied at once.
     */
    private var playmode: Int = 0
    private lateinit var popShareProgram: QQSPopup_ShareProgramOperating

    /**
     * Assigned only in onLazyInitView when the view model returns a session controller, which is
     * why onDestroy wraps the unregister in a try.
     */
    private lateinit var controller: MediaControllerCompat
    private var isSeekBar = true//seekBar未被拖动时为true
    /**
     * Passed to seekTo as milliseconds, or to PlayingUtil in follow mode; in the -997 path it is
     * loaded from fallowPlaySportSongListPlayPosi.
     */
    private var progressSeek = -1//seekBar当前的位置

    /**
     * Stays -1 until onCreateView reads it from the arguments; -997 sends setProgramUI down the
     * SharedPreferences path.
     */
    private var scene_id = -1

    override fun onStartTrackingTouch(seek: SeekBar?) {
        // While false, setProgress leaves the thumb and time labels alone so playback updates do
        // not fight the drag.
        isSeekBar = false
        log("onStartTrackingTouch   isSeekBar = $isSeekBar")
    }

    override fun onStopTrackingTouch(seek: SeekBar?) {
        // On release, the new position either restarts the stored list or seeks the live session;
        // both branches set isSeekBar back to true so setProgress resumes.
        progressSeek = seek!!.progress
        log("============onStopTrackingTouch   progressSeek = $progressSeek")
        if (MiniBar.isPlaySportStopFallow) {
            // An empty stored string or an empty parsed list does nothing except re-enable
            // progress updates.
            var fallowSongList = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongList", "")
            if (!StringUtils.isEmpty(fallowSongList)) {
                var sportSongs = JsonUtil.fromListJson(fallowSongList, SportSong::class.java)
                if (!ListUtils.isEmpty(sportSongs)) {
                    // 设置id , position
                    var sportSongListMainId = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongListMainId", "")
                    var sportSongListPosi = SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPosi")
                    SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPlayPosi")
                    // Rebuilds playback from the stored list, main id and list index, passing the
                    // dropped position as the last argument.
                    PlayingUtil.onStartSportTwoPlayer(activity!!, sportSongs as ArrayList<SportSong>, "", sportSongListMainId, false, sportSongListPosi, progressSeek)
                }
            }
            isSeekBar = true
        } else {
            mediaController.transportControls.seekTo(progressSeek.toLong())
            isSeekBar = true
        }
    }

    override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onClick(v: View?) {
        super.onClick(v)

        // The sleep-timer button is handled before the network check, so its popup opens offline;
        // every other button needs a connection and otherwise shows the no-network toast.
        if (null != v && v.id == R.id.ll_clock_close) {
            PopupClockClose(_mActivity as Activity).show()
            return
        }

        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
            return
        }
        when (v?.id) {
            R.id.ll_paly_mode -> {
                playMode()
            }
            R.id.ll_collect -> {
                showCollectProgramPop()//展示收藏节目到歌单层.调用接口收藏节目
            }

            R.id.ll_share -> {
                showShareProgramPop()
            }
            R.id.ll_down -> {
                QQSToasUtils.getInstance().showText("下载功能，尽请期待...")


            }
            R.id.close_ib -> {
                pop()
            }
        }
    }

    /**
     * 播放的模式的定义
     */
    @SuppressLint("WrongConstant")
    private fun playMode() {
        // Cycles Constants.palyMode 0 → 1 → 2 → 0 and shows the icon and toast for the new value;
        // for example a stored 1 becomes 2 with the random icon. A stored value outside 0..2
        // leaves mode at -1 and palyMode unchanged.
        val controller = mediaController
        var mode = -1
        var palyMode = Constants.palyMode
        if (Constants.palyMode == 0) {
            palyMode = 1
            mode = 1
            mBinding.leisureImgPalyMode.setBackgroundResource(R.drawable.btn_leisure_play_loop)
            QQSToasUtils.getInstance().showSuccess("单曲播放")
        } else if (Constants.palyMode == 1) {
            palyMode = 2
            mode = 2
            mBinding.leisureImgPalyMode.setBackgroundResource(R.drawable.btn_leisure_play_random)
            QQSToasUtils.getInstance().showSuccess("随机播放")
        } else if (Constants.palyMode == 2) {
            palyMode = 0
            mode = 0
            mBinding.leisureImgPalyMode.setBackgroundResource(R.drawable.btn_leisure_play_order)
            QQSToasUtils.getInstance().showSuccess("循环播放")
        }

        // In follow mode the controller is not touched; playmode -1 makes setPlayingUI apply
        // Constants.palyMode once playback reports playing.
        if (MiniBar.isPlaySportStopFallow) {
            playmode = -1
            Constants.palyMode = palyMode

        } else {
            playmode = 0
            Constants.palyMode = palyMode
            // Only a value produced by the cycle above reaches setRepeatMode.
            if (mode != -1) {
                controller.transportControls.setRepeatMode(mode)
            }
        }
    }


    /**
     * 展示收藏节目到歌单层.调用接口收藏节目
     */
    private fun showCollectProgramPop() {
        try {
            // Requires a session controller and a loaded mSportSong. The selected state of
            // llCollect picks the action: selected calls likdeDel with song_id, unselected calls
            // likdeAdd with song_id and scene_id.
            if (mPlayingViewModel.getMediaController() != null) {
                if (!this::mSportSong.isInitialized) {
                    QQSToasUtils.getInstance().showWarn("没有节目信息")
                    return
                }
                var contain = mBinding.llCollect.isSelected
                if (contain) {
                    mPlayingViewModel.likdeDel(mSportSong.song_id)
                } else {
                    var songid = mSportSong.song_id
                    var sceneId = mSportSong.scene_id
                    mPlayingViewModel.likdeAdd(songid, sceneId)
                }
            } else {
                QQSToasUtils.getInstance().showWarn("没有节目信息")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 展示分享节目到操作层
     */
    private fun showShareProgramPop() {
        try {
            if (mPlayingViewModel.getMediaController() != null) {
                if (!this::mSportSong.isInitialized || activity == null) {
                    QQSToasUtils.getInstance().showWarn("分享失败")
                    return
                }
                // The popup is built from the activity and mSportSong, then given mMusic through
                // setMusicTsid before showAsDropDown.
                popShareProgram = QQSPopup_ShareProgramOperating(activity as Activity, mSportSong)
                if(mMusic== null){
                    QQSToasUtils.getInstance().showWarn("分享失败")
                    return
                }
                popShareProgram.setMusicTsid(mMusic!!)

                popShareProgram.showAsDropDown()
            } else {
                QQSToasUtils.getInstance().showWarn("分享失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the fragment and view model are set as layout
        // variables so the layout can call back into them.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_playing_lerisure_qqs, container, false)
        mBinding.fragment = this
        mPlayingViewModel = QQSPlayingViewModel(this)
        mBinding.vm = mPlayingViewModel

        val arguments = arguments
        // A null arguments bundle throws here, and a missing key yields 0 from Bundle.getInt;
        // newInstance always sets the key.
        scene_id = arguments?.getInt(Companion.SCENE_ID)!!
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The callback is registered only when a controller exists. STOPPED or ERROR clears the
        // screen; any other state loads program, play/pause state and music. The timer label and
        // seek listener are set up either way.
        val sessionController = mPlayingViewModel.getMediaController()
        if (sessionController != null) {
            controller = sessionController
            controller.registerCallback(mPlayingViewModel.mCallback)

            if (controller.playbackState.state == PlaybackStateCompat.STATE_STOPPED
                    || controller.playbackState.state == PlaybackStateCompat.STATE_ERROR) {
                setStopUI()
            } else {
                setProgramUI()
                initPlayerUI()
            }
        }
        initClockClose()

        mBinding.leisureProgressBar.setOnSeekBarChangeListener(this)
    }

    private fun initClockClose() {
        // -1 means no timer is running; any other value shows the remaining
        // MainActivity.clockCloseTime.
        if (MainActivity.typeClockClose != -1) {
            setClockCloseTime(MainActivity.clockCloseTime)
        }
    }

    /**
     * 设置定时关闭剩余时间
     */
    fun setClockCloseTime(time: Long) {
        // Splits milliseconds without wrapping minutes: 125000 → 2 minutes 5 seconds, 3700000 → 61
        // minutes 40 seconds. The format string receives 0, minutes and seconds.
        val seconds = time / 1000 % 60
        val minutes = time / 1000 / 60
        val format = LavaApplication.getContext().resources.getString(R.string.durationformatshort)
        val s = String.format(format, 0, minutes, seconds)
        mBinding.tvClockClose.text = s
    }

    private fun initPlayerUI() {
        val controller = mPlayingViewModel.getMediaController()
        if (controller != null) {
            // When the session is not playing, the pause icon is shown and the custom action is
            // sent with no extras. setMusic then runs in both cases.
            if (controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                setPlayingUI()
            } else {
                setPauseUI()
                val transportControls = controller.transportControls
                if (transportControls != null) {
                    transportControls.sendCustomAction("action_pause_get_progress", null)
                }
            }
        }
        setMusic()
    }

    /**
     * 设置停止状态UI
     */
    fun setStopUI() {
        try {
            // Returns early once the fragment is detached, before any view is cleared.
            if (activity == null)
                return
            mBinding.programNameTv.text = ""
            mBinding.musicName.text = ""
            mBinding.coverImg.setImageResource(R.drawable.default_bg_color)
            mBinding.leisureProgressBar.progress = 0
            mBinding.leisureTimeTv.text = "00:00"
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    fun setProgramUI() {
        try {
            // -997 path: Music and the song list are parsed from SharedPreferences, and the stored
            // index picks mSportSong. An index outside the list throws, and the catch below leaves
            // the rest of the screen unset.
            if (scene_id == -997) {
                //获取点击节目详情数据
                var songStr = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongListPlayMusic", "")
                mMusic = JsonUtil.fromJson(songStr, Music::class.java) as Music
                var sportSongListStr = SharedPreferencesUtils.getInstance().getString("fallowPlaySportSongList", "")
                var sportSongList = JsonUtil.fromListJson(sportSongListStr, SportSong::class.java)
                var sportSongListPosi = SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPosi")
                progressSeek = SharedPreferencesUtils.getInstance().getInt("fallowPlaySportSongListPlayPosi")
                mSportSong = sportSongList[sportSongListPosi]
                // The parsed list goes to QQSAppAccess before scene_like is queried below.
                QQSAppAccess.setScene_like(sportSongList)
                if (null == mSportSong) {
                    mBinding.programNameTv.text = ""
                } else {
                    mBinding.programNameTv.text = mSportSong.scene_name
                    mBinding.programNameTv2.text = mSportSong.eng_name
                    val mADiffFont = Typeface.createFromAsset(activity!!.assets, "Din/DIN Condensed Bold.ttf")
                    mBinding.programNameTv2.typeface = mADiffFont
                    // Requests a square cover sized at screen width divided by 0.78; a 1080 px
                    // wide screen gives 1080 / 0.78 = 1384.6, truncated to 1384.
                    ImageLoader.loadImageWithView(context,
                            GlideUrlSize(
                                    mSportSong.picsrc,
                                    (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(),
                                    (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()),
                            mBinding.coverImg
                    )
                }


                if (mMusic != null) {
                    // Only a stored status of 1 selects the collect button; a missing or other
                    // value clears it.
                    var status = QQSAppAccess.scene_like.get(mMusic.tsid)
                    if (status != null && status == 1) {
                        mBinding.llCollect.isSelected = true
                    } else {
                        mBinding.llCollect.isSelected = false
                    }

                    mBinding.musicName.text = mMusic.name + "-" + mMusic.artistName
                    // The bar's max is the duration times 1000; for example a duration of 240
                    // gives 240000, and the stored progressSeek is shown against it.
                    mBinding.leisureProgressBar.max = (mMusic.duration * 1000)

                    mBinding.leisureProgressBar.progress = progressSeek
                }
                // Returning here keeps the session path below from overwriting the restored state.
                return
            }

            var mediaController: MediaControllerCompat? = mPlayingViewModel.getMediaController()
            // The session path runs only when the controller carries extras.
            if (mediaController != null && mediaController.extras != null) {
                mSportSong = PlayingUtil.getCurrentMusicChildSportSong(activity as Activity)!!

                if (null == mSportSong) {
                    mBinding.programNameTv.text = ""
                } else {
                    mBinding.programNameTv.text = mSportSong.scene_name
                    mBinding.programNameTv2.text = mSportSong.eng_name
                    val mADiffFont = Typeface.createFromAsset(activity!!.assets, "Din/DIN Condensed Bold.ttf")
                    mBinding.programNameTv2.typeface = mADiffFont
                    ImageLoader.loadImageWithView(context,
                            GlideUrlSize(
                                    mSportSong.picsrc,
                                    (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(),
                                    (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()),
                            mBinding.coverImg
                    )
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     *  设置进度条
     */
    fun setProgress(progress: Int, duration: Int, time1: String, time2: String) {
        // While a drag is in progress every update is dropped. The max is taken from duration only
        // while it is 0, which setMusic resets, so the first update after a track change sets the
        // scale.
        if (isSeekBar) {
            if (mBinding.leisureProgressBar.max == 0) {
                mBinding.leisureProgressBar.max=duration

            }
            log("progress = "+progress +"      duration = "+duration)
            // Progress is reassigned only when it differs, avoiding redundant seek bar updates.
            if (mBinding.leisureProgressBar.progress != progress) {
                mBinding.leisureProgressBar.progress=progress
            }
            mBinding.leisureTimeTv.text = time1
            mBinding.leisureDurationTimeTv.text = time2
        }
    }

    /**
     * 当前 播放状态 UI的变化
     */
    fun setPlayingUI() {
        // Applies a deferred repeat mode when playmode is -1; playmode is not reset here, so each
        // later call reapplies Constants.palyMode.
        mBinding.leisureActionPlayerIb.setImageResource(R.drawable.ic_leisure_play_pause)
        //播放音乐之后 再去设置  播放模式
        if (playmode == -1) {
            var controller = mediaController
            controller.transportControls.setRepeatMode(Constants.palyMode)
        }

    }

    /**
     * 当前 监听状态 UI的变化
     */
    fun setPauseUI() {
        mBinding.leisureActionPlayerIb.setImageResource(R.drawable.ic_leisure_play_play)
    }

    /**
     * 当前 收藏添加状态 UI的变化
     */
    fun setCollectAddUI() {
        // Writes 1 for this tsid into scene_like and updates QQSAppAccess's sport list, so later
        // setMusic or setProgramUI calls show the item as collected.
        mBinding.llCollect.isSelected = true
        QQSAppAccess.scene_like.put(mMusic.tsid, 1)
        QQSAppAccess.updateSprotList(mMusic.tsid, true)
        QQSToasUtils.getInstance().showSuccess("已添加我的喜欢")
    }


    /**
     * 当前 收藏取消状态 UI的变化
     */
    fun setCollectDelUI() {
        // Same as the add case but writes 0, which the status checks treat as not collected.
        mBinding.llCollect.isSelected = false
        QQSAppAccess.scene_like.put(mMusic.tsid, 0)
        QQSAppAccess.updateSprotList(mMusic.tsid, false)
        QQSToasUtils.getInstance().showSuccess("已取消添加我的喜欢")
    }


    /**
     * Loads the session's current Music: the label is "title-artist", or just the title when the
     * artist is empty. The bar's max is reset to 0 so setProgress adopts the next duration. The
     * program text changes only when the current sport song has a non-empty scene_name.
     */
    fun setMusic() {
        try {
            //设置节目的名称  设置歌手的名称  设置节目的封面图片
            if (activity != null) {
                var music = PlayingUtil.getCurrentMusic(activity as Activity)
                if (music != null) {
                    mMusic = music
                    if (!TextUtils.isEmpty(mMusic.artistName)) {
                        mBinding.musicName.text = mMusic.title + "-" + mMusic.artistName
                    } else {
                        mBinding.musicName.text = mMusic.title
                    }
                    mBinding.leisureProgressBar.max = 0

                    // Same rule as in setProgramUI: only a status of 1 selects the collect button.
                    var status = QQSAppAccess.scene_like[mMusic.tsid]
                    if (status != null && status == 1) {
                        mBinding.llCollect.isSelected = true
                    } else {
                        mBinding.llCollect.isSelected = false
                    }
                } else {
                    mBinding.musicName.text = ""
                }
            }

            var currentMusicChildSportSong = PlayingUtil.getCurrentMusicChildSportSong(activity as Activity)!!

            if (currentMusicChildSportSong != null) {
                // An empty scene_name returns early, keeping the previous mSportSong and program
                // text.
                if (TextUtils.isEmpty(currentMusicChildSportSong.scene_name)) {
                    return
                }

                mSportSong = currentMusicChildSportSong

                mBinding.programNameTv.text = mSportSong.scene_name
                mBinding.programNameTv2.text = mSportSong.eng_name
                ImageLoader.loadImageWithView(context,
                        GlideUrlSize(
                                mSportSong.picsrc,
                                (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(),
                                (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()),
                        mBinding.coverImg
                )
            }

        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTickClockClose(event: TickClockCloseMsg) {
        // Each tick selects the timer view if needed, formats the remaining milliseconds as in
        // setClockCloseTime and stores the text in Constants.timestr as well as the label.
        if (!mBinding.llClockClose.isSelected) {
            mBinding.llClockClose.isSelected = true
        }
        val seconds = event.time / 1000 % 60
        val minutes = event.time / 1000 / 60

        val format = LavaApplication.getContext().resources.getString(R.string.durationformatshort)
        val s = String.format(format, 0, minutes, seconds)
        mBinding.tvClockClose.text = s
        Constants.timestr = s
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishClockClose(event: FinishClockCloseMsg) {
        // Only clears the label; MainActivity.typeClockClose is left unchanged, unlike
        // stopClockClose.
        mBinding.llClockClose.isSelected = false
        mBinding.tvClockClose.text = ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: StopClockCloseMsg) {
        mBinding.llClockClose.isSelected = false
        mBinding.tvClockClose.text = ""
        // Resetting typeClockClose to -1 stops initClockClose from showing a remaining time the
        // next time the view initializes.
        MainActivity.typeClockClose = -1
    }

    override fun onDestroy() {
        super.onDestroy()
        // controller may never have been assigned, so the exception from reading the lateinit is
        // swallowed.
        try {
            controller.unregisterCallback(mPlayingViewModel.mCallback)
        } catch (e: Exception) {
        }

    }

    companion object {
        val SCENE_ID = "scene_id"
        @JvmStatic
        fun newInstance(scene_id: Int): QQSPlayingLeisureFragment {
            val fragment = QQSPlayingLeisureFragment()
            val bundle = Bundle()
            bundle.putInt(SCENE_ID, scene_id)
            fragment.arguments = bundle
            return fragment
        }

    }
}
