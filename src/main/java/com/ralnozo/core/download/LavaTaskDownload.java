/*
 * Runs one shared queue that downloads the audio files of the programs under a parent id, either a
 * plan or an industry scene, and keeps their states in the database. A statDownload request pauses
 * what is running, then fills downProgramWaitiingList from stored DownProgramInfo rows or from
 * program details fetched over the network. A WHAT_QUERY_SONGLINK message on mHandler then moves
 * one program into mCurrentDownProgram and fetches its song links. The DB_Thread handler stores
 * the links as pending SongBelongedDB rows and queues the unfinished ones in downMusicList, and
 * WHAT_START_DOWN_MUSIC hands the first to FileDownloader with this object as listener. The
 * completed, error, warn and paused callbacks then step through the remaining songs and programs
 * and report to the registered listeners on mHandler. Network-change events reach it only after
 * init() registers it with EventBus; destory() unregisters it and stops DB_Thread.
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
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.listener.ProgramTaskListener;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.PlayReloadingResultMsg;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Being the FileDownloadListener of every task it starts lets pauseAll stop them all with one
 * FileDownloader.pause(this) call, and routes each task's callbacks back to this single instance.
 */
public class LavaTaskDownload extends FileDownloadListener implements IDownload {

    private final String TAG = LavaTaskDownload.class.getSimpleName();
    /**
     * Set by statDownload in Auto mode or by refreshPlanDown; when a song of a non-plan download
     * completes while it is set, the download switches to a plan (see completed).
     */
    private PlanInfoDB laterDownPlan; //稍后下载的计划
    private HashMap<String, ProgramTaskListener> programTaskListeners = new HashMap<>();
    /**
     * Keyed by plan id and looked up with currentDownID while the current type is Plan:
     * completed() reports each finished song to it and updateProgramCompletedAndListener reports
     * each finished program.
     */
    private HashMap<String, PlanTaskListener> planTaskListeners = new HashMap<String, PlanTaskListener>();
    /**
     * Also part of the database key built with DB_KeyUtil.getKey(currentDownID, programId, type),
     * and reused by networkStateChanged and notifyWhenDelete to restart the same download.
     */
    private String currentDownID = ""; //当前正在下载的节目的父id 场景id 与fav id
    /**
     * Stays Unkonw until a download starts; isDownloading treats Unkonw as idle, and the value is
     * also passed as the type of every song row inserted on DB_Thread.
     */
    private int currentDowntype = DownProgramType.Unkonw.getType(); //当前正在下载的节目的父id对应的type
    /**
     * Counts completed() callbacks since the last pauseAll; it is only logged.
     */
    private int completeDownNum = 0;
    /**
     * Bundle keys shared by the code that posts to threadHandler and by its handleMessage; both
     * sides must use the same constant.
     */
    private final String PROGRAMBEANS = "PROGRAMBEANS";
    private final String SENCE_ID = "SENCE_ID";
    private final String SENCE_PROGRAM_ID = "SENCE_PROGRAM_ID";
    private final String MUSIC_LIST = "MUSIC_LIST";
    private ArrayList<DownProgramInfo> downProgramWaitiingList = new ArrayList<>(); // 下载节目队列
    /**
     * Also the lock object: every block that changes this queue synchronizes on it, and because
     * Java monitors are reentrant, the recursive next() call and the pauseAll call made from
     * inside next() do not deadlock.
     */
    private ArrayList<SongBelongedDB> downMusicList = new ArrayList<>(); // 正在下载的音频队列
    /**
     * Acts as a one-program gate: the WHAT_QUERY_SONGLINK and WHAT_CONTINUE_QUERY_MUSIC_LINK
     * handlers start a new program only while it is null, and the completion and failure paths
     * reset it to null before moving on.
     */
    private DownProgramInfo mCurrentDownProgram; //当前正在下载的节目
    /**
     * Set true by startDown and false by pauseAll, paused, error, warn and the final branch of
     * completed; isDownloading checks it first.
     */
    boolean isDowning = false;
    /**
     * Created in the constructor without a Looper argument, so it runs on the looper of the thread
     * that first calls getInstance(); the queue stepping and every listener callback are posted
     * here.
     */
    Handler mHandler;
    private MusicTaskListener mMusicTaskListener;


    /**
     * Bound to DB_Thread, so song-row writes and the program-list handling run off both the
     * download callback thread and mHandler's thread.
     */
    private Handler threadHandler;
    HandlerThread mHandlerThread;

    /**
     * Message codes for mHandler; the THREAD_ codes below go to threadHandler, so the two sets are
     * never handled in the same switch.
     */
    private final int WHAT_DOWN_ID_QUERY_PROGRAM = 1;
    private final int WHAT_QUERY_SONGLINK = 2; //查询音频下载路径
    private final int WHAT_START_DOWN_MUSIC = 3; //开始下载音频
    private final int WHAT_CONTINUE_QUERY_MUSIC_LINK = 4; //继续查询音频下载路径
    private final int WHAT_DOWN_PLAN_PROGRAM = 5; //下载 计划单里的所有节目
    private final int THREAD_INSERT_PROGRAME_TASK_DOWN = 0x1001;
    private final int THREAD_INSERT_MUSIC = 0x1002;
    private final int THREAD_PAUSE_DOWN_MUSIC = 0x1003;
    private final int THREAD_UPDATE_MUSIC_STATUS = 0x1004;

    /**
     * The holder class is loaded on the first call, and JVM class initialization builds the single
     * instance exactly once even when several threads call at the same time.
     */
    public static LavaTaskDownload getInstance() {
        return SongTaskDownloadHolder.instance;
    }

    private static class SongTaskDownloadHolder {
        private static final LavaTaskDownload instance = new LavaTaskDownload();
    }

    private LavaTaskDownload() {
        // Handler() without a Looper throws if the constructing thread has not prepared one, so
        // the first getInstance() call must come from a thread that has a Looper.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case WHAT_DOWN_ID_QUERY_PROGRAM:
                        break;
                    // Ignored while a program is already active, so extra sends from downPlanData,
                    // dealAddSenceID and queryProgramDetail do not start a second song-link query;
                    // it also returns at once on an empty queue.
                    case WHAT_QUERY_SONGLINK:
                        if (downProgramWaitiingList == null || downProgramWaitiingList.isEmpty()) {
                            return;
                        }
                        try {
                            if (mCurrentDownProgram == null) {
                                mCurrentDownProgram = downProgramWaitiingList.remove(0);
                                if (mCurrentDownProgram != null) {
                                    String songlist = mCurrentDownProgram.getSongIdList();
                                    String id = mCurrentDownProgram.getMajor_key();
                                    querySongLink(songlist, id);
                                }
                            }
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                        break;
                    // Same steps as WHAT_QUERY_SONGLINK; it is sent when a program ends after a
                    // failed song, after a song-link failure, and after every program-detail
                    // response, to keep the queue moving.
                    case WHAT_CONTINUE_QUERY_MUSIC_LINK:
                        if (downProgramWaitiingList == null || downProgramWaitiingList.isEmpty()) {
                            return;
                        }
                        try {
                            if (mCurrentDownProgram == null) {
                                mCurrentDownProgram = downProgramWaitiingList.remove(0);
                                if (mCurrentDownProgram != null) {
                                    String songlist = mCurrentDownProgram.getSongIdList();
                                    String id = mCurrentDownProgram.getMajor_key();
                                    querySongLink(songlist, id);
                                }
                            }
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                        break;
                    // Starts a song only when none is in flight, so the message sent after each
                    // THREAD_INSERT_MUSIC batch cannot launch a parallel download; later songs are
                    // started from the listener callbacks through next().
                    case WHAT_START_DOWN_MUSIC:
                        synchronized (downMusicList) {
                            if (currentDownMusic == null && downMusicList != null && !downMusicList.isEmpty()) {
                                try {
                                    currentDownMusic = downMusicList.remove(0);
                                    startDown(currentDownMusic);
                                } catch (Exception e) {
                                    ExceptionUtil.printExceptionStackTrace(e);
                                }
                            }
                        }
                        break;
                    // msg.obj must be a PlanInfoDB; everything in progress is paused before the
                    // plan's programs are queued.
                    case WHAT_DOWN_PLAN_PROGRAM:
                        PlanInfoDB planInfoDB = (PlanInfoDB) msg.obj;
                        pauseAll();
                        downPlanData(planInfoDB);
                        LogUtils.e("insertp", "WHAT_DOWN_PLAN_PROGRAM  downPlanData00");
                        break;

                    default:
                        break;
                }
            }
        };

        // DB_Thread is started here so threadHandler exists from the first getInstance(); init()
        // builds a new one only after destory() has set mHandlerThread to null.
        mHandlerThread = new HandlerThread("DB_Thread");
        mHandlerThread.start();
        initThreadHandler();
    }

    /**
     * Needs to run after construction and again after each destory(): it restores DB_Thread if
     * needed and registers for network events. EventBus throws if the instance is already
     * registered, so a second call without destory() fails there.
     */
    public void init() {
        if (mHandlerThread == null) {
            mHandlerThread = new HandlerThread("DB_Thread");
            mHandlerThread.start();
            initThreadHandler();
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Drops the current song and every queued song without touching the database; pauseAll calls
     * it after it has already sent the pause list.
     */
    private void initDown() {
        currentDownMusic = null;
        synchronized (downMusicList) {
            downMusicList.clear();
        }
    }

    @Override
    public void statDownload(final String id, RefreshMode refreshMode, int downtype) {
        // Visitor users never download anything.
        if (UserInfoUtil.isVisitUser()) {
            return;
        }
        // Read before the branch because both paths use it: the Plan path downloads this most
        // recently played plan and ignores id, while the other path may keep it as laterDownPlan.
        PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();

        if (downtype == DownProgramType.Plan.getType()) {
            pauseAll();
            this.currentDowntype = DownProgramType.Plan.getType();
            downPlanData(planInfoDB);

        } else {
            // Non-plan requests need both an id and a mode; each such request clears laterDownPlan
            // first, so an earlier plan wait survives only if this request sets it again.
            if (StringUtils.isEmpty(id) || refreshMode == null) {
                return;
            }
            laterDownPlan = null;
            if (planInfoDB != null && planInfoDB.isPlayLatter() && refreshMode == RefreshMode.Auto) {
                //要稍后点播的计划 且 为自动去下载时才拥有中断其他节目 优先下载计划单内容的权利
                this.laterDownPlan = planInfoDB;
            }
            //中断正在下载的音频
            pauseAll();
            // Any non-plan downtype is recorded as Industry, whatever value was passed in.
            this.currentDowntype = DownProgramType.Industry.getType();
            this.currentDownID = id;

            dealAddSenceID(id, refreshMode.getType());
        }

    }

    /**
     * 按计划id下载计划
     */
    public void statDownload(final String id, int downtype) {
        if (UserInfoUtil.isVisitUser()) {
            return;
        }
        // Unlike the other overload, this looks the plan up by its id; for any downtype other than
        // Plan nothing happens, and a null plan is ignored by downPlanData after everything is
        // already paused.
        PlanInfoDB plan = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(id);
        if (downtype == DownProgramType.Plan.getType()) {
            pauseAll();
            this.currentDowntype = DownProgramType.Plan.getType();
            LogUtils.e("insertp", "statDownload  downPlanData02");
            downPlanData(plan);

        }
    }

    /**
     * 刷新稍后下载的计划
     */
    public void refreshPlanDown() {
        // Only records the plan; the switch happens when the next song of a non-plan download
        // completes, and nothing changes when the recent plan is missing or not marked play-later.
        PlanInfoDB plan = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
        if (plan == null || !plan.isPlayLatter()) {
            return;
        }
        this.laterDownPlan = plan;
    }

    /**
     * Program ids come from the comma-separated plan.getProgram(), and each is looked up by the
     * key of plan id, program id and Plan type. Unknown programs are fetched through
     * queryProgramDetail, which inserts and queues them when the response arrives; known ones are
     * queued only when their songs look incomplete. A null getProgram() throws on split and is
     * caught below, so nothing is queued.
     */
    private void downPlanData(PlanInfoDB plan) {
        if (plan == null) return;
        try {
            currentDownID = plan.getPlan_id();
            currentDowntype = DownProgramType.Plan.getType();
            LogUtils.e("insertp", "downPlanData  查询节目  " + plan.getProgram() + "   " + currentDownID);
            String[] planProgramIds = plan.getProgram().split(",");
            for (String pid : planProgramIds) {
                DownProgramInfo programDownPlan = DownProgramInfoDaoUtil.getInstance()
                        .queryItemByMajorProgramIdType(DB_KeyUtil.getKey(currentDownID, pid, String.valueOf(currentDowntype)));
                if (programDownPlan == null) {
                    LogUtils.e("insertp", "downPlanData  查询节目");
                    queryProgramDetail(pid);
                } else if (programDownPlan != null && !downProgramWaitiingList.contains(programDownPlan)) {
                    // The full song list is read by the row's own main id, while the unfinished
                    // list is read by currentDownID, which is the plan id set above.
                    List<SongBelongedDB> list = SongBelongedDBDaoUtil.getInstance()
                            .queryList_MainId_ProgramId_Type(programDownPlan.getMain_id(), programDownPlan.getProgram_id(), DownProgramType.Plan.getType());

                    List<SongBelongedDB> listNotCompleted = SongBelongedDBDaoUtil.getInstance()
                            .queryList_MId_PId_Type_NotStatus(currentDownID, programDownPlan.getProgram_id(),
                                    currentDowntype, "completed");
                    // Requeues when no songs are stored, when the stored count differs from
                    // getTotalMusicSize by more than 5, or when any song is not completed.
                    // Example: a total of 20 with 14 stored differs by 6 and is requeued; 16
                    // stored, all completed, differs by 4, and the program is marked completed
                    // instead.
                    if (ListUtils.isEmpty(list) || Math.abs(list.size() - programDownPlan.getTotalMusicSize()) > 5 || !ListUtils.isEmpty(listNotCompleted)) {
                        downProgramWaitiingList.add(programDownPlan);
                    } else {
                        if (ListUtils.isEmpty(listNotCompleted)) {
                            programDownPlan.setDownState("completed");
                            DownProgramInfoDaoUtil.getInstance().updateItem(programDownPlan);
                        }
                    }
                }
            }

            // Programs still being fetched by queryProgramDetail start the queue themselves, so
            // this covers only those found in the database.
            if (!ListUtils.isEmpty(downProgramWaitiingList)) {
                mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Auto mode reuses the stored industry programs of this scene, queuing those not completed or
     * deleted, and fetches the list from the server only when none are stored; Reloading always
     * fetches it again. Any other mode type just pauses.
     */
    private void dealAddSenceID(String id, int modeType) {
        //将正在下载的任务停止
        pauseAll();
        //查询下载列表
        List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance().
                queryList_MID_type(id, DownProgramType.Industry.getType());
        if (modeType == RefreshMode.Auto.getType()) {
            if (ListUtils.isEmpty(list)) {
                //需要拉取这些节目的替换数据
                LogUtils.e(TAG, "此场景下     queryProgramListById ");
                queryProgramListById(id);
            } else {
                for (DownProgramInfo item : list) {
                    if (item != null && !downProgramWaitiingList.contains(item)) {
                        String status = item.getDownState();
                        if (!TextUtils.equals(status, "completed") && !TextUtils.equals(status, "delete")) {
                            downProgramWaitiingList.add(item);
                        }
                    }
                }
                // Sent even when nothing was added; the handler returns on an empty queue.
                mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
            }
        } else if (modeType == RefreshMode.Reloading.getType()) {
            pauseAll();
            queryProgramListById(id);
        }
    }

    private void queryProgramListById(String id) {
        // Offline requests return silently without posting any result. The server list is handed
        // to DB_Thread under THREAD_INSERT_PROGRAME_TASK_DOWN with the user's industry as scene
        // id, and a failure posts PlayReloadingResultMsg(false, 0).
        if (!NetWorkUtils.isNetworkAvailable()) {
            return;
        }
        ProgramAccess.merchantPlay()
                .subscribe(new ApiSubscribe<ArrayList<ProgramBean>>() {
                    @Override
                    public void onNext(ArrayList<ProgramBean> programBeans) {
                        super.onNext(programBeans);
                        LogUtils.e("xxx", "LavaTaskDownload  下载行业  查询节目列表    " + programBeans.toString());
                        Message message = threadHandler.obtainMessage();
                        Bundle bundle = message.getData() == null ? new Bundle() : message.getData();
                        message.what = THREAD_INSERT_PROGRAME_TASK_DOWN;
                        bundle.putParcelableArrayList(PROGRAMBEANS, programBeans);
                        bundle.putString(SENCE_ID, UserInfoUtil.getUser().getIndustry());

                        message.setData(bundle);
                        threadHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t, "/client/Program/MerchantPlay", false);
                        EventBus.getDefault().post(new PlayReloadingResultMsg(false, 0));
                    }
                });
    }

    @Override
    public void pauseAll() {
        try {
            isDowning = false;
            downProgramWaitiingList.clear();
            synchronized (downMusicList) {
                if (downMusicList != null && !downMusicList.isEmpty()) {
                    //将待下载的音乐状态置为暂停
                    ArrayList<SongBelongedDB> pauseList = new ArrayList<SongBelongedDB>();
                    if (currentDownMusic != null) {
                        pauseList.add(currentDownMusic);
                    }
                    pauseList.addAll(downMusicList);
                    threadHandler.sendMessage(threadHandler.obtainMessage(THREAD_PAUSE_DOWN_MUSIC, pauseList));
                }
                downMusicList.clear();
            }
            // Because downMusicList was cleared before this call, the paused() callback it
            // triggers finds nothing to advance to.
            FileDownloader.getImpl().pause(this);
            mCurrentDownProgram = null;
            completeDownNum = 0;
            initDown();
            if (!StringUtils.isEmpty(currentDownID)) {
                //更新当前界面 节目的进度置为 0
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMusicTaskListener != null) {
                            mMusicTaskListener.progress(0, null);
                        }
                    }
                });

            }

            LogUtils.e("pauseall", "pause1");
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 下载下一首音乐
     */
    public void next() {
        // Under the queue lock it clears the current song, and when there is no connection it
        // pauses everything instead of starting the next one. Otherwise it takes the head and
        // starts it, skipping null entries by recursing; an empty queue leaves currentDownMusic
        // null.
        synchronized (downMusicList) {
            currentDownMusic = null;
            if (!NetWorkUtils.isConnected()) {
                pauseAll();
                return;
            }

            if (downMusicList != null && !downMusicList.isEmpty()) {
                currentDownMusic = downMusicList.remove(0);
                if (currentDownMusic != null) {
                    LogUtils.e(TAG, "开始下载下一首： " + currentDownMusic.getSong_tsid() + "  " + currentDownMusic.toString());
                    startDown(currentDownMusic);
                } else {
                    next();
                }

            }
        }
    }


    /**
     * Non-null while a song is in flight; next() and WHAT_START_DOWN_MUSIC set it, and the
     * FileDownloader callbacks read it to know which row to update.
     */
    public SongBelongedDB currentDownMusic = null; //当前正在下载的音乐

    /**
     * 更新音乐状态到数据库
     */
    private void updateMusiceStatus(SongBelongedDB senceMusic) {
        // The row is written later on DB_Thread, so this returns before the database changes.
        Message msg = threadHandler.obtainMessage();
        msg.obj = senceMusic;
        msg.what = THREAD_UPDATE_MUSIC_STATUS;
        threadHandler.sendMessage(msg);
    }

    private void initThreadHandler() {
        // The whole switch sits in one try, so a bad message is logged and DB_Thread keeps
        // handling later ones.
        threadHandler = new Handler(mHandlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Bundle data = null;
                SongBelongedDB senceMusic = null;
                try {
                    data = msg.getData();
                    switch (msg.what) {
                        case THREAD_INSERT_PROGRAME_TASK_DOWN:
                            // Each program is fetched again through queryProgramDetail, which
                            // inserts and queues it when its response arrives. For industry
                            // downloads the pruning below runs right away, before those responses
                            // come back.
                            List<ProgramBean> programBeans = data.getParcelableArrayList(PROGRAMBEANS);

                            //插入单个节目入库
                            for (ProgramBean programBean : programBeans) {
                                if (programBean == null) continue;
                                LogUtils.e("insertp", "threadHandler  THREAD_INSERT_PROGRAME_TASK_DOWN");
                                queryProgramDetail(programBean.getProgram_id());
                            }

                            if (currentDowntype == DownProgramType.Industry.getType()) {
                                changeSongStatusAndDeleteOldProgramData();
                            }
                            break;
                        case THREAD_INSERT_MUSIC:

                            // The id is a major key of the form mainId&programId, so "s1&p9" gives
                            // mid s1 and pid p9. An id without & throws here, outside the inner
                            // try, so the outer catch logs it and WHAT_START_DOWN_MUSIC is not
                            // sent.
                            String sencePid = data.getString(SENCE_PROGRAM_ID);
                            String mid = sencePid.split("&")[0];
                            String pid = sencePid.split("&")[1];
                            ArrayList<Music> musicList = (ArrayList<Music>) data.getSerializable(MUSIC_LIST);
                            try {
                                for (int i = 0; i < musicList.size(); i++) {
                                    Music music = musicList.get(i);
                                    // Each music is stored and linked to this program as pending
                                    // under currentDowntype, as read when DB_Thread handles the
                                    // message.
                                    MusicDaoUtil.getInstance().insertMusic(music);
                                    SongBelongedDBDaoUtil.getInstance()
                                            .insertOrReplace(music, mid, pid, currentDowntype
                                                    , "pending");
                                }

                                // Rereads every not-completed song of the program in creation
                                // order, which also picks up songs left from earlier runs; the
                                // contains check keeps repeated batches from queuing a row twice.
                                for (SongBelongedDB item : SongBelongedDBDaoUtil.getInstance()
                                        .qlist_mid_pid_type_noStatus_orderCreTiem(mid, pid, currentDowntype, "completed")) {
                                    synchronized (downMusicList) {
                                        if (!downMusicList.contains(item)) {
                                            downMusicList.add(item);
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                ExceptionUtil.printExceptionStackTrace(e);
                            }
                            // Sent even if the loop above failed part way; the handler ignores it
                            // while a song is in flight.
                            mHandler.sendEmptyMessage(WHAT_START_DOWN_MUSIC);
                            break;
                        case THREAD_PAUSE_DOWN_MUSIC:
                            // msg.obj is the copy built in pauseAll, and each of its rows is
                            // marked pause.
                            ArrayList<SongBelongedDB> list = (ArrayList<SongBelongedDB>) msg.obj;
                            for (SongBelongedDB item : list) {
                                item.setSong_down_status("pause");
                                SongBelongedDBDaoUtil.getInstance().updateMusic(item);
                            }
                            break;
                        case THREAD_UPDATE_MUSIC_STATUS:
                            senceMusic = (SongBelongedDB) msg.obj;
                            SongBelongedDBDaoUtil.getInstance().updateMusic(senceMusic);
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }
        };
    }

    //直接下载这个节目
    private void queryProgramDetail(String program_id) {
        // The DownProgramInfo key uses currentDownID and currentDowntype as they are when the
        // response arrives, so a response that arrives after a new statDownload is stored under
        // the new parent.
        ProgramAccess.getProgramDetail(program_id)
                .subscribe(new ApiSubscribe<ProgramDetailBean>() {
                    @Override
                    public void onNext(ProgramDetailBean programDetailBean) {
                        super.onNext(programDetailBean);
                        if (programDetailBean == null) return;
                        DownProgramInfo downProgram = null;
                        ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(programDetailBean);
                        downProgram = DownProgramInfoDaoUtil.getInstance()
                                .queryItemByMajorProgramIdType
                                        (DB_KeyUtil.getKey(currentDownID, program_id, String.valueOf(currentDowntype)));
                        if (downProgram == null) {
                            LogUtils.e("insertp", "节目入库：" + " \n currentDownID  " + currentDownID + "\n program_id : " + program_id);
                            downProgram = DownProgramInfoDaoUtil.getInstance()
                                    .insertUserDownProgram(currentDownID, programDetailBean, currentDowntype);
                        }
                        if (downProgram != null) {
                            if (!StringUtils.equals(downProgram.getDownState(), "completed")) {
                                downProgramWaitiingList.add(downProgram);
                                if (mCurrentDownProgram == null) {
                                    //启动查询
                                    mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
                                }
                            }
                        }

                        // Sent for every response, whether or not the program was queued, so the
                        // queue moves on; the handler does nothing while a program is active.
                        // Errors only log and send nothing.
                        mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t, "/client/GetAudioContent/getNewCProgramDetail", false);
                    }
                });
    }

    /**
     * 删除旧的数据
     */
    private void changeSongStatusAndDeleteOldProgramData() {
        //查询下载场景表 拿到日期从小到大的排序表
        List<DownProgramInfo> list = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus_asc_ctime(UserInfoUtil.getUser().getIndustry(), currentDowntype);
        // Keeps the two newest programs by creation time and deletes the rest: with 5 rows,
        // indices 0 to 2 are deleted and 3 and 4 stay. Rows are read by the user's industry but
        // deleted by currentDownID.
        if (!ListUtils.isEmpty(list) && list.size() > 2) {
            int size = list.size();
            for (int i = 0; i < size - 2; i++) {
                DownProgramInfo program = list.get(i);
                DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(currentDownID, program.getProgram_id(), currentDowntype);
            }
        }
    }


    /**
     * 查询下载连接
     *
     * @param songIdList 节目的音频id列表
     */
    private void querySongLink(String songIdList, final String senceProgramId) {
        LogUtils.e(TAG, songIdList);
        // senceProgramId is the program's major key mainId&programId; only the program part is
        // sent, and songIdList is only logged. An id without & throws before any request, out to
        // the caller's catch.
        MusicAccess.getUrlProgram(senceProgramId.split("&")[1])
                .subscribe(new ApiSubscribe<ArrayList<Music>>() {
                    @Override
                    public void onError(Throwable t) {
                        //将这个id对应的这个场景节目类型记下来
                        super.setParam2("下载类型，main_id+programid" + currentDowntype + senceProgramId);
                        super.onError(t, "/SelectUrl/getUrlProgram", false);
                        try {
                            // mCurrentDownProgram is read when the error arrives; if it is already
                            // null the exception is caught, and either way the current program is
                            // dropped and the next queued one is started.
                            DownProgramInfo info = mCurrentDownProgram;
                            info.setDownState("error_query_song_link");
                            DownProgramInfoDaoUtil.getInstance().updateItem(info);
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }

                        currentDownMusic = null;
                        mCurrentDownProgram = null;
                        mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
                    }

                    @Override
                    public void onNext(ArrayList<Music> musics) {
                        super.onNext(musics);
                        // The song rows are written on DB_Thread, which then queues the unfinished
                        // ones and sends WHAT_START_DOWN_MUSIC.
                        Bundle bundle = new Bundle();
                        bundle.putString(SENCE_PROGRAM_ID, senceProgramId);
                        bundle.putSerializable(MUSIC_LIST, musics);
                        Message message = threadHandler.obtainMessage();
                        message.setData(bundle);
                        message.what = THREAD_INSERT_MUSIC;
                        threadHandler.sendMessage(message);
                    }
                });
    }

    private void startDown(SongBelongedDB currentDownMusic) {
        // Downloads getPath() into getDownload_path(). setSyncCallback(true) runs the listener
        // callbacks on FileDownloader's own thread instead of the main thread, which is why
        // listener work is posted to mHandler. Progress is reported at most 300 times and no more
        // than once per 2000 ms, and a failing task is retried up to 3 times before error().
        isDowning = true;
        FileDownloader.getImpl().create(currentDownMusic.getPath())
                .setPath(currentDownMusic.getDownload_path())
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setCallbackProgressMinInterval(2000)
                .setSyncCallback(true)
                .setAutoRetryTimes(3)
                .setListener(this).start();
    }


    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void networkStateChanged(NetMessage message) {
        // "2" is the id logged as a switch to wifi, and it restarts the last download, a plan by
        // its id and others in Auto mode. The ids in the second branch pause only while a song is
        // in flight.
        if (message.getMessageId().equals("2")) {
            LogUtils.e(TAG, "切换到wifi网络");
            // ThreadMode.BACKGROUND runs this on an EventBus background thread when the event is
            // posted from the main thread, and otherwise on the posting thread.
            if (!StringUtils.isEmpty(currentDownID)) {
                if (currentDowntype == DownProgramType.Plan.getType()) {
                    statDownload(currentDownID, currentDowntype);
                } else {
                    // statDownload's non-plan branch always records the type as Industry, so any
                    // earlier non-plan download resumes as an Industry download in Auto mode.
                    statDownload(currentDownID, RefreshMode.Auto, currentDowntype);
                }
            }
        } else if (message.getMessageId().equals("5") ||
                message.getMessageId().equals("4")
                || message.getMessageId().equals("3") ||
                message.getMessageId().equals("0")) {
            LogUtils.e(TAG, "4G了，要发送广播了");
            if (currentDownMusic != null) {
                //停止下载
                pauseAll();
            }
        }
    }

    public boolean isDownloading() {
        // Example: after error() with both queues empty, isDowning is false and both current
        // fields are null, so this returns false even though the type stays Plan or Industry.
        if (isDowning) {
            return true;
        }
        if (currentDowntype == DownProgramType.Unkonw.getType()) {
            return false;
        }
        if (mCurrentDownProgram != null && currentDownMusic != null) {
            return true;
        }
        return false;
    }

    public boolean isNeedDownMusic(String id) {
        // Empty ids are answered false without a database query.
        if (StringUtils.isEmpty(id)) {
            return false;
        }
        return MusicDaoUtil.getInstance().isNeedDownloadMusicInSence(id);
    }

    public void notifyWhenDelete() {
        // Restarts as an Industry Auto download even if the current parent is a plan, and only
        // when the current parent still has music to download.
        if (!StringUtils.isEmpty(currentDownID)) {
            if (isNeedDownMusic(currentDownID)) {
                statDownload(currentDownID, RefreshMode.Auto, DownProgramType.Industry.getType());
            }
        }
    }

    public boolean isDownPlanData() {
        // True only while a plan song is in flight; isDownIndustryData below makes the same test
        // for Industry.
        if (currentDowntype == DownProgramType.Plan.getType() && mCurrentDownProgram != null &&
                currentDownMusic != null) {
            return true;
        }
        return false;
    }

    public boolean isDownIndustryData() {
        if (currentDowntype == DownProgramType.Industry.getType() && mCurrentDownProgram != null &&
                currentDownMusic != null) {
            return true;
        }
        return false;
    }

    public void destory() {
        // Unregistering first stops network events from restarting a download. Pending messages on
        // both handlers are then dropped, and DB_Thread is quit and nulled so init() can build a
        // new one.
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            pauseAll();
            unRegisterMusicTaskListener();
            if (null != programTaskListeners && programTaskListeners.size() > 0) {
                Iterator<Map.Entry<String, ProgramTaskListener>> iterator = programTaskListeners.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ProgramTaskListener> planTaskListenerEntry = iterator.next();
                    iterator.remove();
                }
                programTaskListeners.clear();
            }

            if (null != this.mHandler) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (null != this.threadHandler) {
                threadHandler.removeCallbacksAndMessages(null);
            }
            if (null != mHandlerThread) {
                mHandlerThread.quit();
                mHandlerThread = null;
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }

    @Override
    public void registerProgramTaskListener(String planId, ProgramTaskListener programTaskListener) {
        // One listener per plan id; registering again with the same id replaces the earlier one.
        programTaskListeners.put(planId, programTaskListener);
    }

    @Override
    public void unRegisterProgramTaskListener(String planId) {
        programTaskListeners.remove(planId);
    }

    public void registerPlanTaskListener(String planId, PlanTaskListener planTaskListener) {
        planTaskListeners.put(planId, planTaskListener);
    }

    public void unRegisterPlanTaskListener(String planId) {
        planTaskListeners.remove(planId);
    }

    @Override
    public void registerMusicTaskListener(MusicTaskListener musicTaskListener) {
        // Holds a single listener; the latest registration replaces any earlier one, and progress
        // and completion calls are skipped while it is null.
        mMusicTaskListener = musicTaskListener;
    }

    @Override
    public void unRegisterMusicTaskListener() {
        mMusicTaskListener = null;
    }

    private void updateProgramCompletedAndListener() {
        // The completed state is written on the caller's thread, which for download callbacks is
        // FileDownloader's thread; the plan listener is then notified on mHandler with
        // currentDownID as read when the runnable runs.
        if (mCurrentDownProgram != null) {
            mCurrentDownProgram.setDownState("completed");
            DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (currentDowntype == DownProgramType.Plan.getType()) {
                        if (planTaskListeners != null && planTaskListeners.get(currentDownID) != null) {
                            planTaskListeners.
                                    get(currentDownID).programDown(currentDownID);
                        }

                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Marks both the program and the song as downloading: the program row is written here, the
        // song row later on DB_Thread.
        LogUtils.i(TAG, String.format("[pending] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
        if (mCurrentDownProgram != null) {
            mCurrentDownProgram.setDownState("downloading");
            DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
        }
        if (currentDownMusic != null) {
            currentDownMusic.setSong_down_status("downloading");
            updateMusiceStatus(currentDownMusic);
        }


    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        if (currentDownMusic == null) {
            return;
        }
        if (totalBytes == 0) return;
        // Percent of bytes done, truncated: 1500 of 6000 bytes gives 1500 / (6000 / 100f) = 25. A
        // zero total is skipped above because it would make the divisor zero.
        final int progressInt = (int) (soFarBytes / (totalBytes / 100f));
        // The runnable reads currentDownMusic when it runs, so it may report a later song if the
        // queue has moved on by then.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMusicTaskListener != null) {
                    mMusicTaskListener.progress(progressInt, currentDownMusic);
                }
            }
        });

    }

    @Override
    protected void completed(BaseDownloadTask task) {
        // Marks the song completed, notifies the listeners on mHandler, then advances. More songs
        // go to next(); with no songs left but more programs, the current program is marked
        // completed and the next program's links are queried. With both queues empty the run ends,
        // isDowning is cleared and DownWhatMessage is posted.
        try {
            if (currentDownMusic != null) {
                currentDownMusic.setSong_down_status("completed");
                SongBelongedDBDaoUtil.getInstance().updateMusic(currentDownMusic);

                // Captured because next() replaces currentDownMusic before the posted runnable
                // runs.
                final SongBelongedDB music = currentDownMusic;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (mMusicTaskListener != null) {
                                // The music listener hears of the song only when its file exists
                                // at the download path.
                                if (new File(music.getDownload_path()).exists()) {
                                    LogUtils.i(TAG, "completed(music):   " + music.getSong_tsid());
                                    mMusicTaskListener.completed(music);
                                }
                            }
                            if (currentDowntype == DownProgramType.Plan.getType()) {
                                if (planTaskListeners != null && planTaskListeners.get(currentDownID) != null) {
                                    planTaskListeners.get(currentDownID).completed(currentDownID);
                                }

                            }
                        } catch (Exception e) {
                        }
                        // Runs on mHandler after the listener calls; statDownload's Plan branch
                        // ignores the id passed here and loads the most recently played plan
                        // again.
                        if (laterDownPlan != null && currentDowntype != DownProgramType.Plan.getType()) {
                            //切换任务
                            pauseAll();
                            statDownload(laterDownPlan.getPlan_id(), RefreshMode.Auto, DownProgramType.Plan.getType());
                        }

                    }
                });


            }
            completeDownNum += 1;

            LogUtils.i(TAG, "downMusicList: " + downMusicList.size() +
                    "\n" + "downProgramWaitiingList： " + downProgramWaitiingList.size() +
                    "\n" + "completeDownNum: " + completeDownNum);

            if (downMusicList != null && !downMusicList.isEmpty()) {
                next();
            } else {
                if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {
                    updateProgramCompletedAndListener();


                    // Non-industry programs are announced with a UserDownProgramMsg carrying the
                    // program id.
                    if (currentDowntype != DownProgramType.Industry.getType()) { //不是行业节目
                        String program_id = mCurrentDownProgram.getProgram_id();
                        EventBus.getDefault().post(new UserDownProgramMsg().putData(program_id));
                    }

                    //下载单个节目成功时 需要将节目status 置为完成
                    currentDownMusic = null;
                    // Both current fields are cleared so the gate below takes the next queued
                    // program.
                    mCurrentDownProgram = null;
                    //查询下一个节目下载列表
                    if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {
                        try {
                            if (mCurrentDownProgram == null) {
                                mCurrentDownProgram = downProgramWaitiingList.remove(0);
                                if (mCurrentDownProgram != null) {
                                    String songlist = mCurrentDownProgram.getSongIdList();
                                    String id = mCurrentDownProgram.getMajor_key();
                                    querySongLink(songlist, id);
                                }
                            }
                        } catch (Exception e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                    }
                } else {
                    // Final branch: no songs and no programs are left.
                    isDowning = false;
                    updateProgramCompletedAndListener();
                    if (currentDowntype != DownProgramType.Industry.getType() && mCurrentDownProgram != null) { //不是行业节目
                        EventBus.getDefault().post(new UserDownProgramMsg().putData(mCurrentDownProgram.getProgram_id()));
                    }
                    currentDownMusic = null;
                    mCurrentDownProgram = null;
                    EventBus.getDefault().post(new DownWhatMessage());
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // A pause from pauseAll finds the queue already empty and does not advance; any other
        // pause marks the song pause and moves on to the next queued song.
        isDowning = false;
        if (currentDownMusic == null) {
            return;
        }
        currentDownMusic.setSong_down_status("pause");
        updateMusiceStatus(currentDownMusic);
        if (downMusicList != null && !downMusicList.isEmpty()) {
            next();
        }
        LogUtils.i(TAG, String.format("[paused] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        // The song is stored as pending when the connection is gone and as error otherwise. With
        // more songs queued it moves on through next(), which pauses everything while offline;
        // otherwise the current program is dropped without a state change and the next queued
        // program is started.
        isDowning = false;
        if (currentDownMusic == null) {
            return;
        }
        try {
            if (!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            } else {
                currentDownMusic.setSong_down_status("error");
            }
            LogUtils.i(TAG, "error   " + currentDownMusic.getSong_tsid());
            updateMusiceStatus(currentDownMusic);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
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
        } catch (Exception e1) {
            ExceptionUtil.printExceptionStackTrace(e1);
        }

    }


    @Override
    protected void warn(BaseDownloadTask task) {
        // Handled like error(), with the same pending or error status and the same way of moving
        // on.
        isDowning = false;
        if (currentDownMusic == null) {
            return;
        }
        try {
            if (!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            } else {
                currentDownMusic.setSong_down_status("error");
            }
            LogUtils.i(TAG, "warn   " + currentDownMusic.getSong_tsid());
            updateMusiceStatus(currentDownMusic);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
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
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        // Only logs; the offset and size reported here are not used.
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        LogUtils.i(TAG, String.format("[connected] id[%d] %s %B %d/%d", task.getId(), etag, isContinue, soFarBytes, totalBytes));
    }

    @Override
    protected void blockComplete(BaseDownloadTask task) {
        // Only logs; completion is handled in completed().
        LogUtils.i(TAG, "blockComplete");
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        // Each automatic retry from setAutoRetryTimes(3) lands here; the song stays current and
        // only a log line is written.
        super.retry(task, ex, retryingTimes, soFarBytes);
        LogUtils.i(TAG, "retry");
    }

}
