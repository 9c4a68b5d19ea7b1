/*
 * Chooses, when subscribed, which pending download set to resume, trying sources in a fixed
 * priority and stopping at the first that applies. It pauses song downloads and reads the program
 * type of the current playback from the Activity's media controller. It then checks the most
 * recent plan, the user's industry, an undownloaded plan (on Wi-Fi only) and finally the user's
 * own queued downloads. Work is handed to LavaTaskDownload or UserTaskDownload, and any exception
 * is logged and swallowed.
 */
package com.ixrotro.sport.module.update;

import android.app.Activity;
import android.text.TextUtils;

import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.download.RefreshMode;
import com.ralnozo.core.download.SongTaskDownload;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DownProgramOnSubscribe implements Observable.OnSubscribe<PlanInfoDB> {
    private String TAG = "xxx";
    /**
     * Only used to reach the media controller that tells what is playing.
     */
    private Activity activity;

    public DownProgramOnSubscribe(Activity ac) {
        this.activity = ac;
    }

    @Override
    public void call(Subscriber<? super PlanInfoDB> subscriber) {
        try {
            // Song downloads are paused before any other download source is started below.
            SongTaskDownload.getInstance().pauseAll();
            int type = PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(activity));
            // 如果当前播放的现在行业播放，则继续下载行业内的资源
            LogUtils.e(TAG, "检查要下载什么内容:  " + type);

            // Refreshes plan records before queryOnePlanRecentPlay reads them.
            PlanInfoDBDaoUtil.getInstance().updateDB();
            PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
            // The plan branch needs all three: a recent plan exists, the current playback is a
            // plan, and that plan is flagged play-later or play-immediately.
            if (planInfoDB != null && type == DownProgramType.Plan.getType() && (planInfoDB.isPlayLatter() || planInfoDB.isImmediatelyPlay())) {
                List<DownProgramInfo> dataOnly = new ArrayList<>();
                List<DownProgramInfo> downloadingTask = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(planInfoDB.getPlan_id(), DownProgramType.Plan.getType(), "downloading");
                List<DownProgramInfo> pendingTask = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(planInfoDB.getPlan_id(), DownProgramType.Plan.getType(), "pending");
                // Downloading and pending tasks are merged only to test whether any work remains
                // for this plan.
                dataOnly.addAll(downloadingTask);
                dataOnly.addAll(pendingTask);
                if (!ListUtils.isEmpty(dataOnly)) {

                    LogUtils.e(TAG, "检查要下载什么内容:  下载计划");
                    LavaTaskDownload.getInstance().statDownload(planInfoDB.getPlan_id(), RefreshMode.Auto, DownProgramType.Plan.getType());
                    return;
                }
            }
            if (type == DownProgramType.Industry.getType()) {

                List<DownProgramInfo> downloadingTask = DownProgramInfoDaoUtil.getInstance()
                        .q_mid_type_EqStatus(UserInfoUtil.getUser().getIndustry(),
                                DownProgramType.Industry.getType(), "downloading", "pending");
                // This start runs whenever playback is an industry program, even with no
                // downloading or pending tasks; the check below only decides whether to stop here.
                LavaTaskDownload.getInstance().statDownload(UserInfoUtil.getUser().getIndustry(),
                        RefreshMode.Auto, DownProgramType.Industry.getType());

                if (!ListUtils.isEmpty(downloadingTask)) {
                    LogUtils.e(TAG, "检查要下载什么内容:  下载行业");
                    LavaTaskDownload.getInstance().statDownload(UserInfoUtil.getUser().getIndustry(),
                            RefreshMode.Auto, DownProgramType.Industry.getType());
                    return;
                }

            }

            // 如果和音乐人范围外间隙时间设备在wifi状态检验下载最后下载的定时播放
            if (NetWorkUtils.isWifiConnected()) {
                // Reached only on Wi-Fi. A plan counts only if it has a non-empty program, and
                // unlike the calls above it starts without a RefreshMode.
                PlanInfoDB plansInfo = PlanInfoDBDaoUtil.getInstance().queryUndownPlan();
                if (!(plansInfo == null || TextUtils.isEmpty(plansInfo.getProgram()))) {

                    LogUtils.e(TAG, "检查要下载什么内容:  下载未下载的定时播放" + "    \n"
                            + plansInfo.getPlan_id() + "\n " + plansInfo.getProgram());
                    LavaTaskDownload.getInstance().statDownload(plansInfo.getPlan_id(), DownProgramType.Plan.getType());
                    return;
                }
            }
            // 用户下载侦测下载，在网络环境较大的情况也能下载
            List<DownProgramInfo> downloadingTask = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(), "downloading", "pending", "pause");
            if (!ListUtils.isEmpty(downloadingTask)) {

                LogUtils.e(TAG, "检查要下载什么内容:  下载用户主动下载");

                UserTaskDownload.getInstance().statListDownload(downloadingTask);
            }

        } catch (Exception e) {
            // Any failure in the chain is only logged here.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
