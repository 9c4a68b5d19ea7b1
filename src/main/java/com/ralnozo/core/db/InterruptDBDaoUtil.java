/*
 * Stores and selects interrupt (insert-play) plans in a greenDAO table of InterruptInfoDB rows.
 * Each row keeps the plan's start and end in seconds, three lags measured against the instant the
 * row was last written, and the full plan as JSON so updateDB can recompute the lags later. The
 * selectors compare those stored lags with fixed values such as 0, 300 and -86400, so their
 * answers are only as current as the last insert or updateDB call. queryOnePlanRecentPlay combines
 * the on-time, time-interval and count selectors. Count plans share the counter map
 * Constants.spotCountMap, which updateDB seeds and prunes and q_count_spots reads and resets.
 */
package com.ralnozo.core.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.gen.InterruptInfoDBDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PlanTimeUtil;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 【 插播任务单的DB数据操作  】
 *
 */
@SuppressWarnings("ALL")
public class InterruptDBDaoUtil {


    /**
     * Private so that callers go through getInstance.
     */
    private InterruptDBDaoUtil() {
    }

    private static class Holder {
        /**
         * The single instance, created when Holder is first loaded, which happens on the first
         * getInstance call.
         */
        private static InterruptDBDaoUtil greenDaoUtil = new InterruptDBDaoUtil();
    }

    /**
     * Captured once when the singleton is built; every query below opens its session through this
     * manager.
     */
    private DaoManager mManager = DaoManager.getInstance();

    /**
     * The context is ignored; returning this only lets callers chain calls.
     */
    public InterruptDBDaoUtil setContext(Context context) {
        return this;
    }

    /**
     * 获取InterruptDBDaoUtil单例
     */
    public static InterruptDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    /**
     * Converts a PlanBean into one row and writes it with insertOrReplace. Any exception, for
     * example a non-numeric spot interval, is logged and no row is written. A null plan is
     * ignored.
     */
    public void insertInterruption(PlanBean planBean, long now_time) {
        if (planBean == null) {
            return;
        }
        // Milliseconds become seconds, because PlanTimeUtil.getPlanTime values are compared in
        // seconds here and q_canPlay_spots multiplies day_start by 1000 to get milliseconds.
        long now_time_s = now_time / 1000;
        InterruptInfoDB infoDB = new InterruptInfoDB();
        try {
            infoDB.setPlan_id(planBean.getId());
            infoDB.setType(planBean.getType());
            infoDB.setProgram(planBean.getSpotsListStr());
            infoDB.setUpdate_time(TimeUtilsV2.string2Millis(planBean.getUpdate_time()));
            // Index 0 is the plan's start in seconds and index 1 is its end; both are stored so
            // that updateDB can rebuild the lags without the bean.
            long[] timeJetLag = PlanTimeUtil.getPlanTime(planBean);
            Log.e("time",timeJetLag[0]+" \n"+timeJetLag[1]);
            infoDB.setDay_start(timeJetLag[0]);
            infoDB.setDay_end(timeJetLag[1]);
            // Sign conventions, for example with start 1000, end 5000 and now 1600: start lag 600
            // (positive once started), end lag -3400 (negative until the end), S lag -600
            // (positive only before the start).
            infoDB.setStart_time_jet_lag(now_time_s - timeJetLag[0]);
            infoDB.setTime_jet_lag(now_time_s - timeJetLag[1]);
            infoDB.setS_jet_lag(timeJetLag[0] - now_time_s);
            infoDB.setSpot_type(planBean.getSpot_type());
            // Integer.valueOf throws on a null or non-numeric interval; the catch then skips the
            // whole row.
            infoDB.setSpot_interval(Integer.valueOf(planBean.getSpot_interval()));
            // New rows start as "pending", so queryUndownPlan tiers two to four, which exclude
            // "completed" and "delete", can pick them.
            infoDB.setDown_type("pending");
            // The full bean is kept because updateDB parses it back to call
            // PlanTimeUtil.getPlanTime again.
            infoDB.setPlan_json(JsonUtil.toJson(planBean));
            long i = mManager.getDaoSession().getInterruptInfoDBDao().insertOrReplace(infoDB);
            i = i < -1 ? -1 : i == -1 ? 0 : 1;
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }

    }

    /**
     * Builds and writes the same row as insertInterruption, with the same conversions, lag signs
     * and "pending" download state.
     */
    public void update_item(PlanBean planBean, long now_time) {
        if (planBean == null) {
            return;
        }
        long now_time_s = now_time / 1000;
        InterruptInfoDB infoDB = new InterruptInfoDB();
        try {
            infoDB.setPlan_id(planBean.getId());
            infoDB.setType(planBean.getType());
            infoDB.setProgram(planBean.getSpotsListStr());
            infoDB.setUpdate_time(TimeUtilsV2.string2Millis(planBean.getUpdate_time()));
            long[] day_state_end = PlanTimeUtil.getPlanTime(planBean);
            Log.e("time",day_state_end[0]+" \n"+day_state_end[1]);
            infoDB.setDay_start(day_state_end[0]);
            infoDB.setDay_end(day_state_end[1]);
            infoDB.setStart_time_jet_lag(now_time_s - day_state_end[0]);
            infoDB.setTime_jet_lag(now_time_s - day_state_end[1]);
            infoDB.setS_jet_lag(day_state_end[0] - now_time_s);
            infoDB.setSpot_type(planBean.getSpot_type());
            infoDB.setSpot_interval(Integer.valueOf(planBean.getSpot_interval()));
            // greenDAO unique throws when more than one row has this plan id; the catch then logs
            // it and nothing is written.
            InterruptInfoDB db = q_by_id(planBean.getId());
            infoDB.setDown_type("pending");
            infoDB.setPlan_json(JsonUtil.toJson(planBean));
            long i = mManager.getDaoSession().getInterruptInfoDBDao().insertOrReplace(infoDB);
            i = i < -1 ? -1 : i == -1 ? 0 : 1;
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }

    }

    /**
     * Null or empty input writes nothing; each plan is written through insertInterruption.
     */
    public void insertPlanList(List<PlanBean> planBeans) {

        if (planBeans == null || planBeans.isEmpty()) {
            return;
        }
        // One timestamp for the whole batch, so every row's lags are measured against the same
        // instant and can be compared with each other.
        long now_time = System.currentTimeMillis();
        try {
            for (PlanBean plan : planBeans) {
                insertInterruption(plan, now_time);
            }
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    //按开始时间升序
    public List<InterruptInfoDB> queryAllStartTimeAsc() {
        try {
            QueryBuilder<InterruptInfoDB> infoDBQueryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
            // A smaller start lag means a later start, for rows whose lags were computed at the
            // same instant, as updateDB does for all rows.
            return infoDBQueryBuilder.orderAsc(InterruptInfoDBDao.Properties.Start_time_jet_lag).list();
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
            return new ArrayList<>();
        }
    }

    //按结束时间降序
    public List<InterruptInfoDB> queryAllEndTimeDesc() {
        try {
            QueryBuilder<InterruptInfoDB> infoDBQueryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
            // A larger end lag means an earlier end, so plans that finish first come first.
            return infoDBQueryBuilder.orderDesc(InterruptInfoDBDao.Properties.Time_jet_lag).list();
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
            return new ArrayList<>();
        }
    }

    /**
     * Runs all three selectors on every call, so the counter resets done by q_count_spots happen
     * even when another plan wins. The higher int type wins and a tie goes to the later
     * update_time. On a full tie the earlier candidate stays, so the order of preference is
     * on-time, then time-interval, then count.
     */
    public InterruptInfoDB queryOnePlanRecentPlay() {
        InterruptInfoDB max_infodb = null;
        try {
            InterruptInfoDB onTimePlan = q_ontime_spots();
            InterruptInfoDB timePlan = q_time_spots();
            InterruptInfoDB countPlan = q_count_spots();
            if (onTimePlan != null) {
                max_infodb = onTimePlan;
            }
            if (timePlan != null) {
                if (max_infodb == null) {
                    max_infodb = timePlan;
                } else {
                    if (max_infodb.getIntType() < timePlan.getIntType()) {
                        max_infodb = timePlan;
                    } else if (max_infodb.getIntType() == timePlan.getIntType() && (max_infodb.getUpdate_time() < timePlan.getUpdate_time())) {
                        max_infodb = timePlan;
                    }
                }
            }

            if (countPlan != null) {
                if (max_infodb == null) {
                    max_infodb = countPlan;
                } else {
                    if (max_infodb.getIntType() < countPlan.getIntType()) {
                        max_infodb = countPlan;
                    } else if (max_infodb.getIntType() == countPlan.getIntType() && (max_infodb.getUpdate_time() < countPlan.getUpdate_time())) {
                        max_infodb = countPlan;
                    }
                }
            }


        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }

        return max_infodb;
    }

    /**
     * Picks one plan to download, only on Wi-Fi. Unlike the other queries it has no try block, so
     * database exceptions reach the caller.
     */
    public InterruptInfoDB queryUndownPlan() {
        if (!NetWorkUtils.isWifiConnected()) {
            return null;
        }
        QueryBuilder<InterruptInfoDB> queryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
        // Tier one: rows whose start and end both equalled the write instant, highest type first.
        // This tier has no download-state filter.
        List<InterruptInfoDB> day_in = queryBuilder.orderDesc(InterruptInfoDBDao.Properties.Type)
                .where(InterruptInfoDBDao.Properties.S_jet_lag.eq(0), InterruptInfoDBDao.Properties.Start_time_jet_lag.eq(0), InterruptInfoDBDao.Properties.Time_jet_lag.eq(0)).list();
        if (!ListUtils.isEmpty(day_in)) {
            return day_in.remove(0);
        }
        queryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
        // Tier two: plans not yet started, or starting at the write instant, that are still to
        // download; the one starting soonest is first.
        List<InterruptInfoDB> next_day_in = queryBuilder.orderAsc(InterruptInfoDBDao.Properties.S_jet_lag).where(InterruptInfoDBDao.Properties.S_jet_lag.ge(0), InterruptInfoDBDao.Properties.Down_type.notIn("completed", "delete")).list();
        if (!ListUtils.isEmpty(next_day_in)) {
            return next_day_in.remove(0);
        }
        queryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
        // Tier three: plans already started; ascending S lag puts the one that started longest ago
        // first.
        List<InterruptInfoDB> day_start = queryBuilder.orderAsc(InterruptInfoDBDao.Properties.S_jet_lag).where(InterruptInfoDBDao.Properties.S_jet_lag.le(0), InterruptInfoDBDao.Properties.Down_type.notIn("completed", "delete")).list();
        if (!ListUtils.isEmpty(day_start)) {
            return day_start.remove(0);
        }

        queryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
        // Tier four: any row still to download, in the same ascending S lag order.
        List<InterruptInfoDB> all = queryBuilder.orderAsc(InterruptInfoDBDao.Properties.S_jet_lag).where(InterruptInfoDBDao.Properties.Down_type.notIn("completed", "delete")).list();
        if (!ListUtils.isEmpty(all)) {
            return all.remove(0);
        }

        return null;
    }

    private boolean isDown(InterruptInfoDB infoDB) {
        boolean result = true;
        if (infoDB == null || TextUtils.isEmpty(infoDB.getProgram())) {
            return result;
        }
        //点播
        CheckDatautils.isNeedDownMusic(infoDB.getPlan_id(), DownProgramType.Plan);
        String program = infoDB.getProgram();
        String[] split = program.split(",");
        for (int i = 0; i < split.length; i++) {
            String programId = split[i];
            List<SongBelongedDB> comleteList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(infoDB.getPlan_id(), programId, DownProgramType.Plan.getType(), "completed");
            List<SongBelongedDB> uncomleteList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_NotStatus(infoDB.getPlan_id(), programId, DownProgramType.Plan.getType(), "completed");
            if (comleteList == null || comleteList.isEmpty()) {//没有下载完成的
                return result;
            } else if (uncomleteList != null && !uncomleteList.isEmpty()) {//还有未下载完成的
                return result;
            }
        }
        return result;
    }


    private InterruptInfoDB queryItem(List<InterruptInfoDB> timeSpotsList) {

        for (int j = 0; j < timeSpotsList.size(); j++) {
            InterruptInfoDB interruptInfoDB = timeSpotsList.get(j);
            if (interruptInfoDB.getStart_time_jet_lag() > 0 && interruptInfoDB.getTime_jet_lag() > 0) {
                continue;
            } else if (interruptInfoDB.getStart_time_jet_lag() > 0 && interruptInfoDB.getTime_jet_lag() < 0) {
                String program = interruptInfoDB.getProgram();
                if (!TextUtils.isEmpty(program)) {
                    return interruptInfoDB;
                }
            } else if (interruptInfoDB.getStart_time_jet_lag() < 0) {
                if (Math.abs(interruptInfoDB.getStart_time_jet_lag()) <= 5 * 60 * 1000) {
                    String program = interruptInfoDB.getProgram();
                    if (!TextUtils.isEmpty(program)) {
                        return interruptInfoDB;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns rows of this type that start exactly at the write instant and have not ended, newest
     * update first. If there are none it returns rows that start exactly 300 seconds (five
     * minutes) later, and otherwise an empty list.
     */
    public List<InterruptInfoDB> queryAllByTypeDesc(String type) {
        try {
            List<InterruptInfoDB> result = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class)
                    .orderDesc(InterruptInfoDBDao.Properties.Update_time)
                    .where(InterruptInfoDBDao.Properties.Type.eq(type), InterruptInfoDBDao.Properties.S_jet_lag.eq(0), InterruptInfoDBDao.Properties.Time_jet_lag.lt(0)).list();
            if (result != null && !result.isEmpty()) {
                return result;
            }

            // The value 300 is passed as text; the column's integer affinity in SQLite makes it
            // compare as the number 300.
            result = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class)
                    .orderDesc(InterruptInfoDBDao.Properties.Update_time)
                    .where(InterruptInfoDBDao.Properties.Type.eq(type), InterruptInfoDBDao.Properties.S_jet_lag.eq(String.valueOf(5 * 60)), InterruptInfoDBDao.Properties.Time_jet_lag.lt(0)).list();
            if (result != null && !result.isEmpty()) {
                return result;
            }


        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
        return new ArrayList<>();
    }

    /**
     * Like queryAllByTypeDesc but without the end-lag check, so plans that have ended still match.
     * An empty type returns every row, with the one that started longest ago first.
     */
    public List<InterruptInfoDB> queryunAllByTypeDesc(String type) {
        try {
            List<InterruptInfoDB> result = null;
            if (TextUtils.isEmpty(type)) {
                // An empty type skips both start filters.
                return mManager.getDaoSession().queryBuilder(InterruptInfoDB.class)
                        .orderDesc(InterruptInfoDBDao.Properties.Start_time_jet_lag).list();
            } else {
                result = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class)
                        .orderDesc(InterruptInfoDBDao.Properties.Update_time)
                        .where(InterruptInfoDBDao.Properties.Type.eq(type), InterruptInfoDBDao.Properties.S_jet_lag.eq(0)).list();
                if (result != null && !result.isEmpty()) {
                    return result;
                }

                result = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class)
                        .orderDesc(InterruptInfoDBDao.Properties.Update_time)
                        .where(InterruptInfoDBDao.Properties.Type.eq(type), InterruptInfoDBDao.Properties.S_jet_lag.eq(String.valueOf(5 * 60))).list();
                if (result != null && !result.isEmpty()) {
                    return result;
                }

            }

        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
        return new ArrayList<>();
    }

    /**
     * Ascending counterpart of queryunAllByTypeDesc: the earliest update comes first, and an empty
     * type returns every row with the latest start first.
     */
    public List<InterruptInfoDB> queryunAllByTypeAsc(String type) {
        try {
            if (TextUtils.isEmpty(type)) {
                return mManager.getDaoSession().queryBuilder(InterruptInfoDB.class)
                        .orderAsc(InterruptInfoDBDao.Properties.Start_time_jet_lag).list();
            } else {
                QueryBuilder<InterruptInfoDB> queryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
                List<InterruptInfoDB> result = queryBuilder.orderAsc(InterruptInfoDBDao.Properties.Update_time)
                        .where(InterruptInfoDBDao.Properties.Type.eq(type), InterruptInfoDBDao.Properties.S_jet_lag.eq(0)).list();
                if (result != null && !result.isEmpty()) {
                    return result;
                }

                result = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class)
                        .orderAsc(InterruptInfoDBDao.Properties.Update_time)
                        .where(InterruptInfoDBDao.Properties.Type.eq(type), InterruptInfoDBDao.Properties.S_jet_lag.eq(String.valueOf(5 * 60))).list();

                if (result != null && !result.isEmpty()) {
                    return result;
                }
                // Last fallback: every row of the type, whatever its lags.
                return mManager.getDaoSession().queryBuilder(InterruptInfoDB.class).orderAsc(InterruptInfoDBDao.Properties.Update_time)
                        .where(InterruptInfoDBDao.Properties.Type.eq(type)).list();
            }

        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
        return new ArrayList<>();
    }


    /**
     * Refreshes the stored lags and then keeps spotCountMap in step with the count plans that can
     * play. It should run before the lag-based selectors, because their fixed comparisons, such as
     * start lag 0 or the minute modulo, assume lags measured against a recent instant.
     */
    public void updateDB() {
        List<InterruptInfoDB> infoDBS = queryAllPlanInfos();
        long now_time_s = System.currentTimeMillis() / 1000;
        LogUtils.e("million", now_time_s + "     2");
        // There is no try around this loop, so a row whose JSON cannot be parsed, or whose plan
        // gives getPlanTime trouble, stops the refresh with an exception.
        for (InterruptInfoDB infoDB : infoDBS) {
            // Start and end are recomputed from the stored plan instead of reusing day_start and
            // day_end, so the plan's times are worked out again for the current moment.
            PlanBean planBean = JsonUtil.fromJson(infoDB.getPlan_json(), PlanBean.class);
            long[] day_state_end = PlanTimeUtil.getPlanTime(planBean);
            infoDB.setDay_start(day_state_end[0]);
            infoDB.setDay_end(day_state_end[1]);
            infoDB.setStart_time_jet_lag(now_time_s - infoDB.getDay_start());
            infoDB.setTime_jet_lag(now_time_s - infoDB.getDay_end());
            infoDB.setS_jet_lag(infoDB.getDay_start() - now_time_s);
            mManager.getDaoSession().getInterruptInfoDBDao().insertOrReplace(infoDB);
        }


        try {
            // Counters of plans that are gone or already ended (end lag above 0) are dropped. The
            // iterator's remove is used so that the map is not changed behind the loop.
            Iterator<Map.Entry<String, Integer>> iterator = Constants.spotCountMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Integer> next = iterator.next();
                String plan_id = next.getKey();
                InterruptInfoDB db = q_by_id(plan_id);
                if (db == null || db.getTime_jet_lag() > 0) {
                    iterator.remove();
                }
            }


            // For each spot interval only one count plan is kept: the higher int type, or on a tie
            // the later update_time.
            List<InterruptInfoDB> count_infodbS = q_canPlay_spots(Constants.Spot_Type.Count.getType());
            HashMap<Integer, InterruptInfoDB> spotupdateTime = new HashMap<>();
            for (InterruptInfoDB t : count_infodbS) {
                Integer spot_interval = t.getSpot_interval();

                // HashMap get returns null for an interval not seen yet, which makes the current
                // plan the first holder.
                InterruptInfoDB max_infodb = spotupdateTime.get(spot_interval);
                if (max_infodb == null) {
                    spotupdateTime.put(spot_interval, t);
                } else {
                    if (max_infodb.getIntType() < t.getIntType()) {
                        spotupdateTime.put(spot_interval, t);
                    } else if (max_infodb.getIntType() == t.getIntType() && (max_infodb.getUpdate_time() < t.getUpdate_time())) {
                        spotupdateTime.put(spot_interval, t);
                    }
                }
            }
            Set<Map.Entry<Integer, InterruptInfoDB>> entries = spotupdateTime.entrySet();
            for (Map.Entry<Integer, InterruptInfoDB> entry : entries) {
                InterruptInfoDB value = entry.getValue();
                // Only winners without a counter get one at 0; existing counters keep their
                // progress.
                if (!Constants.spotCountMap.containsKey(value.getPlan_id())) {
                    int count = 0;
                    Constants.spotCountMap.put(value.getPlan_id(), count);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every row in storage order; an empty list on failure.
     */
    public List<InterruptInfoDB> queryAllPlanInfos() {
        try {
            return mManager.getDaoSession().queryBuilder(InterruptInfoDB.class).list();
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
            return new ArrayList<>();
        }
    }

    /**
     * Plans of the given spot type that have started, and whose end is at most one day later or
     * exactly now. between is inclusive, so an end lag of -86400 or 0 still matches. The highest
     * type comes first, and plans whose day_start is not today are dropped.
     */
    public List<InterruptInfoDB> q_canPlay_spots(String spot_type) {

        try {
            QueryBuilder<InterruptInfoDB> infoDBQueryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
            infoDBQueryBuilder.where(InterruptInfoDBDao.Properties.Spot_type.eq(spot_type), InterruptInfoDBDao.Properties.Start_time_jet_lag.ge(0), InterruptInfoDBDao.Properties.Time_jet_lag.between(-24 * 60 * 60, 0)).orderDesc(InterruptInfoDBDao.Properties.Type);
            List<InterruptInfoDB> list = infoDBQueryBuilder.list();
            for (Iterator<InterruptInfoDB> iterator = list.iterator(); iterator.hasNext(); ) {
                InterruptInfoDB next = iterator.next();
                long day_start = next.getDay_start();
                // day_start is stored in seconds, so it is scaled to milliseconds for
                // TimeUtilsV2.isToday.
                if (!TimeUtilsV2.isToday(day_start * 1000)) {
                    iterator.remove();
                }
            }

            return list;
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when no row matches. With no try block, greenDAO's exception for more than one
     * match reaches the caller.
     */
    public InterruptInfoDB q_by_id(String id) {
        return mManager.getDaoSession().queryBuilder(InterruptInfoDB.class).where(InterruptInfoDBDao.Properties.Plan_id.eq(id)).unique();
    }

    /**
     * Chooses the count plan whose counter has reached its spot interval and resets the counters
     * of the plans it beats. It returns null when the map is empty or no counter qualifies.
     */
    public InterruptInfoDB q_count_spots() {
        InterruptInfoDB max_infodb = null;
        if (Constants.spotCountMap != null && Constants.spotCountMap.size() > 0) {
            try {
                List<InterruptInfoDB> count_infodbS = new ArrayList<>();
                Iterator<Map.Entry<String, Integer>> iterator = Constants.spotCountMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> next = iterator.next();
                    String plan_id = next.getKey();
                    Integer value = next.getValue();
                    InterruptInfoDB db = q_by_id(plan_id);
                    // Counters of missing or ended plans are removed here too, as in updateDB.
                    if (db == null || db.getTime_jet_lag() > 0) {
                        iterator.remove();
                        continue;
                    }
                    int spot_interval = db.getSpot_interval();
                    // A counter qualifies once it reaches the interval, for example 5 against an
                    // interval of 4. A null counter fails on unboxing, and the catch then returns
                    // null.
                    if (value >= spot_interval) {
                        count_infodbS.add(db);
                    }
                }
                if (ListUtils.isEmpty(count_infodbS)) {
                    return null;
                }
                // The first candidate depends on the map's iteration order. Example: A (type 1)
                // against B (type 2) makes B the winner and resets A to 0. B's own counter is left
                // as it is.
                max_infodb = count_infodbS.remove(0);
                // the losing plan of each comparison has its count reset
                for (InterruptInfoDB t : count_infodbS) {
                    if (max_infodb.getIntType() < t.getIntType()) {
                        Constants.spotCountMap.put(max_infodb.getPlan_id(), 0);
                        max_infodb = t;
                    } else if (max_infodb.getIntType() == t.getIntType() && (max_infodb.getUpdate_time() < t.getUpdate_time())) {
                        Constants.spotCountMap.put(max_infodb.getPlan_id(), 0);
                        max_infodb = t;
                    } else {
                        Constants.spotCountMap.put(t.getPlan_id(), 0);
                    }
                }
                return max_infodb;
            } catch (Exception ex) {
                ExceptionUtil.printExceptionStackTrace(ex);
            }
        }
        return max_infodb;
    }

    /**
     * Time-interval plans playable today fire on every whole minute since the start that is a
     * multiple of their interval. On a tie of int type, the later update_time wins.
     */
    public InterruptInfoDB q_time_spots() {
        InterruptInfoDB result = null;
        try {
            List<InterruptInfoDB> timeSpotsList = q_canPlay_spots(Constants.Spot_Type.Time.getType());
            for (InterruptInfoDB t : timeSpotsList) {
                int spot_interval = t.getSpot_interval();
                long start_time_jet_lag = t.getStart_time_jet_lag();
                // An interval of 0 is skipped, because the modulo below would throw
                // ArithmeticException.
                if (spot_interval != 0) {
                    // The lag is cut to whole minutes. Example: 1830 s gives 30 min, and 30 % 15
                    // == 0, so any stored lag from 1800 to 1859 s fires for an interval of 15.
                    if ((start_time_jet_lag / 60 % spot_interval == 0)) {
                        long day_start = t.getDay_start();
                        if (TimeUtilsV2.isToday(day_start * 1000)) {
                            if (result == null) {
                                result = t;
                            } else {
                                if (result.getIntType() < t.getIntType()) {
                                    result = t;
                                } else if (result.getIntType() == t.getIntType() && (result.getUpdate_time() < t.getUpdate_time())) {
                                    result = t;
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
        return result;
    }

    /**
     * Plans whose start and end both equalled the write instant. Rows come highest type first, and
     * the loop then lets a later update_time replace an equal-type result.
     */
    public InterruptInfoDB q_ontime_spots() {
        InterruptInfoDB result = null;
        try {
            QueryBuilder<InterruptInfoDB> queryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
            List<InterruptInfoDB> day_in = queryBuilder.orderDesc(InterruptInfoDBDao.Properties.Type)
                    .where(InterruptInfoDBDao.Properties.Start_time_jet_lag.eq(0), InterruptInfoDBDao.Properties.Time_jet_lag.eq(0)).list();
            if (ListUtils.isEmpty(day_in)) {
                return null;
            }
            result = day_in.remove(0);

            for (InterruptInfoDB t : day_in) {
                if (result.getIntType() < t.getIntType()) {
                    result = t;
                } else if (result.getIntType() == t.getIntType() && (result.getUpdate_time() < t.getUpdate_time())) {
                    result = t;
                }
            }


        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
        return result;
    }

    /**
     * Same lookup as q_by_id, except that an exception, including several matches, is logged and
     * null is returned.
     */
    public InterruptInfoDB queryItemByPlanId(String planId) {
        try {
            QueryBuilder<InterruptInfoDB> queryBuilder = mManager.getDaoSession().queryBuilder(InterruptInfoDB.class);
            queryBuilder.where(InterruptInfoDBDao.Properties.Plan_id.eq(planId));
            return queryBuilder.unique();
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
        return null;
    }

    /**
     * Exceptions from the delete are logged and not passed on.
     */
    public void deletePlanInfoDB(InterruptInfoDB infoDB) {
        try {
            mManager.getDaoSession().getInterruptInfoDBDao().delete(infoDB);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    public void cleanTable() {
        try {
            mManager.getDaoSession().deleteAll(InterruptInfoDB.class);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }

    /**
     * For each row, removes the download records of every comma-separated program id and then the
     * row itself. cleanTable then empties the table even if an exception, such as a null program,
     * ended the loop early.
     */
    public void cleanAll() {
        List<InterruptInfoDB> infoDBS = queryAllPlanInfos();
        if (infoDBS != null && !infoDBS.isEmpty()) {
            try {
                for (InterruptInfoDB infoDB : infoDBS) {
                    String program = infoDB.getProgram();
                    String[] split = program.split(",");
                    for (int i = 0; i < split.length; i++) {
                        String s = split[i];
                        DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(infoDB.getPlan_id(), s, DownProgramType.Plan.getType());
                    }
                    InterruptDBDaoUtil.getInstance().deletePlanInfoDB(infoDB);
                }
            } catch (Exception ex) {
                ExceptionUtil.printExceptionStackTrace(ex);
            }

            // Runs outside the try, so rows left by an interrupted loop are removed too.
            cleanTable();

        }
    }

    /**
     * True when the table holds at least one row, whatever its lags or download state.
     */
    public boolean isPlan() {
        long count = mManager.getDaoSession().getInterruptInfoDBDao().count();
        return count != 0;
    }

    /**
     * greenDAO update writes by the entity's key, so the row must come from this table; exceptions
     * are only logged.
     */
    public void updateItem(InterruptInfoDB infoDB) {
        try {
            mManager.getDaoSession().getInterruptInfoDBDao().update(infoDB);
        } catch (Exception ex) {
            ExceptionUtil.printExceptionStackTrace(ex);
        }
    }


}
