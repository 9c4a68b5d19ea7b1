/*
 * Queues the programs a signed-in user picks and downloads each program's songs one at a time with
 * FileDownloader, recording program and song states in the local database. A program enters
 * downProgramWaitiingList through statDownload, statListDownload, addDownTask or a fetched program
 * detail; the main mHandler moves the head into mCurrentDownProgram, and querySongLink fetches its
 * song links. threadHandler, on a background HandlerThread, then writes those songs as database
 * rows and queues them in downMusicList, and WHAT_START_DOWN_MUSIC starts the first one. The
 * FileDownloadListener callbacks record each song's state and call next(); when downMusicList runs
 * empty they mark the program completed and ask mHandler for the next program. currentDownMusic
 * and mCurrentDownProgram are checked before a new song or program is taken, pauseAll resets them
 * together with both queues, and init must be called before network events arrive.
 */
package com.ralnozo.core.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.listener.ProgramTaskListener;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.DB_KeyUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserTaskDownload extends FileDownloadListener implements IDownload {

    private final String TAG = UserTaskDownload.class.getSimpleName();

    /**
     * Holder idiom: the JVM creates instance the first time getInstance reads it, so the singleton
     * is built lazily and once, and building it starts the database thread.
     */
    private static class SongTaskDownloadHolder {
        private static final UserTaskDownload instance = new UserTaskDownload();
    }

    public static UserTaskDownload getInstance() {
        return SongTaskDownloadHolder.instance;
    }

    /**
     * The HandlerThread is started before initThreadHandler runs, because threadHandler is built
     * on that thread's Looper and getLooper returns null for a thread that has not been started.
     */
    private UserTaskDownload() {
        mHandlerThread = new HandlerThread("DB_Thread");
        mHandlerThread.start();
        initThreadHandler();
    }

    /**
     * Kept out of the constructor, so networkStateChanged only receives NetMessage events after
     * this call; a second call without destory in between makes EventBus throw for a duplicate
     * registration.
     */
    public void init(){
        EventBus.getDefault().register(this);
    }

    private MusicTaskListener mMusicTaskListener;                   // 用于通知UI 音乐下载的情况
    /**
     * Registered under the key given to registerProgramTaskListener, but progress and completion
     * look listeners up by mCurrentDownProgram.getProgram_id(), so a listener is only called when
     * it was registered under that program id.
     */
    private HashMap<String, ProgramTaskListener> programTaskListeners = new HashMap<String, ProgramTaskListener>();// 用于通知UI 某一个lava的下载情况
    /**
     * Set to UserInfoUtil.getMID() by every statDownload variant; while it is empty, isDownloading
     * and notifyWhenDelete return early and pauseAll skips its UI progress reset.
     */
    private volatile String currentDownID = "";                           // 当前正在下载的senceID 或mediaID
    /**
     * Read when a fetched program detail arrives, not when it was requested, so a change between
     * request and reply goes into that program's key.
     */
    private volatile int currentDowntype = DownProgramType.Industry.getType();//当前下载项目的类型
    private int refreshMode;                                        // 当前下载的类型
    private DownProgramInfo mCurrentDownProgram;                      // 当前正在下载的项目
    private PlanInfoDB laterDownPlan;                                // 稍后要下载 的项目


    // 与下载 进度相关的属性
    private int totalDownMusicSize = 0;                             // 总共的 下载歌曲的数量
    /**
     * Incremented in completed and reset to 0 by pauseAll and deleteDownTask.
     */
    private int completeDownNum = 0;                                // 已经完成下载 歌曲的个数
    private float proportion = 0f;                                  // 单条结目 占总下载的比例
    private float progressTotal = 0f;


    /**
     * Bundle keys shared by the senders and threadHandler; SENCE_PROGRAM_ID and MUSIC_LIST carry
     * the major key and the song list from querySongLink to THREAD_INSERT_MUSIC.
     */
    private final String PROGRAMBEANS = "PROGRAMBEANS";
    private final String SENCE_ID = "SENCE_ID";
    private final String SENCE_PROGRAM_ID = "SENCE_PROGRAM_ID";
    private final String MUSIC_LIST = "MUSIC_LIST";

    private long WAITING_TIME = 0;  // 下载 等待的时间

    /**
     * Programs waiting for their song links; mHandler always takes index 0, so programs are
     * handled in the order they were added, and the contains checks depend on DownProgramInfo
     * equality.
     */
    private ArrayList<DownProgramInfo> downProgramWaitiingList = new ArrayList<DownProgramInfo>();
    /**
     * Songs of the current program still to download: filled on threadHandler, drained by mHandler
     * and next(). Each change to it is made while holding its monitor.
     */
    private ArrayList<SongBelongedDB> downMusicList = new ArrayList<SongBelongedDB>();
    private ArrayList<String> programIdList = new ArrayList<String>();
    private final int WHAT_DOWN_ID_QUERY_PROGRAM = 1;
    /**
     * WHAT_QUERY_SONGLINK and WHAT_CONTINUE_QUERY_MUSIC_LINK run the same branch of mHandler;
     * WHAT_START_DOWN_MUSIC starts the head song of downMusicList.
     */
    private final int WHAT_QUERY_SONGLINK = 2;
    private final int WHAT_START_DOWN_MUSIC = 3;
    private final int WHAT_CONTINUE_QUERY_MUSIC_LINK = 4;

    /**
     * Drops the current song and every queued song; pauseAll calls it as its last reset step.
     */
    private void initDown() {
        currentDownMusic = null;
        synchronized (downMusicList) {
            downMusicList.clear();
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of whichever thread first
     * calls getInstance; every listener callback posted here runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case WHAT_QUERY_SONGLINK:
                case WHAT_CONTINUE_QUERY_MUSIC_LINK:
                    // Nothing is queued, so the chain stops until a statDownload variant or
                    // addDownTask sends the message again.
                    if (downProgramWaitiingList == null || downProgramWaitiingList.isEmpty()) {
                        return;
                    }

                    // Defers to LavaTaskDownload: while it is downloading plan data no program is
                    // taken, and the queue stays as it is.
                    if (LavaTaskDownload.getInstance().isDownPlanData())//判断是否 正在下载定制内容
                        return;
                    try {
                        // A program is taken only when none is current. Example: three
                        // statDownload calls in a row each send WHAT_QUERY_SONGLINK; the first
                        // message takes the head, and the other two find mCurrentDownProgram set
                        // and do nothing.
                        if (mCurrentDownProgram == null) {
                            mCurrentDownProgram = downProgramWaitiingList.remove(0);
                            if (mCurrentDownProgram != null){
                                // The major key must contain '&': querySongLink sends the part
                                // after the first '&' to the server, and THREAD_INSERT_MUSIC later
                                // splits the same string again into its first two parts.
                                querySongLink(mCurrentDownProgram.getMajor_key());
                            }
                        }
                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    }
                    break;
                case WHAT_START_DOWN_MUSIC:
                    synchronized (downMusicList) {
                        // Only one song is started at a time; while currentDownMusic is set, the
                        // completion callbacks advance through next() instead.
                        if (currentDownMusic == null && downMusicList != null && !downMusicList.isEmpty()) {
                            try {
                                currentDownMusic = downMusicList.remove(0);
                                startDown(currentDownMusic);
                            } catch (Exception e) {
                                ExceptionUtil.printExceptionStackTrace(e);
                            }
                        } else if (currentDownMusic == null && ListUtils.isEmpty(downMusicList) && !ListUtils.isEmpty(downProgramWaitiingList)) {
                            try {
                                mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
                            } catch (Exception e) {
                                ExceptionUtil.printExceptionStackTrace(e);
                            }
                        }
                    }

                    break;

            }
        }
    };

    /**
     * 从网络获取 节目信息
     */
    private void queryProgramDetail(final String programID) {
        // Fetches one program's detail, caches it, finds or creates its download row, and queues
        // the row unless it is completed; a null detail ends the call without queuing anything.
        ProgramAccess.getProgramDetail(programID).subscribe(new ApiSubscribe<ProgramDetailBean>() {
            @Override
            public void onNext(final ProgramDetailBean sencedetail) {
                super.onNext(sencedetail);
                if (sencedetail == null) {
                    return;
                }
                ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(sencedetail);

                // The key is built from the id and type held at reply time, together with the
                // requested programID.
                String key = DB_KeyUtil.getKey(UserTaskDownload.this.currentDownID, programID, String.valueOf(UserTaskDownload.this.currentDowntype));
                DownProgramInfo taskSceneProgramDB = DownProgramInfoDaoUtil.getInstance().queryItemByMajorProgramIdType(key);
                // No row exists for this key yet, so one is inserted from the fetched detail; the
                // insert may still return null, which the next check allows for.
                if (taskSceneProgramDB == null) {
                    taskSceneProgramDB = DownProgramInfoDaoUtil.getInstance().insertUserDownProgram(UserTaskDownload.this.currentDownID, sencedetail, UserTaskDownload.this.currentDowntype);
                }
                // A completed row is never queued again; any other state, including pause and
                // stop, is queued and starts the loop when it is idle.
                if (taskSceneProgramDB != null && !StringUtils.equals(taskSceneProgramDB.getDownState(), "completed")) {
                    downProgramWaitiingList.add(taskSceneProgramDB);
                    if (mCurrentDownProgram == null)
                        mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/GetAudioContent/getNewCProgramDetail", false);
            }
        });
    }

    /**
     * 查询歌曲链接
     */
    private void querySongLink(final String senceProgramId) {
        // Asks for the song links of the program whose major key is given; the reply is passed on
        // and handled by THREAD_INSERT_MUSIC.
        MusicAccess.getUrlProgram(senceProgramId.split("&")[1]).subscribe(new ApiSubscribe<ArrayList<Music>>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/SelectUrl/getUrlProgram", false);
                currentDownMusic = null;
                mCurrentDownProgram = null;
                mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
            }

            @Override
            public void onNext(ArrayList<Music> songlinks) {
                super.onNext(songlinks);
                Bundle bundle = new Bundle();
                bundle.putString(SENCE_PROGRAM_ID, senceProgramId);
                bundle.putSerializable(MUSIC_LIST, songlinks);

                Message message = threadHandler.obtainMessage();
                message.setData(bundle);
                message.what = THREAD_INSERT_MUSIC;
                threadHandler.sendMessage(message);
            }
        });

    }

    /**
     * If LavaTaskDownload is busy, the whole user queue is paused instead of starting this song.
     * Otherwise FileDownloader fetches the song's path into its download_path with three automatic
     * retries; setSyncCallback(true) runs this listener's callbacks on FileDownloader's own
     * thread, which is why UI updates are posted to mHandler.
     */
    private void startDown(SongBelongedDB sb) {
        if (LavaTaskDownload.getInstance().isDownloading()) {//正在下其他资源，不下载用户文件
            LogUtils.i("xxx", "正在下其他资源， 暂停当前下载");
            pauseAll();
            return;
        }
        FileDownloader.getImpl().create(sb.getPath())
                .setPath(sb.getDownload_path())
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setCallbackProgressMinInterval(2000)
                .setSyncCallback(true)
                .setAutoRetryTimes(3)  //错误重试的次数
                .setListener(this)
                .start();
    }

    /**
     * 用户手动同步 项目的下载情况
     *
     * @param programId
     */
    @Override
    public void statDownload(String programId, RefreshMode mode, int type) {
        if (UserInfoUtil.isVisitUser())
            return;

        if (StringUtils.isEmpty(programId) || mode == null)
            return;

        currentDownID = UserInfoUtil.getMID();
        currentDowntype = DownProgramType.UserDown.getType();

        // Row lookup: no row means the detail is fetched first; a row already queued or completed
        // is ignored; any other state, stop included, is queued straight away.
        DownProgramInfo taskSceneProgramDB = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(currentDownID, programId, currentDowntype);

        if (taskSceneProgramDB == null) {
            queryProgramDetail(programId);
        } else if (downProgramWaitiingList.contains(taskSceneProgramDB)) {

        } else if (StringUtils.equals(taskSceneProgramDB.getDownState(), "completed")) {

        } else {
            downProgramWaitiingList.add(taskSceneProgramDB);
            if (mCurrentDownProgram == null)
                mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
        }
    }

    /**
     * 用户 下载 项目 的方法
     */
    public void statDownload(String programId) {
        if (StringUtils.isEmpty(programId)) {
            return;
        }

        currentDownID = UserInfoUtil.getMID();
        currentDowntype = DownProgramType.UserDown.getType();
        DownProgramInfo taskSceneProgramDB = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(currentDownID, programId, currentDowntype);

        if (taskSceneProgramDB == null) {//首次， 插入一条下载任务item

            queryProgramDetail(programId);
        } else if (downProgramWaitiingList.contains(taskSceneProgramDB)) {

        } else if (StringUtils.equals(taskSceneProgramDB.getDownState(), "completed")) {

        } else {
            downProgramWaitiingList.add(taskSceneProgramDB);

            if (mCurrentDownProgram == null)
                mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
        }
    }

    /**
     * 用户批量下载
     */
    public void statDownload(List<String> list) {
        if (ListUtils.isEmpty(list))
            return;

        currentDownID = UserInfoUtil.getMID();
        currentDowntype = DownProgramType.UserDown.getType();
        DownProgramInfo pdb;
        for (String pid : list) {
            pdb = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(currentDownID, pid, currentDowntype);
            if (pdb == null) {
                queryProgramDetail(pid);
            } else if (downProgramWaitiingList.contains(pdb)) {

            } else if (StringUtils.equals(pdb.getDownState(), "completed")) {

            } else if (StringUtils.equals(pdb.getDownState(), "stop")) {

            } else {
                downProgramWaitiingList.add(pdb);
                if (mCurrentDownProgram == null)
                    mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
            }
        }
    }

    /**
     * 用户批量下载
     */
    public void statListDownload(List<DownProgramInfo> programInfos) {
        if (ListUtils.isEmpty(programInfos)) {
            return;
        }
        pauseAll();
        currentDownID = UserInfoUtil.getMID();
        currentDowntype = DownProgramType.UserDown.getType();
        for (DownProgramInfo item : programInfos) {

            if (downProgramWaitiingList.contains(item)) {

            } else if (TextUtils.equals(item.getDownState(), "stop")) {

            } else {
                downProgramWaitiingList.add(item);
            }
        }
        if (mCurrentDownProgram == null)
            mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
    }

    /**
     * 删除下载任务
     *
     * @param task
     */
    public void deleteDownTask(DownProgramInfo task) {
        // Removes a queued task; when it is the current program (same reference), every
        // FileDownloader download is paused, its queued songs are written as pause, the program is
        // written as stop, and the progress counters are reset.
        if (downProgramWaitiingList.contains(task)) {
            downProgramWaitiingList.remove(task);
        }
        if (mCurrentDownProgram == task) {
            FileDownloader.getImpl().pauseAll();
            synchronized (downMusicList) {
                if (downMusicList != null && !downMusicList.isEmpty()) {
                    sendPauseDownMusic();
                }
                downMusicList.clear();
            }
            if (mCurrentDownProgram != null) {
                mCurrentDownProgram.setDownState("stop");
                DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
            }
            mCurrentDownProgram=null;
            currentDownMusic = null;
            completeDownNum = 0;
            totalDownMusicSize = 0;
        }

        // When the deleted task was current, mCurrentDownProgram is now null, so the next waiting
        // program is requested.
        if (mCurrentDownProgram == null)
            mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
    }

    /**
     * 添加下载任务
     *
     * @param task
     */
    public void addDownTask(DownProgramInfo task) {
        // Queues the task only once and starts the loop when no program is current.
        if (!downProgramWaitiingList.contains(task)) {
            downProgramWaitiingList.add(task);
        }
        if (mCurrentDownProgram == null)
            mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
    }

    /**
     * 暂停所有下载任务
     */
    @Override
    public void pauseAll() {
        try {
            downProgramWaitiingList.clear();
            synchronized (downMusicList) {
                if (downMusicList != null && !downMusicList.isEmpty()) {
                    // sendPauseDownMusic copies the songs before the clear below, so the
                    // background write still gets them.
                    sendPauseDownMusic();
                }
                downMusicList.clear();
            }
            FileDownloader.getImpl().pause(this);
            if (mCurrentDownProgram != null) {
                mCurrentDownProgram.setDownState("pause");
                DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
            }
            mCurrentDownProgram = null;
            completeDownNum = 0;
            totalDownMusicSize = 0;
            initDown();

            // The listener gets progress 0 with no song so the UI can reset its bar; this only
            // happens while currentDownID is set.
            if (!StringUtils.isEmpty(currentDownID)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMusicTaskListener != null) {
                            mMusicTaskListener.progress(0, null);
                        }
                    }
                });
            }
            LogUtils.e("pauseall","pause2");
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }

    /**
     * Busy marker for the song being downloaded; WHAT_START_DOWN_MUSIC starts a song only while
     * this is null.
     */
    public SongBelongedDB currentDownMusic = null;

    /**
     * Holds the list's monitor while it takes the head song, which keeps threadHandler from adding
     * to the list at the same time. Offline, the whole queue is paused instead; pauseAll locks the
     * same monitor again, which Java allows for the thread that already holds it.
     */
    public void next() {
        synchronized (downMusicList) {
            currentDownMusic = null;
            if (NetWorkUtils.isConnected()) {
                LogUtils.e(TAG, "开始下载下一首： next()");
                if (downMusicList != null && !downMusicList.isEmpty()) {
                    currentDownMusic = downMusicList.remove(0);
                    if (currentDownMusic != null) {
                        LogUtils.e(TAG, "开始下载下一首： " + currentDownMusic.getSong_tsid() + "  " + currentDownMusic.toString());
                        startDown(currentDownMusic);
                    } else {
                        // A null entry is skipped by recursing to the following one.
                        next();
                    }
                }
            } else {
                pauseAll();
            }
        }

    }

    /**
     * Sends the row to threadHandler so the database write happens off the download callback
     * thread; one Looper handles these messages, so rows are written in the order they are sent.
     */
    private void updateMusiceStatus(SongBelongedDB db) {
        Message msg = threadHandler.obtainMessage();
        msg.obj = db;
        msg.what = THREAD_UPDATE_MUSIC_STATUS;
        threadHandler.sendMessage(msg);
    }

    /**
     * Builds a new list of the current song plus the queued ones because callers clear
     * downMusicList right after this call; the background writer uses this copy.
     */
    private void sendPauseDownMusic() {
        ArrayList<SongBelongedDB> pausedb = new ArrayList<>();
        if (currentDownMusic != null) {
            pausedb.add(currentDownMusic);
        }
        pausedb.addAll(downMusicList);
        threadHandler.sendMessage(threadHandler.obtainMessage(THREAD_PAUSE_DOWN_MUSIC, pausedb));
    }

    HandlerThread mHandlerThread = null;
    private Handler threadHandler;
    private final int THREAD_INSERT_PROGRAME_TASK_DOWN = 0x1001;
    private final int THREAD_INSERT_MUSIC = 0x1002;
    private final int THREAD_PAUSE_DOWN_MUSIC = 0x1003;
    private final int THREAD_UPDATE_MUSIC_STATUS = 0x1004;

    private void initThreadHandler() {
        // Runs on the DB_Thread Looper, so its inserts and updates are done one after another, in
        // arrival order.
        threadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.e(TAG, "threadHandler  : " + Thread.currentThread().getName());
                Bundle bundle = msg.getData();
                switch (msg.what) {
                    case THREAD_INSERT_PROGRAME_TASK_DOWN:
                        String senceID = bundle.getString(SENCE_ID);
                        ArrayList<ProgramBean> programBeanList = bundle.getParcelableArrayList(PROGRAMBEANS);
                        // Resets the song count and starts a detail request for each non-null
                        // program bean; the requests add their programs to the queue when they
                        // return.
                        totalDownMusicSize = 0;
                        for (ProgramBean pb : programBeanList) {
                            if (pb == null)
                                continue;
                            queryProgramDetail(pb.getProgram_id());

                        }

                        break;
                    case THREAD_INSERT_MUSIC://插入节目到 歌曲
                        // The major key is split into its first two '&'-separated parts, used as
                        // the owner id and the program id of each song row.
                        String senceProgramID = bundle.getString(SENCE_PROGRAM_ID);
                        String senceid = senceProgramID.split("&")[0];
                        String programid = senceProgramID.split("&")[1];
                        ArrayList<Music> musicList = (ArrayList<Music>) bundle.getSerializable(MUSIC_LIST);
                        try {
                            // Each song is inserted or updated with a download path of the
                            // download directory plus its TSID, and a blank artist name takes the
                            // first artist's name.
                            for (int i = 0; i < musicList.size(); i++) {

                                Music music = musicList.get(i);
                                Music dbmusic = MusicDaoUtil.getInstance().queryMusicByTsid(music.getTSID());
                                if (dbmusic == null) {
                                    music.setDownloadPath(Constants.getDownloadDirectory() + music.getTSID());
                                    if (music.getArtist() != null && !music.getArtist().isEmpty() && music.getArtist().get(0) != null && TextUtils.isEmpty(music.getArtistName())) {
                                        music.setArtistName(music.getArtist().get(0).getName());
                                    }
                                    MusicDaoUtil.getInstance().insertMusic(music);
                                } else {
                                    music.setDownloadPath(Constants.getDownloadDirectory() + music.getTSID());
                                    if (music.getArtist() != null && !music.getArtist().isEmpty() && music.getArtist().get(0) != null && TextUtils.isEmpty(music.getArtistName())) {
                                        music.setArtistName(music.getArtist().get(0).getName());
                                    }
                                    MusicDaoUtil.getInstance().updateMusic(music);
                                }

                                // Lookup uses the UserDown type while the insert uses
                                // currentDowntype; a new row starts as pending. A song is queued
                                // when its row is new or not completed, and never twice.
                                SongBelongedDB db = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(senceid, programid, music.getTSID(), DownProgramType.UserDown.getType());
                                if (db == null) {
                                    db = SongBelongedDBDaoUtil.getInstance().insertOrReplace(music, senceid, programid, currentDowntype, "pending");
                                    synchronized (downMusicList) {
                                        if (!downMusicList.contains(db)) {
                                            downMusicList.add(db);
                                        }
                                    }
                                } else if (!StringUtils.equals(db.getSong_down_status(), "completed")) {
                                    synchronized (downMusicList) {
                                        if (!downMusicList.contains(db)) {
                                            downMusicList.add(db);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }

                        // Starts downloading when nothing is running and songs were queued; if
                        // none were queued, every song of the program was already completed or the
                        // server returned none.
                        if (currentDownMusic == null && !ListUtils.isEmpty(downMusicList)) {
                            mHandler.sendEmptyMessage(WHAT_START_DOWN_MUSIC);
                        } else if (currentDownMusic == null && ListUtils.isEmpty(downMusicList)) {//当前节目下载结束

                            if (mCurrentDownProgram != null) {
                                mCurrentDownProgram.setDownState("completed");
                                DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
                                // The runnable clearing mCurrentDownProgram is posted before
                                // WHAT_CONTINUE_QUERY_MUSIC_LINK is sent; both run on mHandler in
                                // order, so the marker is already null when the next program is
                                // taken.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (programTaskListeners != null) {
                                                if (mCurrentDownProgram != null && programTaskListeners.get(mCurrentDownProgram.getProgram_id()) != null) {
                                                    programTaskListeners.get(mCurrentDownProgram.getProgram_id()).completed(null, mCurrentDownProgram.getProgram_id());  //通知UI刷新
                                                }
                                            }
                                            mCurrentDownProgram = null;
                                        } catch (Exception e) {
                                            ExceptionUtil.printExceptionStackTrace(e);
                                        }
                                    }
                                });
                            }
                            mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
                        }
                        break;
                    case THREAD_PAUSE_DOWN_MUSIC:
                        // Writes pause to every song in the copy made by sendPauseDownMusic.
                        ArrayList<SongBelongedDB> pausedb = (ArrayList<SongBelongedDB>) msg.obj;
                        for (SongBelongedDB db1 : pausedb) {
                            db1.setSong_down_status("pause");
                            SongBelongedDBDaoUtil.getInstance().updateMusic(db1);
                        }

                        break;
                    case THREAD_UPDATE_MUSIC_STATUS:
                        final SongBelongedDB musicdb = (SongBelongedDB) msg.obj;
                        SongBelongedDBDaoUtil.getInstance().updateMusic(musicdb);
                        break;

                }
            }
        };
    }

    /**
     * Runs on an EventBus background thread. For ids 0, 3, 4 and 5 the active song is paused and
     * every downloading, pending, pause or error program of this user is written as stop, which
     * the batch statDownload and statListDownload then skip; id 2 triggers no download change.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void networkStateChanged(NetMessage message) {
        if (message.getMessageId().equals("2")) {
            LogUtils.e(TAG, "切换到wifi网络");
            if (StringUtils.isEmpty(currentDownID))
                return;
        } else if (message.getMessageId().equals("5") ||
                message.getMessageId().equals("4") ||
                message.getMessageId().equals("3") ||
                message.getMessageId().equals("0")) {//异常网络,需要停止所有下载

            LogUtils.e(TAG, "4G了，要发送广播了");
            if (currentDownMusic != null) {
                pauseAll();
            }

            List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance()
                    .q_mid_type_EqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),
                            "downloading", "pending", "pause", "error");
            if (list == null || list.isEmpty()) {

            } else {
                for (DownProgramInfo p : list) {
                    p.setDownState("stop");
                    DownProgramInfoDaoUtil.getInstance().updateItem(p);
                }
            }
        }
    }

    /**
     * 判断  是否正在为当前 的senceID 下载歌曲
     */
    public boolean isDownloading() {

        if (StringUtils.isEmpty(currentDownID))
            return false;

        if (currentDownMusic == null || mCurrentDownProgram == null) {
            return false;
        }
        if (currentDownMusic != null) {
            return true;
        } else {
            if (MusicDaoUtil.getInstance().isNeedDownloadMusicInSence(currentDownID)) {// 当前senceid  下还有需要 下载的
                return true;
            }
        }

        return false;
    }

    /**
     * 是否还有需要下载歌曲
     *
     * @return
     */
    public boolean isNeedDownMusic(String typeId) {
        if (StringUtils.isEmpty(typeId))
            return false;

        if (MusicDaoUtil.getInstance().isNeedDownloadMusicInSence(typeId)) {// 当前senceid  下还有需要 下载的
            return true;
        }
        return false;
    }

    /**
     * 删除所有下载项目的时候发送广播用的
     */
    public void notifyWhenDelete() {
        if (StringUtils.isEmpty(currentDownID))
            return;
        if (isNeedDownMusic(currentDownID)) {
            List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance()
                    .q_mid_type_EqStatus(currentDownID, DownProgramType.UserDown.getType(),
                            "downloading", "pending", "pause", "error");
            if (!ListUtils.isEmpty(list)) {
                for (DownProgramInfo p : list) {
                    addDownTask(p);
                }
            }
        }
    }

    /**
     * Unregisters first so no network event arrives during teardown, then pauses, drops every
     * listener and removes pending messages from both handlers.
     */
    public void destory() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            //停止所有 music的下载
            pauseAll();
            unRegisterMusicTaskListener();
            if (programTaskListeners != null && programTaskListeners.size() > 0) {
                Iterator<Map.Entry<String, ProgramTaskListener>> iterator = programTaskListeners.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ProgramTaskListener> entry = iterator.next();
                    iterator.remove();
                }
                programTaskListeners.clear();
            }
            if (mHandler != null)
                mHandler.removeCallbacksAndMessages(null);
            if (threadHandler != null)
                threadHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * The key is stored as given; progress and completion calls look it up by program id.
     */
    @Override
    public void registerProgramTaskListener(String senceID, ProgramTaskListener listener) {

        programTaskListeners.put(senceID, listener);
    }

    @Override
    public void unRegisterProgramTaskListener(String senceID) {
        programTaskListeners.remove(senceID);
    }

    @Override
    public void registerMusicTaskListener(MusicTaskListener musicTaskListener) {
        this.mMusicTaskListener = musicTaskListener;
    }

    @Override
    public void unRegisterMusicTaskListener() {
        mMusicTaskListener = null;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        LogUtils.i(TAG, String.format("[pending] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
        if (mCurrentDownProgram != null) {//刷新 下载列表的 progress进度
            mCurrentDownProgram.setDownState("downloading");
            DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        if (null == currentDownMusic) {
            return;
        }
        if (totalBytes == 0) {
            return;
        }
        currentDownMusic.setSong_down_status("downloading");
        updateMusiceStatus(currentDownMusic);//更新到数据库
        final int progressInt = (int) (soFarBytes / (totalBytes / 100f));

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMusicTaskListener != null) {
                    mMusicTaskListener.progress(progressInt, currentDownMusic);  //通知UI刷新
                }
                if (programTaskListeners != null) {

                    if (mCurrentDownProgram != null && programTaskListeners.get(mCurrentDownProgram.getProgram_id()) != null) {
                        LogUtils.w(TAG, "completed(BaseDownloadTask task, String programId):   " + mCurrentDownProgram.getProgram_id());
                        programTaskListeners.get(mCurrentDownProgram.getProgram_id()).completed(task, mCurrentDownProgram.getProgram_id());  //通知UI刷新
                    }
                }
            }
        });

    }

    @Override
    protected void blockComplete(BaseDownloadTask task) {
        LogUtils.i(TAG, "blockComplete");
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // currentDownMusic is copied into a final local so the posted runnable reports this song
        // even after next() has replaced the field.
        try {
            if (currentDownMusic != null) {
                currentDownMusic.setSong_down_status("completed");
                final SongBelongedDB music = currentDownMusic;
                updateMusiceStatus(currentDownMusic);//更新到数据库
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mMusicTaskListener != null) {
                                LogUtils.w(TAG, "completed(music):   " + music.getSong_tsid());
                                mMusicTaskListener.completed(music);  //通知UI刷新
                            }
                            if (programTaskListeners != null) {
                                if (mCurrentDownProgram != null && programTaskListeners.get(mCurrentDownProgram.getProgram_id()) != null) {
                                    LogUtils.w(TAG, "completed(BaseDownloadTask task, String programId):   " + mCurrentDownProgram.getProgram_id());
                                    programTaskListeners.get(mCurrentDownProgram.getProgram_id()).completed(task, mCurrentDownProgram.getProgram_id());  //通知UI刷新
                                }
                            }
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                    }
                });

            }

            completeDownNum++;
            LogUtils.w(TAG, "downMusicList: " + downMusicList.size() + "\ndownProgramWaitiingList： " + downProgramWaitiingList.size() + "\ncompleteDownNum: " + completeDownNum);

            // Songs remain, so the next one starts; otherwise the program is marked completed,
            // UserDownProgramMsg carries its id, and either the next program is requested or
            // DownWhatMessage is posted because nothing is waiting.
            if (!ListUtils.isEmpty(downMusicList)) {
                next();
            } else {
                if (mCurrentDownProgram != null) {
                    mCurrentDownProgram.setDownState("completed");
                    DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
                    String programId = mCurrentDownProgram.getProgram_id();
                    EventBus.getDefault().post(new UserDownProgramMsg().putData(programId));
                }

                currentDownMusic = null;
                mCurrentDownProgram = null;
                if(!ListUtils.isEmpty(downProgramWaitiingList)){
                    mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
                }else{
                    EventBus.getDefault().post(new DownWhatMessage());
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (null == currentDownMusic) {
            return;
        }
        currentDownMusic.setSong_down_status("pause");
        updateMusiceStatus(currentDownMusic);//更新到数据库
        if (downMusicList != null && !downMusicList.isEmpty()) {
            next();
        }
        LogUtils.w(TAG, String.format("[paused] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // Nothing is recorded when no song is current, as after pauseAll has cleared it.
        if (null == currentDownMusic) {
            return;
        }

        try {
            // With no connection the song goes back to "pending" so that a later run picks it up
            // again; otherwise it is stored as "error". When no songs are left, the current song
            // and program are cleared.
            if(!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            }else{
                currentDownMusic.setSong_down_status("error");
            }
            updateMusiceStatus(currentDownMusic);//更新到数据库
        } catch (Exception e1) {
            ExceptionUtil.printExceptionStackTrace(e1);
        }

        try {
            // Unlike completed, an empty list here clears both markers without writing the program
            // as completed and without posting DownWhatMessage.
            if (downMusicList != null && !downMusicList.isEmpty()) {
                next();
            } else {
                currentDownMusic = null;
                mCurrentDownProgram = null;
                if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {
                    mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
                }
            }
            LogUtils.i(TAG, "error");
        } catch (Exception e1) {
            ExceptionUtil.printExceptionStackTrace(e1);
        }
    }


    @Override
    protected void warn(BaseDownloadTask task) {
        if (null == currentDownMusic)
            return;
        try {
            if(!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            }else{
                currentDownMusic.setSong_down_status("error");
            }
            updateMusiceStatus(currentDownMusic);//更新到数据库
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

        try {
            if (downMusicList != null && !downMusicList.isEmpty()) {
                next();
            } else {
                currentDownMusic = null;
                mCurrentDownProgram = null;
                if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {
                    mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
                }
            }
            LogUtils.i(TAG, "warn");
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        LogUtils.i(TAG, String.format("[connected] id[%d] %s %B %d/%d",
                task.getId(), etag, isContinue, soFarBytes, totalBytes));
    }

    @Override
    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        super.retry(task, ex, retryingTimes, soFarBytes);
        LogUtils.i(TAG, "retry");
    }
}
