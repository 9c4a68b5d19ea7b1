/*
 * Plays a plan, which is a comma-separated list of program IDs held in a PlanInfoDB, where each
 * program is a set of downloaded songs. startPlay parses the plan, shuffles its program IDs and
 * calls startPlayProgram. startPlayProgram builds the session queue for one program and passes
 * index 0 to onSkipToQueueItem. onSkipToQueueItem plays a track only when its download is
 * completed; otherwise it advances through onCompleted or asks the UI to wait. onCompleted
 * advances to the next queue item, then the next program, then reshuffles and wraps. The session's
 * queue title holds the current queue index as a string.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.PlayType;
import com.ixrotro.sport.playerlib.log.PlayLogModelImp;
import com.ixrotro.sport.playerlib.playback.Playback;
import com.ixrotro.sport.playerlib.playback.PlaybackManager;
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Relies on the PlaybackManager static flags isDelayStop and isDelayNextPlay, which both startPlay
 * and onCompleted consume and reset, so a stop or next request raised elsewhere takes effect at
 * the next start or completion.
 */
public class PlanModel extends ModelPlay {
    public static final String ACTION_START = "startPlan";
    public static final String ACTION_STOP = "stopPlan";
    /**
     * Guards onSkipToQueueItem against reentry. It is set once a valid queue item is chosen, and
     * cleared on the skip and wait branches or inside the posted Runnable for completed downloads.
     */
    private boolean isMusicPrepare;
    /**
     * True when the plan's song records or download records were missing at start; onCompleted
     * then stops before advancing.
     */
    private boolean isStartWait;
    private PlanInfoDB mPlanInfoDB;
    /**
     * Set to the Plan download type in startPlay and passed to every song query.
     */
    private int programType;
    /**
     * Program IDs of the plan in shuffled order; mProgramPosition indexes this list.
     */
    private ArrayList<String> mProgramIdList;
    private int mProgramPosition;
    /**
     * Set only when the program at position 0 fails to load, and cleared whenever any program
     * loads. Example with three programs, all missing: position 0 sets it, positions 1 and 2 fail
     * without clearing it, and at position 2 onCompleted logs and stops instead of wrapping.
     */
    private boolean isError = false;

    public PlanModel(MediaSessionCompat mSession, Handler mThreadHandler, Playback mPlayback) {
        super(mSession, mThreadHandler, mPlayback);
    }

    @Override
    public void startPlay(Bundle bundle) {
        if (getMSession() == null || bundle == null) {
            return;
        }
        isError = false;
        // A pending delayed stop is consumed here, so playback is paused and the stop event is
        // sent instead of starting the plan.
        if (PlaybackManager.isDelayStop) {
            PlaybackManager.isDelayStop = false;
            MediaControllerCompat controller = getMSession().getController();
            MediaControllerCompat.TransportControls mediaController = controller.getTransportControls();
            mediaController.pause();
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null);
            return;
        }
        PlaybackManager.isDelayStop = false;
        // Clears the queue and resets the queue-title index to 0 before the new plan loads.
        getMSession().setQueue(null);
        mProgramPosition = 0;
        getMSession().setQueueTitle(String.valueOf(mProgramPosition));
        mProgramIdList = new ArrayList<>();
        mPlanInfoDB = JsonUtil.fromJson(bundle.getString("args_play_planbean"), PlanInfoDB.class);
        if (mPlanInfoDB == null) {
            return;
        }
        // Without a current bundle the main id is empty, so later song lookups use it instead of
        // the plan id; the stored play type below follows the same test.
        if (PlaybackManager.currentBundle == null) {
            setMain_id("");
        } else {
            setMain_id(mPlanInfoDB.getPlan_id());
        }
        programType = DownProgramType.Plan.getType();
        List<?> songBelongedDBArrayList = SongBelongedDBDaoUtil.getInstance().q_list_mid_ptype(mPlanInfoDB.getPlan_id(), String.valueOf(DownProgramType.Plan.getType()));
        List<?> downProgramInfoList = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(mPlanInfoDB.getPlan_id(), DownProgramType.Plan.getType());
        LogUtils.e("xxx_play", " songBelongedDBArrayList  " + songBelongedDBArrayList.toString() + "   downProgramInfoList " + downProgramInfoList.toString());
        // Both the song records and the download-program records must exist before playback
        // starts; if either list is empty, the UI is asked to wait, tagged with the plan id and
        // the start-wait type.
        if (ListUtils.isEmpty(songBelongedDBArrayList) || ListUtils.isEmpty(downProgramInfoList)) {
            isStartWait = true;
            bundle.putString("args_main_id", mPlanInfoDB.getPlan_id());
            bundle.putInt("args_play_wait_type", Companion.getTYPE_START_WAIT());
            bundle.putInt("args_program_type", DownProgramType.Plan.getType());
            bundle.putString("args_play_type", PlayType.Plan.name());
            getMSession().setExtras(bundle);
            getMSession().sendSessionEvent("event_play_wait", bundle);
            getMSession().sendSessionEvent("event_play_plan", null);
        } else {
            isStartWait = false;
            // IDs are read only when the plan JSON is non-empty. Otherwise the list stays empty,
            // and startPlayProgram goes straight to onCompleted, which reports that the plan has
            // nothing to play.
            if (!TextUtils.isEmpty(mPlanInfoDB.getPlan_json()) && mPlanInfoDB.getProgram() != null) {
                String program = mPlanInfoDB.getProgram();
                String[] ids = program.split(",");
                Collections.addAll(mProgramIdList, ids);
            }
            // Programs play in random order, and the position is reset to 0 to match.
            Collections.shuffle(mProgramIdList);
            mProgramPosition = 0;
            if (PlaybackManager.currentBundle == null) {
                SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Player.name());
            } else {
                SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Plan.name());
            }
            bundle.putInt("args_program_type", DownProgramType.Plan.getType());
            bundle.putString("args_play_type", PlayType.Plan.name());
            getMSession().setExtras(bundle);
            // Extras are set before this call because startPlayProgram reads them back from the
            // controller to add the program detail.
            startPlayProgram(mProgramPosition);
            getMSession().sendSessionEvent("event_play_plan", null);
        }
    }

    @Override
    public void startPlayProgram(int position) {
        if (isDestroy()) {
            return;
        }
        if (getMSession() == null) {
            return;
        }
        // Clearing the queue first means any early exit below leaves a null queue, which
        // onCompleted treats as a signal to move to the next program.
        getMSession().setQueue(null);
        getMSession().setQueueTitle("0");
        if (ListUtils.isEmpty(mProgramIdList)) {
            onCompleted();
            return;
        }
        mProgramPosition = position;
        // Each failure below marks isError only at position 0, then advances through onCompleted.
        ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(mProgramIdList.get(mProgramPosition));
        if (programInfoDB == null) {
            if (mProgramPosition == 0) {
                isError = true;
            }
            onCompleted();
            return;
        }
        ProgramDetailBean programDetailBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
        if (programDetailBean == null) {
            if (mProgramPosition == 0) {
                isError = true;
            }
            onCompleted();
            return;
        }
        // Completed downloads go first and the rest follow, each group shuffled on its own.
        // Example: completed {a,b} plus downloading {c} gives [a,b,c] or [b,a,c], never c first.
        List<SongBelongedDB> songBelongedDBArrayList_B = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(getMain_id(), programDetailBean.getProgram_id(), programType, "completed");
        List<SongBelongedDB> songBelongedDBArrayList_A = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_NotStatus(getMain_id(), programDetailBean.getProgram_id(), programType, "completed");
        List<SongBelongedDB> songBelongedDBArrayList = new ArrayList<>();
        Collections.shuffle(songBelongedDBArrayList_B);
        Collections.shuffle(songBelongedDBArrayList_A);
        songBelongedDBArrayList.addAll(songBelongedDBArrayList_B);
        songBelongedDBArrayList.addAll(songBelongedDBArrayList_A);
        if (ListUtils.isEmpty(songBelongedDBArrayList)) {
            if (mProgramPosition == 0) {
                isError = true;
            }
            onCompleted();
            return;
        }
        isError = false;
        generateProgramPlayList(songBelongedDBArrayList, programDetailBean);
        // Adds the program detail JSON to the extras set by startPlay, so listeners of
        // event_changed_program can read the new program.
        Bundle extras = getMSession().getController().getExtras();
        extras.putString("args_program_detail", JsonUtil.toJson(programDetailBean));
        getMSession().setExtras(extras);
        getMSession().sendSessionEvent("event_changed_program", null);
        SharedPreferencesUtils.getInstance().setString("key_play_program_id", programDetailBean.getProgram_id());
        SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", programDetailBean.getProgram_id());
        onSkipToQueueItem(0);
    }

    /**
     * Builds queue items from the ordered songs through ModelPlayUtil and installs them as the
     * session queue; if the session is gone, nothing is set.
     */
    private void generateProgramPlayList(List<SongBelongedDB> songBelongedDBs, ProgramDetailBean programDetailBean) {
        ArrayList<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();
        ModelPlayUtil.forProgramList(songBelongedDBs, programDetailBean, queueItems);
        if (getMSession() != null) {
            getMSession().setQueue(queueItems);
        }
    }

    @Override
    public void onPreLoadNext() {

    }

    @Override
    public void onCompleted() {
        if (isDestroy()) {
            return;
        }
        // While a global interrupt is active, completions are ignored entirely.
        if (Constants.isPlayInterrupt) {
            return;
        }
        // Unless resuming, the current playback position is checked for a due interrupt. If one is
        // due, it is reported to the UI and the advance is skipped.
        if (!isResumePlay() && getMLocalPlayback() != null) {
            InterruptInfoDB interruptInfoDB = ModelPlayUtil.checkPlayInterrupt(getMLocalPlayback().getCurrentPosition());
            if (interruptInfoDB != null) {
                Bundle bundle = new Bundle();
                bundle.putString("args_interrupt_bean", JsonUtil.toJson(interruptInfoDB));
                getMSession().sendSessionEvent("event_play_interrupt_count", bundle);
                return;
            }
        }
        // From here the completion counts: the resume flag is cleared and the completion time is
        // recorded for the play log.
        setResumePlay(false);
        super.onCompleted();
        PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime();
        // A delayed stop and a delayed next-play each take precedence over advancing, and each is
        // reset once handled.
        if (PlaybackManager.isDelayStop) {
            PlaybackManager.isDelayStop = false;
            if (getMSession() != null) {
                MediaControllerCompat controller = getMSession().getController();
                MediaControllerCompat.TransportControls mediaController = controller.getTransportControls();
                mediaController.pause();
                getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null);
            }
            return;
        }
        if (PlaybackManager.isDelayNextPlay) {
            PlaybackManager.isDelayNextPlay = false;
            if (getMSession() != null) {
                getMSession().sendSessionEvent("event_start_play", null);
            }
            return;
        }
        // While the plan is still waiting to start, nothing advances.
        if (isStartWait || mPlanInfoDB == null) {
            return;
        }
        if (mProgramIdList == null || mProgramIdList.isEmpty()) {
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
            AppAccess.uploadActionLog("", String.format("计划id：%s播放失败；播放失败原因：%s", mPlanInfoDB.getPlan_id(), "尝试播放计划，播放列表为空"), "", "", "");
            return;
        }
        // A null queue means the current program did not load, so playback moves straight to the
        // next program. At the last position it wraps to 0, unless isError shows the all-failed
        // state.
        if (getMSession() != null && getMSession().getController().getQueue() == null) {
            try {
                if (mProgramPosition == mProgramIdList.size() - 1) {
                    if (isError) {
                        AppAccess.uploadActionLog("", String.format("计划id：%s播放失败；播放失败原因：%s", mPlanInfoDB.getPlan_id(), "尝试播放计划，结果计划下的歌单播放都失败了"), "", "", "");
                        ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
                        return;
                    }
                    startPlayProgram(0);
                } else if (mProgramPosition < mProgramIdList.size() - 1) {
                    startPlayProgram(mProgramPosition + 1);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // While the queue-title index is below the last index, the next item is requested through
        // the transport controls. Example: with 5 items and title "2", item 3 is requested; with
        // title "4", control falls through to the program step.
        if (getMSession() != null && Integer.valueOf(getMSession().getController().getQueueTitle().toString()) < getMSession().getController().getQueue().size() - 1) {
            //当前歌曲播放完毕，开始下一首播放
            LogUtils.d("当前歌曲播放完毕，开始下一首播放");
            MediaSessionCompat session = getMSession();
            MediaControllerCompat controller = session.getController();
            MediaControllerCompat.TransportControls mediaController = controller.getTransportControls();
            mediaController.skipToQueueItem(Integer.valueOf(getMSession().getController().getQueueTitle().toString()) + 1);
            return;
        }
        //当前节目的歌曲播放完毕
        if (mProgramPosition < mProgramIdList.size() - 1) {
            LogUtils.d("当前节目播放完毕，开始下一个节目");
            startPlayProgram(mProgramPosition + 1);
        } else if (mProgramPosition == mProgramIdList.size() - 1) {
            LogUtils.d("整个节目列表播放完毕");
            if (isError) {
                AppAccess.uploadActionLog("", String.format("计划id：%s播放失败；播放失败原因：%s", mPlanInfoDB.getPlan_id(), "尝试播放计划，结果计划下的歌单播放都失败了"), "", "", "");
                ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
            } else {
                Collections.shuffle(mProgramIdList);
                startPlayProgram(0);
            }
        }
    }

    @Override
    public void onSkipToQueueItem(int id) {
        if (isDestroy()) {
            return;
        }
        // A track is already being prepared, so further skips are dropped until it is played or
        // skipped.
        if (isMusicPrepare) {
            return;
        }
        if (getMSession() == null) {
            return;
        }
        // An empty queue or an out-of-range id still stores id as the title and advances. With id
        // at or past the end, the title is not below the last index, so onCompleted moves on to
        // the next program.
        if (getMSession().getController().getQueue() == null || getMSession().getController().getQueue().isEmpty()) {
            getMSession().setQueueTitle(String.valueOf(id));
            isMusicPrepare = false;
            onCompleted();
            return;
        }
        if (id < 0 || id >= getMSession().getController().getQueue().size()) {
            getMSession().setQueueTitle(String.valueOf(id));
            isMusicPrepare = false;
            onCompleted();
            return;
        }
        isMusicPrepare = true;
        MediaSessionCompat.QueueItem queueItem = getMSession().getController().getQueue().get(id);
        if (queueItem == null) {
            getMSession().setQueueTitle(String.valueOf(id));
            isMusicPrepare = false;
            onCompleted();
            LogUtils.d("下一首：queueItem为空开始下一首");
            return;
        }
        Music music = null;
        SongBelongedDB songBelongedDB = null;
        // The song bean travels as JSON in the item's extras. Its TSID, the main id and the
        // current program id locate the download record.
        if (queueItem.getDescription().getExtras() != null) {
            music = JsonUtil.fromJson(queueItem.getDescription().getExtras().getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music.class);
        }
        if (music != null) {
            songBelongedDB = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(getMain_id(), mProgramIdList.get(mProgramPosition), music.getTSID(), programType);
        }
        if (songBelongedDB == null) {
            getMSession().setQueueTitle(String.valueOf(id));
            isMusicPrepare = false;
            onCompleted();
            LogUtils.d("下一首：songBelongedDB为空开始下一首");
            return;
        }
        // Only completed downloads are played. Error, pause and pending skip to the next item, and
        // downloading may wait.
        if (songBelongedDB.getSong_down_status().equals("error") ||
                songBelongedDB.getSong_down_status().equals("pause") ||
                songBelongedDB.getSong_down_status().equals("pending")) {
            //下载失败、暂停或等待中
            getMSession().setQueueTitle(String.valueOf(id));
            isMusicPrepare = false;
            onCompleted();
            LogUtils.e("下一首计划：下载状态不对开始下一首");
        } else if (songBelongedDB.getSong_down_status().equals("completed")) {
            //下载完成
            if (getMThreadHandler() != null) {
                //播放下一首
                Music finalMusic = music;
                SongBelongedDB finalSongBelongedDB = songBelongedDB;
                // Playback is posted to the worker thread. By the time it runs the queue may have
                // changed, so the item at id must still carry the same media id or nothing plays.
                getMThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("下一首计划：下载状态对开始下一首");
                        isMusicPrepare = false;
                        if (getMSession() != null && getMSession().getController() != null && !ListUtils.isEmpty(getMSession().getController().getQueue())
                                && id < getMSession().getController().getQueue().size()
                                && TextUtils.equals(getMSession().getController().getQueue().get(id).getDescription().getMediaId(), queueItem.getDescription().getMediaId())) {
                            getMSession().setQueueTitle(String.valueOf(id));
                            getMSession().setMetadata(ModelPlayUtil.createMetadata(getMSession().getController().getQueue().get(id)));
                            // The download record's file path is given to the Music before
                            // playing, and the record's last-play time is then saved.
                            finalMusic.setDownloadPath(finalSongBelongedDB.getDownload_path());
                            if (getMLocalPlayback() != null) {
                                if (!getMSession().isActive()) {
                                    getMSession().setActive(true);
                                }
                                getMLocalPlayback().play(finalMusic, getMain_id());
                                finalSongBelongedDB.setLast_play_time(TimeUtilsV2.getServiceTime());
                                SongBelongedDBDaoUtil.getInstance().updateMusic(finalSongBelongedDB);
                            }
                        }
                    }
                });
            }
        } else if (songBelongedDB.getSong_down_status().equals("downloading")) {
            //下载中
            boolean needWait = NetWorkUtils.isConnected() && (!NetWorkUtils.checkNetWorkIsMobile() || !SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.IS_PAUSE, false));
            if (needWait) {
                //等待
                LogUtils.e("下一首计划：需要等待");
                // Storing id - 1 makes the next onCompleted request id again, so this item is
                // retried. Example: waiting on item 3 stores "2", and the next completion then
                // requests 3.
                getMSession().setQueueTitle(String.valueOf(id - 1));
                Bundle bundle = new Bundle();
                bundle.putInt("args_play_wait_type", Companion.getTYPE_NEXT_WAIT());
                isMusicPrepare = false;
                getMSession().sendSessionEvent("event_play_wait", bundle);
            } else {
                //继续播放下一首
                isMusicPrepare = false;
                LogUtils.e("下一首计划：不需要等待直接下一首");
                getMSession().setQueueTitle(String.valueOf(id));
                onCompleted();
            }
        }
    }
}
