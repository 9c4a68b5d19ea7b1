/*
 * Keeps a table of scheduled plans, each stored with its start and end time and with offsets
 * measured from the moment the row was written, and uses those offsets to pick the plan to play
 * and the plan whose music still needs downloading. The offsets only describe the clock at write
 * time, so updateDB must recompute them before queryOnePlanRecentPlay or queryUndownPlan give
 * answers valid for the present. After an initial candidate, both selectors walk the same type
 * order (once, festival, month, week, day), each time running a per-type query and then a per-row
 * filter. The class is a lazily created singleton over the shared DaoManager session and also
 * holds a few DownProgramInfo queries.
 */
package com.ralnozo.core.db;

import android.content.Context;
import android.text.TextUtils;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.PlanType;
import com.ralnozo.core.gen.DownProgramInfoDao;
import com.ralnozo.core.gen.PlanInfoDBDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PlanTimeUtil;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class PlanInfoDBDaoUtil {
    private DaoManager mManager;

    public PlanInfoDBDaoUtil setContext(Context context) {
        return this;
    }

    private PlanInfoDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public static PlanInfoDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static PlanInfoDBDaoUtil greenDaoUtil = new PlanInfoDBDaoUtil();
    }

    /**
     * Converts a PlanBean into a row; y is the reference time in milliseconds, and every offset
     * written here is relative to it.
     */
    public void insertPlan(PlanBean planBean, long y) {
        if (planBean == null) {
            return;
        }
        PlanInfoDB planInfoDB = new PlanInfoDB();
        try {
            planInfoDB.setPlan_id(planBean.getId());
            planInfoDB.setType(planBean.getType());
            planInfoDB.setProgram(planBean.getProgram());
            planInfoDB.setUpdate_time(TimeUtilsV2.string2Millis(planBean.getUpdate_time()));
            // Index 0 is the plan's start and index 1 its end, on the same millisecond scale as y.
            long[] timeZoon = PlanTimeUtil.getPlanTime(planBean);
            planInfoDB.setDay_start(timeZoon[0]);
            planInfoDB.setDay_end(timeZoon[1]);

            // A positive start lag means the plan began before y and a negative end lag means it
            // ends after y, so both together mean y lies inside the plan.
            planInfoDB.setStart_time_jet_lag(y - timeZoon[0]);
            planInfoDB.setTime_jet_lag(y - timeZoon[1]);

            // 0 once the plan has started, otherwise at least 300000 ms
            long s_time_jet_lag = timeZoon[0] - y;
            // Example: a start 120000 ms after y gives 120000, raised to 300000; a start 900000 ms
            // after y stays 900000; a start exactly at y gives 0, which is not below 0, so it is
            // also stored as 300000.
            if (s_time_jet_lag < 0) {
                s_time_jet_lag = 0;
            } else if (s_time_jet_lag < 300000L) {
                s_time_jet_lag = 300000L;
            }
            planInfoDB.setS_jet_lag(s_time_jet_lag);

            planInfoDB.setPlan_json(JsonUtil.toJson(planBean));
            long x = mManager.getDaoSession().getPlanInfoDBDao().insertOrReplace(planInfoDB);
            int resultCode = 1;

            if (x < -1)
                resultCode = -1;
            else if (x == -1)
                resultCode = 0;
            else {
                resultCode = 1;
            }
        } catch (Exception e) {
            // A failure is printed and swallowed here, so one bad plan in a batch does not stop
            // the others from being inserted.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void insertPlanList(List<PlanBean> listPlans) {
        if (listPlans == null || listPlans.isEmpty()) {
            return;
        } else {
            // One timestamp serves the whole batch so every plan's offsets share the same
            // reference moment.
            long y = System.currentTimeMillis();
            try {
                for (PlanBean planBean : listPlans) {
                    insertPlan(planBean, y);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }

    public List<PlanInfoDB> queryAllStartTimeAsc() {
        try {
            QueryBuilder<PlanInfoDB> qb = mManager.getDaoSession().queryBuilder(PlanInfoDB.class);
            // Smallest y minus start comes first, so the plan starting latest relative to the
            // write time leads.
            return qb.orderAsc(PlanInfoDBDao.Properties.Start_time_jet_lag).list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<PlanInfoDB>();
    }

    public List<PlanInfoDB> queryAllEndTimeDesc() {
        try {
            QueryBuilder<PlanInfoDB> qb = mManager.getDaoSession().queryBuilder(PlanInfoDB.class);
            // Largest y minus end comes first, so the plan that ended earliest leads.
            return qb.orderDesc(PlanInfoDBDao.Properties.Time_jet_lag).list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<PlanInfoDB>();
    }

    public PlanInfoDB queryOnePlanRecentPlay() {
        String type = "-1";
        // Among plans stored with a wait of 0 (already started at the last write), sorted by the
        // Type string descending, the first with a non-empty program sets the type tried before
        // the fixed order; "-1" means none was found.
        List<PlanInfoDB> listPlan = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderDesc(PlanInfoDBDao.Properties.Type).where(PlanInfoDBDao.Properties.S_jet_lag.eq(0)).list();
        if (listPlan != null && !listPlan.isEmpty()) {
            for (PlanInfoDB planInfoDB : listPlan) {
                if (TextUtils.isEmpty(planInfoDB.getProgram())) {
                    continue;
                }
                type = planInfoDB.getType();
                break;
            }
        }

        if (!StringUtils.equals(type, "-1")) {
            List<PlanInfoDB> list = queryAllByTypeDesc(type);
            if (list != null && !list.isEmpty()) {
                PlanInfoDB planInfoDB = queryItem(list);
                if (planInfoDB != null) {
                    return planInfoDB;
                }
            }
        }


        // Fixed fallback order: once, festival, month, week, then day; the first type whose list
        // holds a row accepted by queryItem wins.
        List<PlanInfoDB> listtype5 = queryAllByTypeDesc(PlanType.PLAN_ONCE);
        if (listtype5 != null && !listtype5.isEmpty()) {
            PlanInfoDB planInfoDB = queryItem(listtype5);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype4 = queryAllByTypeDesc(PlanType.PLAN_FESTIVAL);
        if (listtype4 != null && !listtype4.isEmpty()) {
            PlanInfoDB planInfoDB = queryItem(listtype4);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype3 = queryAllByTypeDesc(PlanType.PLAN_MONTH);
        if (listtype3 != null && !listtype3.isEmpty()) {
            PlanInfoDB planInfoDB = queryItem(listtype3);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype2 = queryAllByTypeDesc(PlanType.PLAN_WEEK);
        if (listtype2 != null && !listtype2.isEmpty()) {
            PlanInfoDB planInfoDB = queryItem(listtype2);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype1 = queryAllByTypeDesc(PlanType.PLAN_DAY);
        if (listtype1 != null && !listtype1.isEmpty()) {
            PlanInfoDB planInfoDB = queryItem(listtype1);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        return null;
    }

    /**
     * First offers the plan chosen for playing if its music still needs downloading; any other
     * plan is looked for only while Wi-Fi is connected.
     */
    public  PlanInfoDB queryUndownPlan() {
        PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
        if (planInfoDB != null && CheckDatautils.isNeedDownMusic(planInfoDB.getPlan_id(), DownProgramType.Plan)) {
            return planInfoDB;
        }

        if (!NetWorkUtils.isWifiConnected()) {
            return null;
        }


        // Same type order as queryOnePlanRecentPlay, but these per-type lists also contain plans
        // that have already ended.
        List<PlanInfoDB> listtype5 = queryunAllByTypeDesc(PlanType.PLAN_ONCE);
        if (listtype5 != null && !listtype5.isEmpty()) {
            planInfoDB = queryUnDownItem(listtype5);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype4 = queryunAllByTypeDesc(PlanType.PLAN_FESTIVAL);
        if (listtype4 != null && !listtype4.isEmpty()) {
            planInfoDB = queryUnDownItem(listtype4);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype3 = queryunAllByTypeDesc(PlanType.PLAN_MONTH);
        if (listtype3 != null && !listtype3.isEmpty()) {
            planInfoDB = queryUnDownItem(listtype3);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype2 = queryunAllByTypeDesc(PlanType.PLAN_WEEK);
        if (listtype2 != null && !listtype2.isEmpty()) {
            planInfoDB = queryUnDownItem(listtype2);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        List<PlanInfoDB> listtype1 = queryunAllByTypeDesc(PlanType.PLAN_DAY);
        if (listtype1 != null && !listtype1.isEmpty()) {
            planInfoDB = queryUnDownItem(listtype1);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        // An empty type selects every plan regardless of type, ordered by start lag descending, so
        // the earliest-starting plan is checked first.
        List<PlanInfoDB> listtype6 = queryunAllByTypeDesc("");
        if (listtype6 != null && !listtype6.isEmpty()) {
            planInfoDB = queryUnDownItem(listtype6);
            if (planInfoDB != null) {
                return planInfoDB;
            }
        }

        return null;
    }

    private boolean isDown(PlanInfoDB planInfoDB) {
        if (planInfoDB == null) {
            return true;
        }

        if (TextUtils.isEmpty(planInfoDB.getProgram())) {
            return true;
        }

        boolean isNeedDown = CheckDatautils.isNeedDownMusic(planInfoDB.getPlan_id(), DownProgramType.Plan);

        String[] programIds = planInfoDB.getProgram().split(",");
        for (String programId : programIds) {

            List<SongBelongedDB> unloadlist = SongBelongedDBDaoUtil.getInstance().
                    queryList_MId_PId_Type_status(planInfoDB.getPlan_id(), programId, DownProgramType.Plan.getType(), "completed");
            List<SongBelongedDB> loadlist = SongBelongedDBDaoUtil.getInstance().
                    queryList_MId_PId_Type_NotStatus(planInfoDB.getPlan_id(), programId, DownProgramType.Plan.getType(), "completed");
            if (unloadlist == null || unloadlist.isEmpty()) {
                return true;
            } else {
                if (loadlist == null || loadlist.isEmpty()) {

                } else {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Returns the first row, in list order, that has a non-empty program and is either running
     * (started, end still ahead) or starts within 300000 ms; ended plans hit the empty first
     * branch and are passed over. Example: a start lag of -200000 is accepted, while -400000 is
     * not.
     */
    private PlanInfoDB queryItem(List<PlanInfoDB> list) {
        for (PlanInfoDB planInfoDB : list) {
            if (planInfoDB.getStart_time_jet_lag() > 0 && planInfoDB.getTime_jet_lag() > 0) {

            } else if (planInfoDB.getStart_time_jet_lag() > 0 && planInfoDB.getTime_jet_lag() < 0) {
                if (TextUtils.isEmpty(planInfoDB.getProgram())) {
                    continue;
                } else {
                    return planInfoDB;
                }

            } else if (planInfoDB.getStart_time_jet_lag() < 0 && Math.abs(planInfoDB.getStart_time_jet_lag()) <= 300000L) {
                if (TextUtils.isEmpty(planInfoDB.getProgram())) {
                    continue;
                } else {
                    return planInfoDB;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first row with a non-empty program whose music CheckDatautils still reports as
     * needing download, or null.
     */
    private PlanInfoDB queryUnDownItem(List<PlanInfoDB> list) {
        for (PlanInfoDB planInfoDB : list) {
            // A once-only plan whose start and end both lie before the write time is over and is
            // skipped; ended plans of the other types are still considered.
            if (TextUtils.equals(planInfoDB.getType(), PlanType.PLAN_ONCE) &&
                    planInfoDB.getStart_time_jet_lag() > 0 &&
                    planInfoDB.getTime_jet_lag() > 0) {
                continue;
            }

            if (TextUtils.isEmpty(planInfoDB.getProgram())) {
                continue;
            } else {


                if (!CheckDatautils.isNeedDownMusic(planInfoDB.getPlan_id(), DownProgramType.Plan)) {
                    continue;
                } else {
                    // Logs the chosen plan id, its program list and its update time.
                    LogUtils.d("xxx queryUnDownItem", "  需要下载的计划： " + planInfoDB.getPlan_id()
                            + "\n" + (planInfoDB.getProgram() + "\n" + planInfoDB.getUpdate_time()));
                    return planInfoDB;
                }
            }
        }

        return null;
    }

    /**
     * First tries running plans of this type (started, end still ahead), newest Update_time first;
     * if there are none, plans stored with the 300000 wait, i.e. starting soon. Returns an empty
     * list rather than null, even after an error.
     */
    public List<PlanInfoDB> queryAllByTypeDesc(String type) {
        List<PlanInfoDB> list = new ArrayList<>();
        try {
            list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderDesc(PlanInfoDBDao.Properties.Update_time).where(PlanInfoDBDao.Properties.Type.eq(type),
                    PlanInfoDBDao.Properties.S_jet_lag.eq(0),
                    PlanInfoDBDao.Properties.Time_jet_lag.lt(0)
            ).list();

            if (list == null || list.isEmpty()) {
                list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderDesc(PlanInfoDBDao.Properties.Update_time).where(PlanInfoDBDao.Properties.Type.eq(type),
                        PlanInfoDBDao.Properties.S_jet_lag.eq(String.valueOf(300000)),
                        PlanInfoDBDao.Properties.Time_jet_lag.lt(0)).list();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list == null ? new ArrayList<PlanInfoDB>() : list;
    }

    /**
     * Like queryAllByTypeDesc but without the end-time condition, so ended plans of the type are
     * included; an empty type returns all plans.
     */
    public List<PlanInfoDB> queryunAllByTypeDesc(String type) {
        List<PlanInfoDB> list = new ArrayList<>();
        try {

            if (TextUtils.isEmpty(type)) {
                list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderDesc(PlanInfoDBDao.Properties.Start_time_jet_lag).list();
            } else {
                list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderDesc(PlanInfoDBDao.Properties.Update_time).where(PlanInfoDBDao.Properties.Type.eq(type), PlanInfoDBDao.Properties.S_jet_lag.eq(0)).list();
                if (list == null || list.isEmpty()) {
                    list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderDesc(PlanInfoDBDao.Properties.Update_time).where(PlanInfoDBDao.Properties.Type.eq(type), PlanInfoDBDao.Properties.S_jet_lag.eq(String.valueOf(300000))).list();
                }
            }

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list == null ? new ArrayList<PlanInfoDB>() : list;
    }

    /**
     * Ascending counterpart ordered by oldest Update_time, with a third fallback returning every
     * plan of the type whatever its start wait.
     */
    public List<PlanInfoDB> queryunAllByTypeAsc(String type) {
        List<PlanInfoDB> list = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(type)) {
                list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderAsc(PlanInfoDBDao.Properties.Start_time_jet_lag).list();
            } else {
                QueryBuilder<PlanInfoDB> qb = mManager.getDaoSession().queryBuilder(PlanInfoDB.class);
                list = qb.orderAsc(PlanInfoDBDao.Properties.Update_time).where(PlanInfoDBDao.Properties.Type.eq(type), PlanInfoDBDao.Properties.S_jet_lag.eq(0)).list();
                if (list == null || list.isEmpty()) {
                    list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderAsc(PlanInfoDBDao.Properties.Update_time).where(PlanInfoDBDao.Properties.Type.eq(type), PlanInfoDBDao.Properties.S_jet_lag.eq(String.valueOf(300000))).list();
                }

                if (list == null || list.isEmpty()) {
                    list = mManager.getDaoSession().queryBuilder(PlanInfoDB.class).orderAsc(PlanInfoDBDao.Properties.Update_time).where(PlanInfoDBDao.Properties.Type.eq(type)).list();
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list == null ? new ArrayList<PlanInfoDB>() : list;
    }

    /**
     * Re-derives start, end and all three offsets of each plan from its stored JSON against the
     * current time and writes the row back, so the offset-based queries describe now rather than
     * the moment of insertion.
     */
    public void updateDB() {
        List<PlanInfoDB> listAll = queryAllPlanInfos();
        long y = System.currentTimeMillis();
        for (PlanInfoDB planInfoDB : listAll) {
            PlanBean planBean = JsonUtil.fromJson(planInfoDB.getPlan_json(), PlanBean.class);
            long[] ints = PlanTimeUtil.getPlanTime(planBean);
            planInfoDB.setDay_start(ints[0]);
            planInfoDB.setDay_end(ints[1]);
            planInfoDB.setStart_time_jet_lag(y - planInfoDB.getDay_start());
            planInfoDB.setTime_jet_lag(y - planInfoDB.getDay_end());

            long s_time_jet_lag = (planInfoDB.getDay_start() - y);
            if (s_time_jet_lag < 0) {
                s_time_jet_lag = 0;
            } else if (s_time_jet_lag < 300000L) {
                s_time_jet_lag = 300000L;
            }
            planInfoDB.setS_jet_lag(s_time_jet_lag);
            mManager.getDaoSession().getPlanInfoDBDao().insertOrReplace(planInfoDB);
        }
    }

    /**
     * Every row, or an empty list if the query throws.
     */
    public List<PlanInfoDB> queryAllPlanInfos() {
        try {
            QueryBuilder<PlanInfoDB> qb = mManager.getDaoSession().queryBuilder(PlanInfoDB.class);
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<PlanInfoDB>();
    }

    public PlanInfoDB queryItemByPlanId(String plan_id) {
        try {
            QueryBuilder<PlanInfoDB> qb = mManager.getDaoSession().queryBuilder(PlanInfoDB.class);
            qb.where(PlanInfoDBDao.Properties.Plan_id.eq(plan_id));
            // unique() throws when more than one row has this plan id; that error is printed and
            // null is returned, the same result as no match.
            return qb.unique();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return null;
    }

    public void deletePlanInfoDB(PlanInfoDB planInfoDB) {
        try {
            mManager.getDaoSession().getPlanInfoDBDao().delete(planInfoDB);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void cleanTable(){
        try {
            mManager.getDaoSession().deleteAll(PlanInfoDB.class);
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * For each plan, deletes the DownProgramInfo record of every comma-separated program id under
     * its plan id, then the plan row; cleanTable afterwards empties the table even if the loop
     * stopped on an exception.
     */
    public void cleanAll() {
        List<PlanInfoDB> listAll = queryAllPlanInfos();
        if (listAll == null || listAll.isEmpty()) {
            return;
        } else {
            try {
                for (PlanInfoDB planInfoDB : listAll) {
                    String[] programIds = TextUtils.isEmpty(planInfoDB.getProgram()) ? new String[0] : planInfoDB.getProgram().split(",");
                    for (String programId : programIds) {
                        DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(planInfoDB.getPlan_id(), programId, DownProgramType.Plan.getType());
                    }
                    PlanInfoDBDaoUtil.getInstance().deletePlanInfoDB(planInfoDB);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
            cleanTable();
        }
    }

    /**
     * Rows of any other Main_id, oldest Create_time first; an empty list on error.
     */
    public List<DownProgramInfo> queryAllNotEqSceneIdOrderDesc( String scheduleId) {
        try {
            QueryBuilder<DownProgramInfo> qb = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            qb.where(DownProgramInfoDao.Properties.Main_id.notEq(scheduleId));
            qb.orderAsc(DownProgramInfoDao.Properties.Create_time);
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<DownProgramInfo>();
    }

    public List<DownProgramInfo> queryAllBySceneIdAndEqStatus(String scheduleId,String... status) {
        try {
            QueryBuilder<DownProgramInfo> qb = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);

            // One DownState equality condition per requested status, later combined with OR.
            WhereCondition[] whereConditions = new WhereCondition[status.length];
            for(int i=0; i<status.length; i++){
                whereConditions[i] = DownProgramInfoDao.Properties.DownState.eq(status[i]);
            }
            // greenDAO's or() takes two conditions plus a varargs rest, so two or more statuses
            // are split into first, second and remainder; a single status is passed straight to
            // where as an extra condition.
            if (whereConditions.length > 1) {
                qb.where(DownProgramInfoDao.Properties.Main_id.eq(scheduleId),
                        qb.or(whereConditions[0], whereConditions[1], Arrays.copyOfRange(whereConditions, 2, whereConditions.length)));
            } else {
                qb.where(DownProgramInfoDao.Properties.Main_id.eq(scheduleId), whereConditions);
            }
            qb.orderAsc(DownProgramInfoDao.Properties.Create_time);
            return qb.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<DownProgramInfo>();
    }

    public boolean isPlan() {
        // True when the plan table holds at least one row.
        return mManager.getDaoSession().getPlanInfoDBDao().count() != 0;
    }

    public void updateItem(DownProgramInfo downProgramInfo){
        try {
            // Errors while writing the DownProgramInfo back are printed and swallowed.
            mManager.getDaoSession().getDownProgramInfoDao().update(downProgramInfo);
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

}
