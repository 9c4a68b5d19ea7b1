/*
 * Stores and reads NewLogBean rows through the shared DaoManager session as one lazily created,
 * process-wide instance. Most methods first detach every cached NewLogBean so greenDAO builds
 * fresh objects from the table instead of handing back instances held in the session's identity
 * scope. Each method reports "nothing found" in its own way: the tsid and page queries return
 * null, the upload-state query returns an empty list, and the count returns 0, even when the query
 * throws.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.music.NewLogBean;
import com.ralnozo.core.gen.NewLogBeanDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.NotNull;

public class NewLogTaskDaoUtil {
    private DaoManager mManager;

    private NewLogTaskDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    /**
     * Deletes every NewLogBean row; a failure is printed and swallowed, so the caller cannot tell
     * whether the table was emptied.
     */
    public void cleanTable(){
        try {
            mManager.getDaoSession().deleteAll(NewLogBean.class);
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public static NewLogTaskDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    /**
     * The nested class is initialised only on the first getInstance call, and JVM class
     * initialisation makes that single construction thread-safe.
     */
    private static class Holder {
        private static NewLogTaskDaoUtil greenDaoUtil = new NewLogTaskDaoUtil();
    }

    /**
     * Matches tsid against Tsid and scene against Program_id, newest Create_time first; returns
     * null instead of an empty list when no row matches.
     */
    public List<NewLogBean> queryNewLogByTsid(String tsid,String scene) {
        QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
        qb.where(NewLogBeanDao.Properties.Tsid.eq(tsid), NewLogBeanDao.Properties.Program_id.eq(scene));
        qb.orderDesc(NewLogBeanDao.Properties.Create_time);
        List<NewLogBean> dbs = qb.list();
        if (dbs != null && !dbs.isEmpty()) {
            return dbs;
        }
        return null;
    }

    /**
     * Sorts all rows by Id descending and takes the first, giving the row with the largest Id;
     * null on an empty table.
     */
    public NewLogBean queryNewLogLast() {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
        qb.orderDesc(NewLogBeanDao.Properties.Id);
        List<NewLogBean> dbs = qb.list();
        if (ListUtils.isEmpty(dbs)) {
            return null;
        }
        return dbs.get(0);
    }

    public List<NewLogBean> queryNewLogByList(int page) {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
        // Fixed pages of 100 with no ordering: page 0 reads rows 0 to 99, page 3 starts at offset
        // 300; past the last row the method returns null.
        qb.limit(100).offset(page * 100);
        List<NewLogBean> dbs = qb.list();
        if (dbs != null && !dbs.isEmpty()) {
            return dbs;
        }
        return null;
    }

    public void insertNewLog(NewLogBean newLogBean) {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        // A row with the same primary key is replaced rather than causing a constraint failure.
        mManager.getDaoSession().getNewLogBeanDao().insertOrReplace(newLogBean);
    }

    public void updateNewLog(NewLogBean newLogBean) {
        mManager.getDaoSession().getNewLogBeanDao().detachAll();
        mManager.getDaoSession().update(newLogBean);
    }

    public void delNewLogList(List<NewLogBean> list) {
        try {
            mManager.getDaoSession().getNewLogBeanDao().detachAll();
            // The whole list is deleted in one transaction; an exception is printed and not
            // rethrown.
            mManager.getDaoSession().getNewLogBeanDao().deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public List<NewLogBean> queryAllNewLogList(){
        return mManager.getDaoSession().loadAll(NewLogBean.class);
    }

    public void updateListNewLog(@NotNull List<NewLogBean> newLogList){
        try {
            mManager.getDaoSession().getNewLogBeanDao().detachAll();
            mManager.getDaoSession().getNewLogBeanDao().updateInTx(newLogList);
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @NotNull
    public List<NewLogBean> queryNewLogListByUploaded() {
        List<NewLogBean> list =new ArrayList<>();
        try {
            mManager.getDaoSession().getNewLogBeanDao().detachAll();
            QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
            // Selects rows whose Upload_state is the string "3"; on a query error the empty list
            // created above is returned.
            qb.where(NewLogBeanDao.Properties.Upload_state.eq("3"));
            list = qb.list();
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return list;
    }

    @NotNull
    public long queryNewLogListCount() {
        long counts = 0;
        try {
            mManager.getDaoSession().getNewLogBeanDao().detachAll();
            QueryBuilder<NewLogBean> qb = mManager.getDaoSession().queryBuilder(NewLogBean.class);
            // Stays 0 if counting throws, which callers cannot tell apart from an empty table.
            counts = qb.count();
        }catch (Exception e){
            ExceptionUtil.printExceptionStackTrace(e);
        }
        return counts;
    }
}
