/*
 * Plays the downloaded programs for an industry or brand id one after another through a
 * MediaSessionCompat. startPlay loads the program records and completed-song records from the
 * local database and picks a starting program. It then passes that program to startPlayProgram,
 * which builds the session queue from the program's song records and calls onSkipToQueueItem.
 * onSkipToQueueItem plays a downloaded song on the thread handler or hands off to onCompleted.
 * onCompleted moves to the next queue item or the next program; after the last program it resets
 * the stored play times and restarts with the user's industry. The methods share the fields below
 * and the session's queue title, which holds the current queue index as a decimal string.
 */
package com.ixrotro.sport.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.PlayType;
import com.ixrotro.sport.playerlib.log.PlayLogModelImp;
import com.ixrotro.sport.playerlib.playback.Playback;
import com.ixrotro.sport.playerlib.playback.PlaybackManager;
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.InterruptInfoDB;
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
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 *全部播放Model ：行业或品牌
 * */
public class BrandsModel extends ModelPlay {

    /**
     * Set when startPlay found no programs or no completed songs and sent a wait event; while it
     * is true, onCompleted stops before advancing anything.
     */
    private boolean isStartWait;
    /**
     * True from the moment a completed song is chosen until the posted runnable runs. While it is
     * true, onSkipToQueueItem ignores further calls, so a second skip cannot start before the
     * first song is prepared.
     */
    private boolean isMusicPrepare;
    /**
     * Set only when the program at position 0 cannot be played. postError reads it once the last
     * program is reached, to end playback instead of restarting.
     */
    private boolean isError;

    //节目列表
    private ArrayList<DownProgramInfo> mDownProgramInfoList;
    /**
     * Index into mDownProgramInfoList of the program whose songs are in the session queue.
     */
    private int mProgramPosition;
    /**
     * Program type read from the start arguments; every song and program query in this class
     * filters by it.
     */
    private int programType;

    public BrandsModel(MediaSessionCompat mSession, Handler mThreadHandler, Playback mLocalPlayback) {
        super(mSession, mThreadHandler, mLocalPlayback);
    }

    @Override
    public void startPlay(Bundle args) {
        // The base class runs first, so its setup happens even when the session or the arguments
        // turn out to be missing.
        super.startPlay(args);
        if (getMSession() == null) {
            return;
        }

        if (args == null){
            return;
        }
        // Resets the per-run state before loading, so flags and positions from an earlier list do
        // not carry over.
        isError = false;
        mProgramPosition = 0;
        if (mDownProgramInfoList != null) {
            mDownProgramInfoList.clear();
        }
        // The queue title is the current queue index stored as text. Resetting it to "0" with an
        // empty queue leaves no stale items for onCompleted to skip through.
        getMSession().setQueueTitle("0");
        getMSession().setQueue(null);
        setMain_id(args.getString("args_main_id", ""));
        // getInt returns 0 when the key is absent.
        programType = args.getInt("args_program_type");

        // Program records for this main id and type, kept in the order the DAO returns them. The
        // second query keeps only song records whose status is "completed".
        List<DownProgramInfo> downProgramInfos = DownProgramInfoDaoUtil.getInstance().q_mainId_TypeId_desc_ctime(getMain_id(), programType);
        List<SongBelongedDB> songBelongedDBS = SongBelongedDBDaoUtil.getInstance().q_List_mid_ptype_eqstatus(getMain_id(), programType, "completed");

        // Offline with nothing downloaded means nothing can be fetched or played. The code clears
        // the play type in the session extras, tells the client to stop and shows a warning.
        if (!NetWorkUtils.isConnected() && (downProgramInfos == null || downProgramInfos.isEmpty())) {
            Bundle extras = getMSession().getController().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putInt("args_program_type", -1);
            extras.putString("args_play_type", "");

            getMSession().setExtras(extras);
            //获取act结束
            getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_STOP, null);
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
            return;
        }

        // Programs exist but no completed song does, or no programs exist while online. The code
        // marks a start wait, puts the wait type and the Brands play type into the arguments, and
        // publishes them as extras with a wait event.
        if (downProgramInfos == null || downProgramInfos.isEmpty() || songBelongedDBS == null || songBelongedDBS.isEmpty()) {
            LogUtils.e("播放行业：需要等待");
            isStartWait = true;
            //播放等待
            args.putInt("args_play_wait_type", Companion.getTYPE_START_WAIT());
            args.putString("args_play_type", PlayType.Brands.name());

            getMSession().setExtras(args);
            getMSession().sendSessionEvent("event_play_wait", args);

            return;
        }

        // Clearing this lets onCompleted advance again once a normal start succeeds.
        isStartWait = false;

        //处理已经播放完成的节目放到后面播放
        if (downProgramInfos.size() > 1) {
            // With two or more programs, the first two query results are swapped and the rest
            // follow in query order. A result [A, B, C] becomes [B, A, C].
            mDownProgramInfoList = new ArrayList<>(downProgramInfos.size());
            mDownProgramInfoList.add(downProgramInfos.get(1));
            mDownProgramInfoList.add(downProgramInfos.get(0));
            mDownProgramInfoList.addAll(downProgramInfos.subList(2, downProgramInfos.size()));
        } else {
            // Reached only with exactly one program, because the empty case returned above; that
            // list is used directly.
            mDownProgramInfoList = (ArrayList<DownProgramInfo>) downProgramInfos;
        }

        // Sorts a copy so the playing order above stays intact. The start position is the index,
        // in that order, of the program the SortByLastPlayTime comparator puts first. For example,
        // with order [B, A, C] and C first in sortList, mProgramPosition becomes 2.
        List<DownProgramInfo> sortList = new ArrayList<>(mDownProgramInfoList.size());
        sortList.addAll(mDownProgramInfoList);

        Collections.sort(sortList, new DownProgramInfo.SortByLastPlayTime());
        mProgramPosition = 0;
        for (int i = 0; i < mDownProgramInfoList.size(); i++) {
            if (mDownProgramInfoList.get(i).getProgram_id().equals(sortList.get(0).getProgram_id())) {
                mProgramPosition = i;
                break;
            }
        }

        //播放行业
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, PlayType.Brands.name());
        // The Brands play type goes into shared preferences and into the session extras before the
        // program starts.
        args.putString("args_play_type", PlayType.Brands.name());
        getMSession().setExtras(args);
        // startPlayProgram may fall through to onCompleted at once if this program cannot be
        // played, which then moves on to the next one.
        startPlayProgram(mProgramPosition);
        //准备播放
        getMSession().sendSessionEvent("event_play_brands", null);
    }


    @Override
    public void onPause(boolean playpause) {
        super.onPause(playpause);
    }

    @Override
    public void startPlayProgram(int position) {
        // After destroy, nothing may touch the session or the database.
        if (isDestroy()) {
            return;
        }
        LogUtils.e("播放行业：开始播放一个节目");
        if (getMSession() != null) {
            // Clearing the queue here means that, when any check below calls onCompleted, that
            // method sees a null queue and moves on to the next program instead of the next song.
            getMSession().setQueueTitle("0");
            getMSession().setQueue(null);
            // The position is stored before any check, so the isError tests below and
            // onCompleted's next-program step refer to this program.
            mProgramPosition = position;
            //节目信息
            DownProgramInfo downProgramInfo = mDownProgramInfoList.get(position);
            //节目详情
            ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(downProgramInfo.getProgram_id());
            // A program with no detail record is skipped. If it is the first program, the whole
            // run is later reported as having no playable content.
            if (programInfoDB == null) {
                if (mProgramPosition == 0) {
                    isError = true;
                }
                onCompleted();
                LogUtils.e("播放行业：下载节目信息未找到");
                return;
            }

            //列表大于1 且当前节目为记录的播放节目时，清空各节目及其歌曲的播放时间
            if (mDownProgramInfoList.size() > 1) {
                // Runs only when this program matches the program id saved under
                // key_play_program_id. Every program's last play time is set to 0, and so is each
                // of its songs' last play times.
                if (programInfoDB.getProgram_id().equals(SharedPreferencesUtils.getInstance().getString("key_play_program_id", ""))) {
                    try {
                        boolean isAllComplete = false;
                        for (DownProgramInfo downProgramInfo1 : mDownProgramInfoList) {
                            DownProgramInfo down = DownProgramInfoDaoUtil.getInstance().queryItemByMajorProgramIdType(downProgramInfo1.getMajor_key());
                            down.setLast_play_time(0);
                            DownProgramInfoDaoUtil.getInstance().updateItem(down);

                            List<SongBelongedDB> songBelongedDBList = SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(getMain_id(), down.getProgram_id(), programType);
                            // The loop overwrites this on each pass, so afterward it holds the
                            // result for the last program visited. That result is true when that
                            // program has no song records and is not the current program.
                            isAllComplete = ListUtils.isEmpty(songBelongedDBList) && !down.getProgram_id().equals(programInfoDB.getProgram_id());
                            for (SongBelongedDB songBelongedDB1 : songBelongedDBList) {
                                songBelongedDB1.setLast_play_time(0);
                                SongBelongedDBDaoUtil.getInstance().updateMusic(songBelongedDB1);
                            }
                        }
                        // When the flag is false, the saved id is cleared and this program is
                        // skipped through onCompleted. When it is true, only the id is cleared and
                        // playback goes on below.
                        if (!isAllComplete) {
                            SharedPreferencesUtils.getInstance().setString("key_play_program_id", "");
                            onCompleted();
                            return;
                        } else {
                            SharedPreferencesUtils.getInstance().setString("key_play_program_id", "");
                        }
                    } catch (Exception e) {
                        // Any failure while resetting still clears the saved id and lets the
                        // program play; at position 0 it also marks the run as failed.
                        if (mProgramPosition == 0) {
                            isError = true;
                        }
                        SharedPreferencesUtils.getInstance().setString("key_play_program_id", "");
                        ExceptionUtil.printExceptionStackTrace(e);
                    }

                } else {
                    // Any other program clears the saved id, so the reset above can run at most
                    // once per saved id.
                    SharedPreferencesUtils.getInstance().setString("key_play_program_id", "");
                }
            }

            // If the stored JSON does not parse, a minimal detail object is built from the
            // download record's id and song count.
            ProgramDetailBean programDetailBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);
            if (programDetailBean == null) {
                programDetailBean = new ProgramDetailBean();
                programDetailBean.setProgram_id(downProgramInfo.getProgram_id());
                programDetailBean.setSong_num(downProgramInfo.getTotalMusicSize());
            }
            // A program whose download record counts zero songs is skipped the same way as a
            // missing detail record.
            if (downProgramInfo.getTotalMusicSize() == 0) {
                if (mProgramPosition == 0) {
                    isError = true;
                }
                onCompleted();
                return;
            }
            LogUtils.e("播放行业：" + programDetailBean.getProgram_id() + ":main_id:" + getMain_id() + ":programType:" + programType);
            List<SongBelongedDB> songBelongedDBList = SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(getMain_id(), programDetailBean.getProgram_id(), programType);
            // No song records for this program means its queue would be empty, so the program is
            // skipped.
            if (songBelongedDBList == null || songBelongedDBList.isEmpty()) {
                LogUtils.e("播放行业：节目数据库歌曲歌曲总数为空");
                if (mProgramPosition == 0) {
                    isError = true;
                }
                onCompleted();
                return;
            }
            //所有歌曲信息
            List<SongBelongedDB> sortList = new ArrayList<>(songBelongedDBList.size());
            int index = 0;
            sortList.addAll(songBelongedDBList);
            Collections.sort(sortList, new SongBelongedDB.SortByLastPlayTime());

            for (int i = 0; i < songBelongedDBList.size(); i++) {
                if (songBelongedDBList.get(i).getSong_tsid().equals(sortList.get(0).getSong_tsid())) {
                    index = i;
                    break;
                }
            }
            // The queue items are built in the same order as songBelongedDBList, so index points
            // at the same song in the queue.
            generateProgramPlayList(songBelongedDBList, programDetailBean);
            Bundle bundle = getMSession().getController().getExtras();
            // Publishes the program detail as JSON in the session extras, followed by a
            // program-changed event, before the first song starts.
            bundle.putString("args_program_detail", JsonUtil.toJson(programDetailBean));
            getMSession().setExtras(bundle);
            getMSession().sendSessionEvent("event_changed_program", null);
            SharedPreferencesUtils.getInstance().setString("key_current_play_program_id", programDetailBean.getProgram_id());
            onSkipToQueueItem(index);

            // The program's last play time is stamped with the service time after playback has
            // been requested. The sort in startPlay uses this stamp to choose the start program
            // next time.
            downProgramInfo.setLast_play_time(TimeUtilsV2.getServiceTime());
            DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
        }
    }


    /**
     * ModelPlayUtil.forProgramList appends one queue item per song record into queueItems. The
     * result replaces the session queue only while a session exists.
     */
    private void generateProgramPlayList(List<SongBelongedDB> songBelongedDBList, ProgramDetailBean programDetailBean) {
        //构建播放列表
        ArrayList<MediaSessionCompat.QueueItem> queueItems = new ArrayList<>();

        ModelPlayUtil.forProgramList(songBelongedDBList, programDetailBean, queueItems);
        if (getMSession() != null) {
            getMSession().setQueue(queueItems);
        }
    }

    /*
        当当前歌单当前歌曲播放完成
     */
    @Override
    public void onCompleted() {

        // Exit order matters: destroy, the global interrupt flag and a pending interrupt count all
        // stop here before the resume flag or the base class is touched.
        if (isDestroy()) {
            return;
        }
        if (Constants.isPlayInterrupt){
            return;
        }
        // Unless a resume is in progress, the current playback position is checked for an
        // interrupt record. If one is found, its JSON is sent to the client and nothing advances.
        if (!isResumePlay()&&getMLocalPlayback()!=null){
            InterruptInfoDB interruptInfoDB = ModelPlayUtil.checkPlayInterrupt(getMLocalPlayback().getCurrentPosition());
            if (interruptInfoDB!=null){
                Bundle interruptBundle = new Bundle();
                interruptBundle.putString("args_interrupt_bean",JsonUtil.toJson(interruptInfoDB));
                getMSession().sendSessionEvent("event_play_interrupt_count",interruptBundle);
                return;
            }
        }
        // Clearing the resume flag makes the next completion run the interrupt check again.
        setResumePlay(false);

        super.onCompleted();
        PlayLogModelImp.lastCompletedTime = TimeUtilsV2.getServiceTime();

        //定时停止播放
        if (PlaybackManager.isDelayStop) {
            PlaybackManager.isDelayStop = false;
            if (getMSession() != null) {
                getMSession().getController().getTransportControls().pause();
                getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP, null);
            }
            return;
        }

        // A one-shot delayed next: the flag is cleared and the client is asked to start playback
        // itself, instead of this model choosing the next item.
        if (PlaybackManager.isDelayNextPlay) {
            PlaybackManager.isDelayNextPlay = false;
            if (getMSession() != null){
                getMSession().sendSessionEvent("event_start_play", null);
            }
            return;
        }

        if (mDownProgramInfoList == null || mDownProgramInfoList.isEmpty()) {
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
            AppAccess.uploadActionLog("",String.format("播放行业或者品牌;用户id:%s失败；播放失败原因：%s",UserInfoUtil.getMID(),"尝试播放行业或品牌，播放列表为空"),"","","");
            return;
        }
        // While waiting for downloads, there is nothing prepared to advance to.
        if (isStartWait) {
            return;
        }
        // A null queue means startPlayProgram cleared it and then skipped the program. The step is
        // therefore to the next program, not the next song. The return below keeps control from
        // falling through unless an exception is thrown.
        if (getMSession() != null && getMSession().getController().getQueue() == null) {

            try {
                if (mProgramPosition == mDownProgramInfoList.size() - 1) {
                    LogUtils.d("整个节目列表播放完毕");
                    // If the first program failed, the run ends with a stop event instead of
                    // restarting.
                    if (postError()) {
                        return;
                    }
                    //整个节目列表播放完毕 清空已完成数据
                    Bundle bundle;
                    try {
                        for (DownProgramInfo downProgramInfo : mDownProgramInfoList) {
                            //重新获取，防止历史残留。播放异常不能存储位置
                            DownProgramInfo down = DownProgramInfoDaoUtil.getInstance().queryItemByMajorProgramIdType(downProgramInfo.getMajor_key());
                            // A missing record ends the reset loop early, so later programs keep
                            // their play times. The finally block still restarts.
                            if (down == null) {
                                break;
                            }
                            down.setLast_play_time(0);
                            DownProgramInfoDaoUtil.getInstance().updateItem(down);

                            List<SongBelongedDB> songBelongedDBList = SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(getMain_id(), down.getProgram_id(), programType);
                            for (SongBelongedDB songBelongedDB1 : songBelongedDBList) {
                                songBelongedDB1.setLast_play_time(0);
                                SongBelongedDBDaoUtil.getInstance().updateMusic(songBelongedDB1);
                            }
                        }
                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    } finally {
                        // Whether or not the reset succeeded, playback restarts with the user's
                        // industry id and the Industry program type. The play type is left empty.
                        bundle = new Bundle();
                        if (UserInfoUtil.getUser() != null) {
                            bundle.putString("args_main_id", UserInfoUtil.getUser().getIndustry());
                        }
                        bundle.putInt("args_program_type", DownProgramType.Industry.getType());
                        bundle.putString("args_play_type", "");
                        startPlay(bundle);
                    }

                } else if (mProgramPosition < mDownProgramInfoList.size() - 1) {
                    startPlayProgram(mProgramPosition + 1);
                }

                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        try {
            // The queue title holds the current index. For example, title "3" with 5 queue items
            // skips to item 4, while title "4" falls through to the next program. A title that is
            // not a number, or a null title or queue, raises an exception that is caught here and
            // also falls through.
            if (getMSession() != null && getMSession().getController()!= null && Integer.valueOf(getMSession().getController().getQueueTitle().toString()) < getMSession().getController().getQueue().size() - 1) {
                LogUtils.d("当前歌曲播放完毕，开始下一首播放");
                getMSession().getController().getTransportControls().skipToQueueItem(Integer.valueOf(getMSession().getController().getQueueTitle().toString()) + 1);
                return;
            }

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        // All songs of the current program have been handled, so the next program is loaded, or
        // the list has ended.
        if (mProgramPosition < mDownProgramInfoList.size() - 1) {
            LogUtils.d("当前节目播放完毕，开始下一个节目");
            startPlayProgram(mProgramPosition + 1);
        } else if (mProgramPosition == mDownProgramInfoList.size() - 1) {
            LogUtils.d("整个节目列表播放完毕");
            if (postError()) {
                return;
            }
            //整个节目列表播放完毕 清空已完成数据
            Bundle bundle;
            try {
                for (DownProgramInfo downProgramInfo : mDownProgramInfoList) {
                    //重新获取，防止历史残留。播放异常不能存储位置
                    DownProgramInfo down = DownProgramInfoDaoUtil.getInstance().queryItemByMajorProgramIdType(downProgramInfo.getMajor_key());
                    // A missing record sends a stop event and clears the play type, then ends the
                    // loop. Even so, the finally block below starts the industry list again.
                    if (down == null) {
                        Bundle extras = getMSession().getController().getExtras();
                        extras.putInt("args_program_type", -1);
                        extras.putString("args_play_type", "");
                        //获取act结束
                        getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_STOP, null);
                        getMSession().setExtras(extras);
                        break;
                    }
                    down.setLast_play_time(0);
                    DownProgramInfoDaoUtil.getInstance().updateItem(down);

                    List<SongBelongedDB> songBelongedDBList = SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(getMain_id(), down.getProgram_id(), programType);
                    for (SongBelongedDB songBelongedDB1 : songBelongedDBList) {
                        songBelongedDB1.setLast_play_time(0);
                        SongBelongedDBDaoUtil.getInstance().updateMusic(songBelongedDB1);
                    }
                }
            } catch (Exception e) {
                // A failed reset also sends a stop event; the finally block still restarts.
                Bundle extras = getMSession().getController().getExtras();
                extras.putInt("args_program_type", -1);
                extras.putString("args_play_type", "");
                getMSession().setExtras(extras);
                getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_STOP, null);
                ExceptionUtil.printExceptionStackTrace(e);
            } finally {

                // Restarts with the user's industry id and the Industry type. Unlike the
                // null-queue path, this path does not put an empty play type into the bundle.
                bundle = new Bundle();
                if (UserInfoUtil.getUser() != null) {
                    bundle.putString("args_main_id", UserInfoUtil.getUser().getIndustry());
                }
                bundle.putInt("args_program_type", DownProgramType.Industry.getType());
                startPlay(bundle);
            }
        }
    }

    /**
     * Returns true and stops playback with a warning when the first program could not be played;
     * otherwise returns false and leaves the caller to restart.
     */
    private boolean postError() {
        if (isError) {
            ToastUtils.getInstance().showShortToast("此歌单中无可播放内容", ToastType.Warn);
            if (getMSession() != null && getMSession().getController() != null) {
                Bundle extras = getMSession().getController().getExtras();
                extras.putInt("args_program_type", -1);
                extras.putString("args_play_type", "");
                getMSession().setExtras(extras);
                getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_STOP, null);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPreLoadNext() {

    }

    @Override
    public void onSkipToQueueItem(int index) {
        if (isDestroy()) {
            return;
        }
        // The base class handles the skip first; the preparation guard below applies only to this
        // class's work.
        super.onSkipToQueueItem(index);
        LogUtils.e("播放行业：开始播放某个单曲了");
        if (isMusicPrepare) {
            //防止歌曲还没有加载完成点击下一首
            return;
        }
        //若播放列表为空
        if (getMSession() != null && (getMSession().getController().getQueue() == null || getMSession().getController().getQueue().size() == 0)) {
            // With no queue, the index is stored and onCompleted decides what follows, which here
            // means the next program.
            getMSession().setQueueTitle(index + "");
            isMusicPrepare = false;
            onCompleted();
            return;
        }
        //若播放列表异常，直接播放下一个
        if (getMSession() != null && (index < 0 || index >= getMSession().getController().getQueue().size())) {
            // Stores an index that is out of range; onCompleted then fails its next-song test and
            // moves to the next program.
            getMSession().setQueueTitle("" + index);
            isMusicPrepare = false;
            onCompleted();
            return;
        }

        isMusicPrepare = true;

        MediaSessionCompat.QueueItem queueItem = getMSession().getController().getQueue().get(index);
        // The song bean is read from the queue item's extras as JSON. Without extras it is null,
        // and the song is treated as unplayable below.
        Music music = queueItem.getDescription().getExtras()!=null?JsonUtil.fromJson(queueItem.getDescription().getExtras().getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music.class):null;

        final SongBelongedDB songBelongedDB;
        //取出最新歌曲信息

        if (music == null  || mDownProgramInfoList == null) {
            songBelongedDB = null;
        } else {
            // Loads the newest song record from the database, because the queue item may hold a
            // download status that has since changed.
            songBelongedDB = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(getMain_id(), mDownProgramInfoList.get(mProgramPosition).getProgram_id(), music.getTSID(), programType);
        }

        if (songBelongedDB == null) {
            getMSession().setQueueTitle(index + "");
            isMusicPrepare = false;
            onCompleted();
            return;
        }
        LogUtils.e("播放行业：开始播放某个单曲了2");
        // A song that failed, is paused or is still pending is skipped. The title is set to this
        // index, so onCompleted moves to index plus one.
        if (songBelongedDB.getSong_down_status().equals("error")
                || songBelongedDB.getSong_down_status().equals("pause")
                || songBelongedDB.getSong_down_status().equals("pending")) {//下载失败和下载暂停 和下载等待 的处理
            getMSession().setQueueTitle(index + "");
            isMusicPrepare = false;
            onCompleted();
            return;
        }
        LogUtils.e("播放行业：开始播放某个单曲了3" + "music tsid==" + music.getTSID() + ":===" + songBelongedDB.getSong_down_status());
        if (songBelongedDB.getSong_down_status().equals("completed")) {

            if (getMThreadHandler() != null) {

                final Music finalMusic = music;
                final SongBelongedDB finalSongBelongedDB = songBelongedDB;
                // Playback runs on the thread handler. isMusicPrepare stays true until the
                // runnable clears it, which blocks other skips in the meantime.
                getMThreadHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        LogUtils.e("播放行业：开始播放某个单曲了4");
                        if (getMSession() == null || getMSession().getController() == null) {
                            isMusicPrepare = false;
                            return;

                        }

                        // The queue may have been replaced before this runs. If the item at index
                        // is gone or now has a different media id, the play request is dropped.
                        if (ListUtils.isEmpty(getMSession().getController().getQueue())
                                || index >= getMSession().getController().getQueue().size()
                                || !TextUtils.equals(getMSession().getController().getQueue().get(index).getDescription().getMediaId(), queueItem.getDescription().getMediaId())) {
                            isMusicPrepare = false;
                            return;
                        }
                        getMSession().setQueueTitle(index + "");
                        getMSession().setMetadata(ModelPlayUtil.createMetadata(getMSession().getController().getQueue().get(index)));
                        isMusicPrepare = false;
                        // The bean parsed from the queue item gets the local file path from the
                        // database record before it is played.
                        finalMusic.setDownloadPath(finalSongBelongedDB.getDownload_path());
                        if (getMLocalPlayback() != null) {
                            // The session is activated only if it is not already active, right
                            // before the first local play.
                            if (!getMSession().isActive()) {
                                getMSession().setActive(true);
                            }
                            //播放文件
                            getMLocalPlayback().play(finalMusic, getMain_id());
                        }
                        // Stamps the song's last play time, so the song sort in startPlayProgram
                        // picks it up next time.
                        finalSongBelongedDB.setLast_play_time(TimeUtilsV2.getServiceTime());
                        SongBelongedDBDaoUtil.getInstance().updateMusic(finalSongBelongedDB);
                        try {
                            //重新加载
                            if (NetWorkUtils.isConnected() && mProgramPosition == mDownProgramInfoList.size() - 1 && index == getMSession().getController().getQueue().size() - 3) {
                                getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_RELOADING, null);
                            }
                        }catch (Exception e){
                            LogUtils.e(e.toString());
                        }

                    }
                });
            } else {
                // Without a handler the song is not played, but the flag is still cleared so later
                // skips are not blocked.
                isMusicPrepare = false;
            }

        } else if (songBelongedDB.getSong_down_status().equals("downloading")) {

            // When online and either not on mobile data or the IS_PAUSE preference is false, the
            // code waits for this song. The title is set one lower, so the next onCompleted lands
            // on this same index again: index 4 stores "3", and 3 + 1 brings it back to 4.
            if (NetWorkUtils.isConnected() && (!NetWorkUtils.checkNetWorkIsMobile() || !SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.IS_PAUSE, false))) {
                isMusicPrepare = false;
                Bundle bundle = new Bundle();
                getMSession().setQueueTitle((index - 1) + "");
                LogUtils.d("播放行业：当前播放的歌曲下载中");
                bundle.putInt("args_play_wait_type", Companion.getTYPE_NEXT_WAIT());
                getMSession().sendSessionEvent("event_play_wait", bundle);

            } else {
                // When offline, or on mobile data with IS_PAUSE set, the song is skipped like a
                // failed download.
                isMusicPrepare = false;
                getMSession().setQueueTitle(index + "");
                onCompleted();
            }
        }
    }
}
