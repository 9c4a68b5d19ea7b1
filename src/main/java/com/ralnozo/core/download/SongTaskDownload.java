/*
 * Routes download requests between two singletons: UserTaskDownload for user playlists and
 * LavaTaskDownload for every other type. statDownload pauses both before handing the scene to the
 * chosen one, which it remembers in downloadTask for notifyWhenDelete. refreshPlanDown pauses a
 * running user download, then either starts a plan download or refreshes one. The pauseAll
 * overloads pause both downloaders, and listener registration is passed straight to
 * LavaTaskDownload.
 */
package com.ralnozo.core.download;

import android.text.TextUtils;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.listener.ProgramTaskListener;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

/**
 * @Desc 下载实现类
 */
public class SongTaskDownload{
    
    private final String    TAG = SongTaskDownload.class.getSimpleName();
    /**
     * 当前使用的下载实现，用户歌单下载或平台下载
     */
    private IDownload       downloadTask;
    
    
    private SongTaskDownload() {
    }
    
    private static class SongTaskDownloadHolder {
        private static final SongTaskDownload instance = new SongTaskDownload();
    }
    
    public static SongTaskDownload getInstance() {
        return SongTaskDownloadHolder.instance;
    }
    /**
     * 按下载类型选择用户歌单下载或平台下载并开始下载
     */
    public void statDownload(String senceId, RefreshMode refreshMode, int downType) {
        if (UserInfoUtil.isVisitUser()) {
            return;
        }
        // An empty scene id or a null mode does nothing, not even pause. Example: downType equal
        // to UserDown goes to UserTaskDownload; any other value, such as Plan or Industry, goes to
        // LavaTaskDownload.
        if ((!StringUtils.isEmpty(senceId)) && (refreshMode != null)) {
            pauseAll();  // 平台和用户歌单下载互斥
            if (downType == DownProgramType.UserDown.getType()) {
                downloadTask = UserTaskDownload.getInstance();
                downloadTask.statDownload(senceId, refreshMode, downType);
            } else {
                downloadTask = LavaTaskDownload.getInstance();
                downloadTask.statDownload(senceId, refreshMode, downType);
            }

        }
    }
    /**
     * 暂停用户歌单下载，开始或刷新方案下载
     */
    public void refreshPlanDown() {
        try {
            if (UserTaskDownload.getInstance().isDownloading()) {
                UserTaskDownload.getInstance().pauseAll();
            }

            // Counts industry songs for the user's industry that have status "completed"; when at
            // least one exists and no Lava download runs, a plan download starts, otherwise the
            // plan data is only refreshed.
            List<SongBelongedDB> songBelongedDBS = SongBelongedDBDaoUtil.getInstance().q_List_mid_ptype_eqstatus(UserInfoUtil.getUser().getIndustry(), DownProgramType.Industry.getType(), "completed");
            if (!ListUtils.isEmpty(songBelongedDBS) && !LavaTaskDownload.getInstance().isDownloading()) {
                // Called on LavaTaskDownload directly, since this class's statDownload would drop
                // the empty scene id.
                LavaTaskDownload.getInstance().statDownload("", RefreshMode.Auto, DownProgramType.Plan.getType());
            } else {
                LavaTaskDownload.getInstance().refreshPlanDown();

            }

        } catch (Exception e) {
            // Any exception in the pause, the query or the start is only logged.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
    /**
     * 暂停所有下载
     */
    public void pauseAll() {
        try {
            LavaTaskDownload.getInstance().pauseAll();
            UserTaskDownload.getInstance().pauseAll();
    
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * 暂停所有下载中的歌单
     */

    public void pauseAll(String senceId, String downState) {
        LavaTaskDownload.getInstance().pauseAll();
        UserTaskDownload.getInstance().pauseAll();

        try {
            if (!TextUtils.isEmpty(senceId)) {
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // 未下载完成的用户歌单设置为传入的状态

        if (!TextUtils.isEmpty(downState)) {

            // Covers every user-download record for the current MID whose status is not
            // "completed"; an empty downState skips this step, so only the pauses happen.
            List<DownProgramInfo> downProgramInfos = DownProgramInfoDaoUtil.getInstance().q_mid_type_noEqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "completed");

            if (!ListUtils.isEmpty(downProgramInfos)) {
                for (DownProgramInfo programInfo: downProgramInfos) {
                    programInfo.setDownState(downState);
                    DownProgramInfoDaoUtil.getInstance().updateItem(programInfo);
                }
            }
        }

    }

    /**
     * 当前场景歌单全部删除时调用
     */
    public void notifyWhenDelete() {
        try {
            // Before any statDownload, downloadTask is null and the instanceof check is false, so
            // nothing is forwarded; it is also skipped while the user downloader was the last one
            // chosen.
            if (downloadTask instanceof LavaTaskDownload) {
                ((LavaTaskDownload)downloadTask).notifyWhenDelete();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }
    /**
     * 注册方案下载监听，传入场景ID
     */
    public void registerProgramTaskListener(String senceId, ProgramTaskListener programTaskListener) {
        // Only LavaTaskDownload takes listeners; user playlist downloads report to none registered
        // here.
        LavaTaskDownload.getInstance().registerProgramTaskListener(senceId,programTaskListener);
    }

    /**
     * 取消注册方案下载监听，传入场景ID
     */
    public void unRegisterProgramTaskListener(String senceId) {
        LavaTaskDownload.getInstance().unRegisterProgramTaskListener(senceId);
    }

    /**
     * 注册歌曲下载监听
     */
    public void registerMusicTaskListener(MusicTaskListener musicTaskListener) {
        LavaTaskDownload.getInstance().registerMusicTaskListener(musicTaskListener);
    }

    /**
     * 取消注册所有歌曲下载监听
     */
    public void unRegisterMusicTaskListener() {
        LavaTaskDownload.getInstance().unRegisterMusicTaskListener();
    }

    public void init(){

    }
}
