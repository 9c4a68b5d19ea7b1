/*
 * Fetches the play-plan list from the server, reconciles it with the local plan table and emits
 * one Boolean to the subscriber before completing. An OK response is cached as JSON and handed to
 * handlePlanList. That method inserts new plans, rewrites changed or out-of-window plans and
 * deletes plans the server dropped, together with their download records. It then starts detail
 * requests for each program of a changed plan. Every path through handlePlanList posts one
 * PlanChangedMsg on EventBus carrying HASNEW or NONE under plan_update_type, and the emitted value
 * is true only for an OK response with a non-empty list.
 */
package com.ralnozo.core.db;

import android.os.Bundle;

import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.PlanUpdateType;
import com.ralnozo.core.message.PlanChangedMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.common.HttpConstants;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 更新服务器计划列表，并通过EventBus发送计划变更消息
 */
public class PlanUpdateServerOnSubscribe implements Observable.OnSubscribe<Boolean> {

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {

        // The map stays empty, so the plan request is sent without extra parameters.
        Map<String, String> map = new HashMap<>();
        ApiFactory.getInstance().getProgramApiService().getPlayPlan(map)
                .map(new Func1<ListResponse<PlanBean>, ArrayList<PlanBean>>() {
                    @Override
                    public ArrayList<PlanBean> call(ListResponse<PlanBean> response) {
                        // Any other status maps to null, which onNext turns into false without
                        // touching the plan table or posting a PlanChangedMsg.
                        if (response.getOk() == HttpConstants.OK) {
                            // 缓存计划json
                            URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayPlan_App", response.getData());
                            // The boolean returned here is ignored; onNext derives the emitted
                            // value from the list itself.
                            handlePlanList(response.getData(), true);
                            return response.getData();
                        } else {
                            return null;
                        }
                    }
                }).subscribeOn(Schedulers.io()).subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
            @Override
            public void onNext(ArrayList<PlanBean> planBeans) {
                super.onNext(planBeans);
                // An empty or null list emits false, but a non-empty one emits true even when
                // nothing in it differs from the database.
                subscriber.onNext(planBeans != null && !planBeans.isEmpty());
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // EMPTY_DATA means the server has no plans, so handlePlanList(null, true) empties
                // the plan table and returns false. Any other error leaves the database as it is
                // and posts NONE.
                if (ApiException.getErrCode(e) == ExceptionCode.EMPTY_DATA) {
                    // 清除计划json
                    URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayPlan_App", null);
                    subscriber.onNext(handlePlanList(null, true));
                } else {
                    subscriber.onNext(handlePlanList(null, false));
                }
                subscriber.onCompleted();
            }
        });
    }

    // 主业务处理方法
    private boolean handlePlanList(ArrayList<PlanBean> data, boolean success) {
        // Returns true only when a non-empty server list was processed; the failure and empty-list
        // branches return false.
        Bundle bundle = new Bundle();
        //需要更改的计划list
        ArrayList<PlanBean> updatePlanList = new ArrayList<>();

        // The snapshot is taken before any insert, so plans added by the first loop below are
        // never seen by the deletion loop.
        List<PlanInfoDB> dbList = PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos();
        // 新的计划插入数据库时，将更新时间设为本地时间
        long now_time = System.currentTimeMillis();
        boolean isChange = false;

        // On a failed request nothing is read from or written to the plan table beyond the
        // snapshot above.
        if (!success) {
            // 请求失败
            bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            LogUtils.e("xxx", "计划更改type -1：   " + bundle.getInt("plan_update_type"));
            EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
            return false;
        } else if (data != null && !data.isEmpty()) {
            boolean oneOrMore = false;
            if (data != null && !data.isEmpty()) {
                // Server plans are indexed by id so the deletion loop can tell which stored plans
                // are still on the server.
                Map<String, PlanBean> map = new HashMap<>();
                for (PlanBean planBean : data) {
                    map.put(planBean.getId(), planBean);
                    PlanInfoDB dbItem = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planBean.getId());
                    if (dbItem == null) {//有新增的计划   01
                        LogUtils.e("xxx", "计划更改type：   有新增的计划  01");
                        PlanInfoDBDaoUtil.getInstance().insertPlan(planBean, now_time);
                        oneOrMore = true;
                    } else {
                        // The stored update time is in milliseconds, so the server's time string
                        // is converted before comparing. A difference in either the time or the
                        // program list marks the plan as modified.
                        if (dbItem.getUpdate_time() != TimeUtilsV2.string2Millis(planBean.getUpdate_time())
                                || StringUtils.isDiffProgram(dbItem.getProgram(), planBean.getProgram())) {
                            LogUtils.e("xxx", "计划更改type：   有修改的计划  02");
                            updatePlanList.add(planBean); //有更改的计划
                            oneOrMore = true;
                        } else {
                            // 更新时间没变并且program（节目包）没有变化，不处理
                        }
                    }
                }

                //删除步骤 1  删除无效计划
                for (PlanInfoDB db : dbList) {
                    //有删除的计划
                    PlanBean currentPlan = map.get(db.getPlan_id());
                    if (currentPlan == null) {
                        LogUtils.e("xxx", "计划更改type：   有删除的计划  03");
                        //根据该计划删除下载 和 计划库
                        String[] programIds = StringUtils.isEmpty(db.getProgram()) ? new String[0] : db.getProgram().split(",");
                        for (String programId : programIds) {
                            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(db.getPlan_id(), programId, DownProgramType.Plan.getType());
                        }
                        PlanInfoDBDaoUtil.getInstance().deletePlanInfoDB(db);
                        // 删除计划
                        oneOrMore = true;
                    } else {
                        // Only a plan whose time range passes startEndCheck is looked at. If now
                        // is on or outside the stored day_start to day_end window, for example
                        // already past day_end, the plan is reinserted with now_time.
                        if (null != currentPlan && currentPlan.getTimerange().startEndCheck()) {
                            if (now_time <= db.getDay_start() || now_time >= db.getDay_end()) {
                                //有时间修改的计划   04
                                LogUtils.e("xxx", "计划更改type：   有时间修改的计划  04");
                                PlanInfoDBDaoUtil.getInstance().insertPlan(currentPlan, now_time);
                                oneOrMore = true;
                            }
                        }
                    }
                }

                //删除步骤 2 删除无效节目(collection(节目包))
                for (PlanBean bean : updatePlanList) {
                    // The row must exist, because only plans found in the database were added to
                    // updatePlanList and step 1 deleted none of them.
                    PlanInfoDB local = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(bean.getId());
                    // Example: server "1,2" against local "1,3" deletes only the download record
                    // of program 3.
                    List<String> serverCollectionList = Arrays.asList(bean.getProgram().split(","));
                    List<String> localaccountList = StringUtils.isEmpty(local.getProgram()) ? new ArrayList<String>() : Arrays.asList(local.getProgram().split(","));
                    for (String id : localaccountList) {
                        if (serverCollectionList.contains(id)) {
                        } else {
                            // 删除无效的节目仓库信息(单个节目)
                            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(local.getPlan_id(), id, DownProgramType.Plan.getType());
                        }
                    }
                    // 服务器下来的最新节目包存储到本地
                    PlanInfoDBDaoUtil.getInstance().insertPlan(bean, now_time);
                }
                // Set unconditionally in this branch, so a non-empty server list always makes the
                // method return true.
                isChange = true;
            }
            // Runs after all database writes; with no modified plans the list is empty and no
            // request is made.
            updateProgramInfoFromServer(updatePlanList);

            // Any insert, deletion, modification or window refresh above sets oneOrMore, so
            // listeners get HASNEW.
            if (oneOrMore) { //有新增或者更新
                bundle.putInt("plan_update_type", PlanUpdateType.HASNEW.getType());
            } else {
                bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            }
            LogUtils.e("xxx", "计划更改type：   " + bundle.getInt("plan_update_type"));
            EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
            return isChange;

        } else {
            // If the server returns an empty list while local plans exist, those plans count as
            // removed, which is reported as HASNEW.
            if (dbList != null && !dbList.isEmpty()) {
                // 列表变空，有计划需要删除
                bundle.putInt("plan_update_type", PlanUpdateType.HASNEW.getType());
            } else {
                bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            }
            // Only the plan table is cleared here; download records are left as they are.
            PlanInfoDBDaoUtil.getInstance().cleanAll();
        }
        LogUtils.e("xxx", "计划更改type -2：   " + bundle.getInt("plan_update_type"));
        EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
        // Only the empty-list branch reaches this line, so it always returns false.
        return isChange;
    }

    // 有计划更改时
    private void updateProgramInfoFromServer(ArrayList<PlanBean> updatePlanList) {
        // Fetches and caches each program of a changed plan and records it as a plan download.
        for (PlanBean bean : updatePlanList) {
            // A plan without programs has nothing to fetch; skipping it also avoids splitting
            // null.
            if (bean.getProgram() == null || bean.getProgram().isEmpty()) {
                continue;
            }
            for (String programId : bean.getProgram().split(",")) {
                queryProgramInfo(bean.getId(), programId);
            }
        }
    }

    /**
     * Requests one program's detail and, on success, caches it and records it as a plan download
     * under plan_id; a null detail is ignored.
     */
    private void queryProgramInfo(final String plan_id ,String programId) {
        ProgramAccess.getProgramDetail(programId).subscribe(new ApiSubscribe<ProgramDetailBean>() {
            @Override
            public void onNext(ProgramDetailBean programDetailBean) {
                super.onNext(programDetailBean);
                if (programDetailBean == null) {
                    return;
                }
                //缓存
                ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(programDetailBean);
                // 保存下载记录
                DownProgramInfoDaoUtil.getInstance().insertUserDownProgram( plan_id, programDetailBean ,DownProgramType.Plan.getType());
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed on with the request path, and nothing is written to the
                // database.
                super.onError(e
                        , "/client/GetAudioContent/getNewCProgramDetail", false);
            }
        });
    }
}
