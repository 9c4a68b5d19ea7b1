/*
 * An RxJava OnSubscribe that brings stored download-program rows in line with plan definitions and
 * emits true once the work has run. The most recent plan is synced first when it is set to play
 * immediately or later, and then every plan is synced, so that plan can be processed twice. For
 * each plan, the program rows stored under the plan id are compared with the plan's
 * comma-separated program list. Rows whose program id is no longer in the list are deleted. Errors
 * inside one plan's sync are logged, and the other plans are still synced.
 */
package com.ralnozo.core.download;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.utils.ExceptionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 功能： 更新数据中的相关信息
 *
 */
public class DBUpdateOnSubscribe implements Observable.OnSubscribe<Boolean> {

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        // true is emitted whenever handleDBClean returns. An exception thrown outside synPlanDB's
        // try reaches the caller instead of the subscriber.
        subscriber.onNext(handleDBClean());
        subscriber.onCompleted();
    }

    /**
     * 更新DownProgramInfo表, 根据planInfo来更新DownProgramInfo表
     *
     * @return
     */
    private boolean handleDBClean() {
        //更新最新的计划
        PlanInfoDB planInfo = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
        if (planInfo != null && (planInfo.isImmediatelyPlay() || planInfo.isPlayLatter())) {
            synPlanDB(planInfo);
        }
        //更新所有计划
        List<PlanInfoDB> planInfos = PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos();
        for(PlanInfoDB temp : planInfos){
            synPlanDB(temp);
        }
        return true;
    }

    //计划相关
    private void synPlanDB(PlanInfoDB planInfo) {
        if (planInfo == null) {
            return;
        }
        try {
            // A null program string throws here and is caught below, so that plan is skipped.
            String[] programidArray = planInfo.getProgram().split(",");
            List<String> programidList = Arrays.asList(programidArray);
            //查询计划下的所有节目
            List<DownProgramInfo> downProgramInfos = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(planInfo.getPlan_id(), DownProgramType.Plan.getType());
            if (programidList == null || programidList.isEmpty()) {
                //删除planInfo下所有节目
                if (downProgramInfos != null && !downProgramInfos.isEmpty()) {
                    for (DownProgramInfo temp : downProgramInfos) {
                        DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(temp.getMain_id(), temp.getProgram_id(), temp.getType_id());
                    }
                }
                return;
            }
            List<String> existedProgramIds = new ArrayList<>();
            // A null query result throws here, and the catch below logs it without deleting
            // anything.
            for (DownProgramInfo temp : downProgramInfos) {
                existedProgramIds.add(temp.getProgram_id());
            }
            // Example: a plan listing "a,b" with stored rows a, b and c deletes only c. The match
            // is an exact string comparison, so spaces after commas prevent a match.
            for (String idTemp : existedProgramIds) {
                if (!programidList.contains(idTemp)) {
                    //删除计划中已不存在的节目信息
                    DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(planInfo.getPlan_id(), idTemp, DownProgramType.Plan.getType());
                }
            }

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


}
