/*
 * Caches program details as JSON rows keyed by program id in the ProgramInfoDB greenDAO table,
 * through a lazily created single instance. Inserting skips a program already stored, so the first
 * cached detail for an id is kept. Query, update, delete and table-clear failures are logged and
 * not rethrown.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.gen.ProgramInfoDBDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProgramInfoDBDaoUtil {

    private DaoManager mManager;

    private ProgramInfoDBDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    public void cleanTable() {
        try {
            mManager.getDaoSession().deleteAll(ProgramInfoDB.class);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public static ProgramInfoDBDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    private static class Holder {
        private static ProgramInfoDBDaoUtil greenDaoUtil = new ProgramInfoDBDaoUtil();
    }

    /**
     * 插入单个节目数据，已存在时不插入
     */
    public void insertProgramInfoDb(ProgramDetailBean programInfoDetail) {
        // If the lookup fails and returns null, the method goes on to insert; insertOrReplace then
        // keeps a matching key from causing an error.
        ProgramInfoDB local = queryItem_PId(programInfoDetail.getProgram_id());
        if (local != null) {
            return;
        }
        ProgramInfoDB db = new ProgramInfoDB();
        db.setProgram_id(programInfoDetail.getProgram_id());
        // The whole detail object is serialised, so later readers rebuild it from program_json.
        db.setProgram_json(JsonUtil.toJson(programInfoDetail));
        // Creation time is the local clock in milliseconds at the moment of caching.
        db.setCreate_time(System.currentTimeMillis());
        long insertCode = mManager.getDaoSession().getProgramInfoDBDao().insertOrReplace(db);
        int code = (insertCode >= -1) ? ((insertCode == -1) ? 0 : 1) : -1;
    }

    /**
     * Expects at most one row per program id.
     */
    public ProgramInfoDB queryItem_PId(String program_id) {
        try {
            QueryBuilder<ProgramInfoDB> queryBuilder = mManager.getDaoSession().queryBuilder(ProgramInfoDB.class);
            queryBuilder.where(ProgramInfoDBDao.Properties.Program_id.eq(program_id));
            return queryBuilder.unique();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // A query error, including unique() finding several rows, returns null, as when no row
        // matches.
        return null;
    }


    public void updateItem(ProgramInfoDB db) {
        try {
            // Writes the row with this entity's key; an error is only logged.
            mManager.getDaoSession().getProgramInfoDBDao().update(db);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 删除单个节目数据
     *
     * @param db
     */
    public void deleteProgramInfo(ProgramInfoDB db) {
        try {
            // Deletes the row with this entity's key; an error is only logged.
            mManager.getDaoSession().getProgramInfoDBDao().delete(db);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
