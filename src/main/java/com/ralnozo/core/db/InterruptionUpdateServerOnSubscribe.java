/*
 * Fetches the interruption plan list from the server (with isInterruption set to 1) and brings the
 * local interruption tables and their downloaded song files into line with it. The network call
 * runs on the io scheduler. On success the response is cached by endpoint path and then handed to
 * handlePlanList. handlePlanList inserts new plans, updates changed ones, deletes plans the server
 * no longer lists and prunes their song records and files, then starts the interruption download
 * if anything changed. Every path that reaches handlePlanList posts one SpotChangedMsg whose
 * plan_update_type tells listeners whether anything changed. The subscriber gets a single Boolean
 * and then onCompleted, and never onError.
 */
package com.ralnozo.core.db;

import android.os.Bundle;
import android.text.TextUtils;

import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.PlanUpdateType;
import com.ralnozo.core.download.InterruptionDownload;
import com.ralnozo.core.message.SpotChangedMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.common.HttpConstants;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.io.File;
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
 * 从服务端更新当前的计划.
 * <p>
 * 1.增加的计划
 * 2.修改的计划
 * 3.删除的计划
 */

public class InterruptionUpdateServerOnSubscribe implements Observable.OnSubscribe<Boolean> {

    /**
     * Fetches the interruption plan list and syncs the local interruption tables to it. The
     * outcome goes out as a SpotChangedMsg on EventBus and to the subscriber.
     */
    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("isInterruption", "1");
        ApiFactory.getInstance().getProgramApiService().getPlayPlan(params).map(new Func1<ListResponse<PlanBean>, ArrayList<PlanBean>>() {
            @Override
            public ArrayList<PlanBean> call(ListResponse<PlanBean> planBeanListResponse) {
                // A response that is not OK maps to null, so onNext emits false; handlePlanList is
                // skipped and no SpotChangedMsg is posted on this path.
                if (planBeanListResponse.getOk() == HttpConstants.OK) {// 请求成功

                    // The cache entry for this endpoint path is written before the tables are
                    // reconciled, so it holds the raw server list.
                    URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayInterruption", planBeanListResponse.getData());
                    // The boolean from handlePlanList is dropped here; the subscriber's value is
                    // computed from the list itself in onNext.
                    handlePlanList(planBeanListResponse.getData(), true);

                    return planBeanListResponse.getData();
                }
                return null;
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
                    @Override
                    public void onNext(ArrayList<PlanBean> planBeen) {
                        super.onNext(planBeen);
                        LogUtils.e(JsonUtil.toJson(planBeen));
                        // Emits true only for a non-null, non-empty plan list, e.g. 2 plans gives
                        // true and an empty list gives false.
                        subscriber.onNext(planBeen != null && !planBeen.isEmpty());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An EMPTY_DATA error counts as a valid answer of "no plans": the cache is
                        // set to null and every local interruption row is cleared. Other errors
                        // leave the database untouched. Both paths emit false.
                        if (ApiException.getErrCode(e) == ExceptionCode.EMPTY_DATA) {
                            URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayInterruption", null);
                            subscriber.onNext(handlePlanList(null, true));
                        } else {
                            subscriber.onNext(handlePlanList(null, false));
                        }
                        subscriber.onCompleted();
                    }
                });
    }

    /**
     * Returns true only when a non-empty server list was processed. The message is posted here, or
     * inside clear_local_data on the empty branch, so each call posts exactly once.
     */
    private boolean handlePlanList(ArrayList<PlanBean> planBeen, boolean isSuccess) {
        Bundle bundle = new Bundle();
        List<PlanBean> want_to_change_items = new ArrayList<>();
        // Snapshot taken before any insert, so plans newly inserted by find_change_list are not
        // seen by find_need_delete_spots or clear_local_data.
        List<InterruptInfoDB> locals = InterruptDBDaoUtil.getInstance().queryAllPlanInfos();
        // One timestamp is shared by every insert, update and day-window check in this pass.
        long now = System.currentTimeMillis();
        boolean hasNew = false;
        boolean handled = false;
        // Failure posts NONE and returns without reading or changing any table.
        if (!isSuccess) {
            bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            EventBus.getDefault().post(new SpotChangedMsg().putData(bundle));
            return false;
        }
        if (ListUtils.isEmpty(planBeen)) {
            clear_local_data(bundle, locals);
            return false;
        }
        if (null != planBeen && !planBeen.isEmpty()) {
            Map<String, PlanBean> planBeenMap = new HashMap<>();
            // find_change_list fills planBeenMap, and find_need_delete_spots looks plans up in it,
            // so this order must hold. Example: server A, B; local B, C. Then A is inserted, B is
            // queued if it differs, and C is deleted.
            hasNew = find_change_list(planBeen, hasNew, want_to_change_items, now, planBeenMap);
            hasNew = find_need_delete_spots(hasNew, locals, now, planBeenMap);
            for (PlanBean pb : want_to_change_items) {
                // Every queued plan had a local row when find_change_list ran, so db is that row.
                InterruptInfoDB db = InterruptDBDaoUtil.getInstance().queryItemByPlanId(pb.getId());//查出本地数据库中对应服务中计划
                // Program ids are compared as comma-separated lists. Local "1,2,3" against server
                // "2,3,4" removes only song 1 here; id 4 is not touched by this loop.
                List<String> server = Arrays.asList(pb.getProgram().split(","));
                List<String> local = Arrays.asList(db.getProgram().split(","));
                for (String str : local) {
                    //对比本地数据和服务器数据，删除 server 中没有记录的项目
                    delete_songdata_notin_server(pb, server, str);
                }
                // The plan row is updated only after its dropped songs are removed.
                InterruptDBDaoUtil.getInstance().update_item(pb, now);
            }
            handled = true;
        }
        if (hasNew) {
            bundle.putInt("plan_update_type", PlanUpdateType.HASNEW.getType());
            // The download starts only when something was added, changed, deleted or fell outside
            // its day window.
            InterruptionDownload.getInstance().statDownload();
        } else {
            bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
        }

        //更新表格插播是否可播
        try {
            // Gives each playable count-type spot a counter of 0 in spotCountMap, and keeps counts
            // that already exist.
            List<InterruptInfoDB> db = InterruptDBDaoUtil.getInstance().q_canPlay_spots(Constants.Spot_Type.Count.getType());
            for (InterruptInfoDB dd : db) {
                if (!Constants.spotCountMap.containsKey(dd.getPlan_id())) {
                    Constants.spotCountMap.put(dd.getPlan_id(), 0);
                }
            }
        } catch (Exception e) {
            // A failure here is only printed, so the SpotChangedMsg below is still posted.
            e.printStackTrace();
        }

        EventBus.getDefault().post(new SpotChangedMsg().putData(bundle));
        return handled;
    }

    private void delete_songdata_notin_server(PlanBean pb, List<String> server, String str) {
        // Only program ids missing from the server list are removed.
        if (!server.contains(str)) {
            try {
                SongBelongedDB del = SongBelongedDBDaoUtil.getInstance().queryMusicByMajorID(Constants.Down_MainID.Interrupt.getType(), pb.getId(), str, DownProgramType.Interrupt.getType());
                if (del != null && !TextUtils.isEmpty(del.getDownload_path())) {
                    File f = new File(del.getDownload_path());
                    if (f.exists()) f.delete();
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
            // The record is deleted even if the file lookup or deletion above threw, because this
            // call is outside that try.
            SongBelongedDBDaoUtil.getInstance().delete_mid_pid_tsid_type(
                    Constants.Down_MainID.Interrupt.getType(),
                    pb.getId(), str,
                    DownProgramType.Interrupt.getType());
        }
    }

    /**
     * Deletes local plans absent from the server, along with their song records (the files are
     * left alone). A plan the server still has sets hasNew only when now, in whole seconds, is not
     * strictly between day_start and day_end. Example: now 1000 s with 900..1100 is skipped, but
     * with day_end 1000 it sets hasNew. No row is changed in that case.
     */
    private boolean find_need_delete_spots(boolean hasNew, List<InterruptInfoDB> locals, long now, Map<String, PlanBean> planBeenMap) {
        for (final InterruptInfoDB f : locals) {
            PlanBean pb = planBeenMap.get(f.getPlan_id());
            if (pb == null) {//没有在服务器找到本地已存在插播计划，则需要删除本地计划
                LogUtils.e("Interr", "计划更改type：   有删除的计划  03");
                for (String s : f.getProgram().split(",")) {
                    SongBelongedDBDaoUtil.getInstance().delete_mid_pid_tsid_type(
                            Constants.Down_MainID.Interrupt.getType(),
                            f.getPlan_id(),
                            s,
                            DownProgramType.Interrupt.getType());
                }
                InterruptDBDaoUtil.getInstance().deletePlanInfoDB(f);
                hasNew = true;
                continue;
            }
            if (pb != null && (now / 1000 > f.getDay_start() && now / 1000 < f.getDay_end())) {
                //判断本地计划是否跨天了
                continue;
            }
            LogUtils.e("Interr", "计划更改type：   有时间修改的计划  04");
            hasNew = true;
        }
        return hasNew;
    }

    /**
     * New plans are inserted right away. Existing ones are queued for update when the update time,
     * program list or interval differs. A NumberFormatException skips only the rest of that plan,
     * which is already in planBeenMap, so later plans are still compared.
     */
    private boolean find_change_list(List<PlanBean> planBeen, boolean hasNew, List<PlanBean> want_to_change_items, long now, Map<String, PlanBean> planBeenMap) {
        for (final PlanBean planBean : planBeen) {
            try {
                //服务端只有program_list
                planBean.setProgram(planBean.getSpotsListStr());
                planBeenMap.put(planBean.getId(), planBean);
                //与本地数据比较
                InterruptInfoDB interruptInfoDB = InterruptDBDaoUtil.getInstance().queryItemByPlanId(planBean.getId());
                //判断数据库里没有 该计划ID
                if (interruptInfoDB == null) {
                    hasNew = true;
                    LogUtils.e("Interr", "计划更改type：   有新增的计划  01");
                    //插入数据
                    InterruptDBDaoUtil.getInstance().insertInterruption(planBean, now);
                    // A new plan is inserted as it stands and skips the comparison.
                    continue;
                }
                //判断服务端修改时间 与 本地数据更新时间
                long serverTime = TimeUtilsV2.string2Millis(planBean.getUpdate_time());
                //如果服务器返回的计划与本地计划有不一致的时候，需要更新本地的计划
                if (interruptInfoDB.getUpdate_time() != serverTime
                        || StringUtils.isDiffProgram(interruptInfoDB.getProgram(), planBean.getProgram())
                        || interruptInfoDB.getSpot_interval() != Integer.valueOf(planBean.getSpot_interval())) {
                    //修改数据
                    hasNew = true;
                    LogUtils.e("Interr", "计划更改type：   有修改的计划  02");
                    // Queued because the update time (parsed to millis), the program list or the
                    // spot interval differs from the local row; handlePlanList applies the change.
                    want_to_change_items.add(planBean);
                }
            } catch (NumberFormatException e) {
                // Only printed.
                e.printStackTrace();
            }
        }
        return hasNew;
    }

    private void clear_local_data(Bundle bundle, List<InterruptInfoDB> locals) {
        // With no local plans there is nothing to remove, so NONE is reported; otherwise HASNEW is
        // reported.
        if (ListUtils.isEmpty(locals)) {
            bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
        } else {
            bundle.putInt("plan_update_type", PlanUpdateType.HASNEW.getType());
            try {
                // Every song record under the interrupt main id is removed along with its file,
                // not only those of the listed plans.
                List<SongBelongedDB> songs = SongBelongedDBDaoUtil.getInstance().q_by_id(Constants.Down_MainID.Interrupt.getType());
                for (final SongBelongedDB s : songs) {
                    final String path = s.getDownload_path();
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists())
                            file.delete();
                    }
                    SongBelongedDBDaoUtil.getInstance().delSong(s);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
        // The plan table is emptied in both branches.
        InterruptDBDaoUtil.getInstance().cleanAll();
        LogUtils.e("Interr", "计划更改type -2：   " + bundle.getInt("plan_update_type"));
        EventBus.getDefault().post(new SpotChangedMsg().putData(bundle));
    }
}
