/*
 * Reads and writes rows of the DownProgramInfo table, which tracks each program download per main
 * id and type id with its state, creation time and comma-separated song id list. A single
 * instance, built lazily by the holder class, takes its DaoManager once and builds a fresh
 * greenDAO query from the session on every call. Each method catches and prints any exception.
 * Single-row lookups then return null and boolean checks return false; list queries return an
 * empty list, except queryList_PID and q_list_type, which return null. Deleting a program by id
 * first removes its song links through SongBelongedDBDaoUtil and then deletes the row itself.
 */
package com.ralnozo.core.db;

import android.content.Context;
import android.text.TextUtils;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SongBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.gen.DownProgramInfoDao;
import com.ralnozo.core.utils.DB_KeyUtil;
import com.ralnozo.core.utils.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 下载歌单信息表操作
 */
public class DownProgramInfoDaoUtil {
    private DaoManager mManager;

    /**
     * The nested class is initialised only on the first getInstance call, and class initialisation
     * runs once, so a single instance is created.
     */
    private static class Holder {
        private static DownProgramInfoDaoUtil greenDaoUtil = new DownProgramInfoDaoUtil();
    }

    private DownProgramInfoDaoUtil() {
        // DaoManager is read once here; every query asks it for the session again at call time.
        mManager = DaoManager.getInstance();
    }

    public static DownProgramInfoDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }


    /**
     * unique returns null when no row matches and throws when more than one does; the thrown case
     * is caught, so it also ends in null.
     */
    public DownProgramInfo queryItemByProgramIdDownloadStatus(String programId, String state) {
        DownProgramInfo itemDownMusic = null;
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);

            queryBuilder.where(DownProgramInfoDao.Properties.Program_id.eq(programId), DownProgramInfoDao.Properties.DownState.eq(state));
            itemDownMusic = queryBuilder.unique();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return itemDownMusic;
    }

    /**
     * 判断一歌单中歌曲是否下载完成
     *
     * @param programId
     * @return
     */
    public boolean queryDownloadStateDone(String programId) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Counts rows for the program that are "completed" and whose type is not Industry; any
            // single such row makes the result true.
            queryBuilder.where(DownProgramInfoDao.Properties.Program_id.eq(programId),
                    DownProgramInfoDao.Properties.DownState.eq("completed"),
                    DownProgramInfoDao.Properties.Type_id.notEq(DownProgramType.Industry.getType()));
            return queryBuilder.count() != 0;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return false;
    }

    /**
     * 活动下载完成
     *
     * @param programId
     * @return
     */
    public boolean queryDownloadStateDoneInPlan(String programId) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Same test as queryDownloadStateDone, but UserDown rows are excluded as well as
            // Industry rows, so only the remaining types count.
            queryBuilder.where(DownProgramInfoDao.Properties.Program_id.eq(programId),
                    DownProgramInfoDao.Properties.DownState.eq("completed"),
                    DownProgramInfoDao.Properties.Type_id.notIn(DownProgramType.Industry.getType(), DownProgramType.UserDown.getType()));
            return queryBuilder.count() != 0;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return false;
    }


    public DownProgramInfo insertUserDownProgram(String user_id, ProgramDetailBean programID, int program_type) {
        // The existence check always uses the UserDown type, whatever program_type is passed,
        // while the new row stores program_type. A found row is returned unchanged and nothing is
        // inserted.
        DownProgramInfo isExists = q_mid_pid_type(user_id, programID.getProgram_id(), DownProgramType.UserDown.getType());
        if (isExists != null) {
            return isExists;
        }
        DownProgramInfo diyDownload = new DownProgramInfo();
        diyDownload.setMain_id(user_id);
        // The major key combines user id, program id and type through DB_KeyUtil;
        // queryItemByMajorProgramIdType looks rows up by this key.
        diyDownload.setMajor_key(DB_KeyUtil.getKey(user_id, programID.getProgram_id(), String.valueOf(program_type)));
        diyDownload.setDownState("pending");
        diyDownload.setCreateTime(System.currentTimeMillis());
        diyDownload.setType_id(program_type);
        diyDownload.setProgram_id(programID.getProgram_id());
        StringBuilder musicDownloadIDs = new StringBuilder();
        ArrayList<SongBean> list = (ArrayList<SongBean>) programID.getList();
        // Song tsids are joined with commas and no trailing comma: tsids 11, 12 and 13 give
        // "11,12,13" and a total size of 3. A null or empty list leaves both fields unset. The
        // delete by program id later splits this string on commas.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                musicDownloadIDs.append(list.get(i).getTsid());
                if (i < (list.size() - 1)) {
                    musicDownloadIDs.append(",");
                }
            }
            diyDownload.setTotalMusicSize(list.size());
            diyDownload.setSongIdList(musicDownloadIDs.toString());
        }
        // The row is written with state "pending" and the current time, and the same object is
        // returned to the caller.
        long id = mManager.getDaoSession().getDownProgramInfoDao().insert(diyDownload);
        int i = -1;
        if (id < i) {
            i = -1;
        } else if (id == i) {
            i = 0;
        } else {
            i = 1;
        }
        return diyDownload;
    }


    /**
     * Exact match on main id, type and state, with no ordering.
     */
    public List<DownProgramInfo> q_mainId_typeId_eqStatus(String mainId, int typeId, String status) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type_id.eq(typeId), DownProgramInfoDao.Properties.DownState.eq(status));
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }


    public List<DownProgramInfo> q_mainId_typeId_eqStatus_desc_ctime(String mainId, int typeId, String status) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type_id.eq(typeId), DownProgramInfoDao.Properties.DownState.eq(status));
            // Newest first, by the creation time set at insert.
            queryBuilder.orderDesc(DownProgramInfoDao.Properties.Create_time);
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }


    /**
     * Every state for the main id and type, newest first.
     */
    public List<DownProgramInfo> q_mainId_TypeId_desc_ctime(String mainId, int typeId) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type_id.eq(typeId));
            queryBuilder.orderDesc(DownProgramInfoDao.Properties.Create_time);
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }


    public List<DownProgramInfo> q_mainId_TypeId(String mainId, int typeId) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(mainId), DownProgramInfoDao.Properties.Type_id.eq(typeId));

            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }


    /**
     * Returns null when no row has this key or when the query throws.
     */
    public DownProgramInfo queryItemByMajorProgramIdType(String key) {

        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            queryBuilder.where(DownProgramInfoDao.Properties.Major_key.eq(key));
            return queryBuilder.unique();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return null;
    }

    //********查询专辑中是否有歌曲
    //********status = 下载列表中的状态

    /**
     * @param main_id
     * @param status
     * @return
     */
    public List<DownProgramInfo> q_mid_type_EqStatus_asc_ctime(String main_id, int program_type, String... status) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // status is a varargs list. With no values the state filter is dropped and every state
            // matches; otherwise the state must be one of them. For example, ("u1", 2, "pending",
            // "failed") matches rows in either state. Results come oldest first.
            if (status.length > 0) {
                String[] clone = status.clone();
                queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type), DownProgramInfoDao.Properties.DownState.in(clone));
            } else {
                queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type));
            }
            queryBuilder.orderAsc(DownProgramInfoDao.Properties.Create_time);
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<DownProgramInfo> q_mid_type_EqStatus(String main_id, int program_type, String... status) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Same filter as q_mid_type_EqStatus_asc_ctime, without ordering.
            if (status.length > 0) {
                String[] clone = status.clone();
                queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type), DownProgramInfoDao.Properties.DownState.in(clone));
            } else {
                queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type));
            }
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }


    public List<DownProgramInfo> q_mid_type_notEqStatus(String main_id, int program_type, String... status) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Inverse filter: rows whose state is none of the given values. With no values, every
            // state is returned.
            if (status.length > 0) {
                String[] clone = status.clone();
                queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type), DownProgramInfoDao.Properties.DownState.notIn(clone));
            } else {
                queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type));
            }
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<DownProgramInfo> q_mid_type_noEqStatus(String main_id, int program_type, String status) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Single-value form of q_mid_type_notEqStatus.
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type), DownProgramInfoDao.Properties.DownState.notEq(status));
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    /**
     * 获取全部符合下载状态的下载项
     * @param status 下载状态
     * @return
     */
    public List<DownProgramInfo> q_eqStatus(String status) {
        // Every row in the given state across all main ids and types.
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            queryBuilder.where(DownProgramInfoDao.Properties.DownState.eq(status));
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<DownProgramInfo> queryList_mid_type_Asc(String main_id, int program_type) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Matches rows whose main id differs from main_id, not rows equal to it, with the
            // given type, oldest first.
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.notEq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type));
            queryBuilder.orderAsc(DownProgramInfoDao.Properties.Create_time);
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<DownProgramInfo> queryList_MID_type(String main_id, int program_type) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Matches the same rows as q_mainId_TypeId.
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Type_id.eq(program_type));
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public DownProgramInfo q_mid_pid_type(String main_id, String program_id, int program_type) {
        DownProgramInfo downInfo = null;
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // If more than one row shares main id, program id and type, unique throws; the
            // exception is caught and null is returned, as with no match.
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Program_id.eq(program_id), DownProgramInfoDao.Properties.Type_id.eq(program_type));
            downInfo = queryBuilder.unique();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return downInfo;
    }

    public DownProgramInfo q_mid_pid_type_status(String main_id, String program_id, int program_type, String status) {
        DownProgramInfo downInfo = null;
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Like q_mid_pid_type with the state as a fourth condition, so a row that exists in
            // another state gives null.
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id), DownProgramInfoDao.Properties.Program_id.eq(program_id), DownProgramInfoDao.Properties.Type_id.eq(program_type), DownProgramInfoDao.Properties.DownState.eq(status));
            downInfo = queryBuilder.unique();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return downInfo;
    }

    //常用查询
    public List<DownProgramInfo> queryList_MID(String main_id) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Every row for the main id across all types and states.
            queryBuilder.where(DownProgramInfoDao.Properties.Main_id.eq(main_id));
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return new ArrayList<>();
    }

    public List<DownProgramInfo> queryList_PID(String program_id) {
        try {
            QueryBuilder<DownProgramInfo> queryBuilder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            queryBuilder.where(DownProgramInfoDao.Properties.Program_id.eq(program_id));
            return queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // Unlike most list queries here, a failure returns null, so callers must check for it.
        return null;
    }

    public void updateItem(DownProgramInfo bean) {
        try {
            // update writes the entity by its key; a failure is printed and not reported to the
            // caller.
            mManager.getDaoSession().getDownProgramInfoDao().update(bean);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * 删除歌单信息
     *
     * @param info
     */
    public void deleteDownProgramInfo(DownProgramInfo info) {
        // null is ignored, so the other overload can pass the result of a lookup that found
        // nothing.
        if (info == null) {
            return;
        }
        try {
            mManager.getDaoSession().getDownProgramInfoDao().delete(info);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * 根据歌单id删除歌单
     *
     * @param main_id
     * @param program_id
     * @param programType
     */
    public void deleteDownProgramInfo(String main_id, String program_id, int programType) {
        // An empty or null program id is ignored and nothing is deleted.
        if (TextUtils.isEmpty(program_id)) {
            return;
        }

        ProgramInfoDBDaoUtil.getInstance().queryItem_PId(program_id);
        DownProgramInfo downProgramInfo = q_mid_pid_type(main_id, program_id, programType);
        List<DownProgramInfo> PIDlist = queryList_PID(program_id);
        if (PIDlist != null) {
            PIDlist.size();
        }

        // Each id in the comma-separated song list loses its song-to-program link for this main
        // id, program id and type before the row itself is deleted. A row with no song list goes
        // straight to the delete.
        if (downProgramInfo != null && !TextUtils.isEmpty(downProgramInfo.getSongIdList())) {
            String songIdList = downProgramInfo.getSongIdList();
            String[] split = songIdList.split(",");

            for (String songId : split) {
                //删除 歌单和歌曲 的关联
                SongBelongedDBDaoUtil.getInstance().delete_mid_pid_tsid_type(main_id, program_id, songId, programType);
            }
        }
        deleteDownProgramInfo(downProgramInfo);
    }

    /**
     * 清空歌单数据表
     */
    public void cleanTable() {
        try {
            // Removes every row, regardless of main id, type or state.
            mManager.getDaoSession().deleteAll(DownProgramInfo.class);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 根据 type 获取所有歌单
     *
     * @param type 歌单，专辑，电台
     * @return
     */
    public List<DownProgramInfo> q_list_type(DownProgramType type) {
        try {
            QueryBuilder<DownProgramInfo> builder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Returns null on failure, not an empty list.
            builder.where(DownProgramInfoDao.Properties.Type_id.eq(type.getType()));
            return builder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return null;
    }

    /**
     * 更新该歌单除行业类型外所有下载项的下载状态
     *
     * @param program_id
     * @param status
     */
    public void updateProgramStatusWithoutIndustry(String program_id, String status) {
        try {
            QueryBuilder<DownProgramInfo> builder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            // Each matching row is updated separately through updateItem, so a failed update of
            // one row is printed and the loop goes on. Rows of the Industry type keep their state.
            builder.where(DownProgramInfoDao.Properties.Program_id.eq(program_id), DownProgramInfoDao.Properties.Type_id.notEq(DownProgramType.Industry.getType()));
            List<DownProgramInfo> list = builder.list();
            for (DownProgramInfo info : list) {
                info.setDownState(status);
                updateItem(info);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * 获取所有下载项目列表
     *
     * @return
     */
    public List<DownProgramInfo> queryAllDownProgramInfos() {
        // Starts empty, so a failed query returns an empty list, not null.
        List<DownProgramInfo> list = new ArrayList<>();
        try {
            QueryBuilder<DownProgramInfo> builder = mManager.getDaoSession().queryBuilder(DownProgramInfo.class);
            list = builder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }

    public DownProgramInfoDaoUtil setContext(Context context) {
        // The context is not stored; the method returns this unchanged so calls can be chained.
        return this;
    }
}
