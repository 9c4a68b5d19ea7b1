/*
 * Gives one shared access point to the greenDAO tables of play logs and media play logs: inserts,
 * updates, deletes, paged reads, counts and latest-row lookups. Most methods first call detachAll
 * on the DAO, which clears greenDAO's identity scope, so each read builds fresh objects from the
 * database rather than handing back cached entities. Several methods catch and log exceptions,
 * returning an empty list, zero or nothing instead of throwing. Query methods differ in how they
 * report no rows: some return null, others an empty list.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.music.PlayLogBean;
import com.ralnozo.core.bean.music.PlayLogBeanMediaPlay;
import com.ralnozo.core.gen.PlayLogBeanDao;
import com.ralnozo.core.gen.PlayLogBeanMediaPlayDao;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.NotNull;

/**
 * 操作表 PlayLogBean
 */
public class PlayLogTaskDaoUtil {

    /**
     * Session source shared by every method; it is set once in the private constructor.
     */
    private DaoManager mManager;

    /**
     * Private so the only instance is the one created by Holder.
     */
    private PlayLogTaskDaoUtil() {
        mManager = DaoManager.getInstance();
    }

    /**
     * Deletes every PlayLogBean row; media play logs are not touched, and a failure is only
     * logged.
     */
    public void cleanTable() {
        try {
            mManager.getDaoSession().deleteAll(PlayLogBean.class);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public static PlayLogTaskDaoUtil getInstance() {
        return Holder.greenDaoUtil;
    }

    /**
     * Holder is loaded on the first getInstance call, so the instance is created lazily and JVM
     * class initialisation makes that creation happen once.
     */
    private static class Holder {
        private static PlayLogTaskDaoUtil greenDaoUtil = new PlayLogTaskDaoUtil();
    }

    /**
     * Matches rows on both tsid and program id, newest create_time first; returns null rather than
     * an empty list when nothing matches.
     */
    public List<PlayLogBean> queryPlayLogByTsid(String tsid, String programId) {
        QueryBuilder<PlayLogBean> queryBuilder = mManager.getDaoSession().queryBuilder(PlayLogBean.class);
        queryBuilder.where(PlayLogBeanDao.Properties.Tsid.eq(tsid),
                PlayLogBeanDao.Properties.Program_id.eq(programId));
        queryBuilder.orderDesc(PlayLogBeanDao.Properties.Create_time);
        List<PlayLogBean> list = queryBuilder.list();
        if (list != null && !list.isEmpty()) {
            return list;
        } else {
            return null;
        }
    }

    /**
     * 获取最新插入数据库的播放记录
     *
     * @return
     */
    public PlayLogBean queryPlayLogLast() {
        // Clears cached entities so the row returned reflects the database rather than an object
        // already held in memory.
        mManager.getDaoSession().getPlayLogBeanDao().detachAll();
        QueryBuilder<PlayLogBean> queryBuilder = mManager.getDaoSession().queryBuilder(PlayLogBean.class);
        // Highest Id comes first, so the first element is the row with the largest id; the whole
        // table is still loaded to read it.
        queryBuilder.orderDesc(PlayLogBeanDao.Properties.Id);
        List<PlayLogBean> list = queryBuilder.list();
        if (ListUtils.isEmpty(list)) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 获取最新media插入数据库的播放记录
     *
     * @return
     */
    public PlayLogBeanMediaPlay queryMediaPlayLogLast() {
        mManager.getDaoSession().getPlayLogBeanMediaPlayDao().detachAll();
        QueryBuilder<PlayLogBeanMediaPlay> queryBuilder = mManager.getDaoSession().queryBuilder(PlayLogBeanMediaPlay.class);
        // Same approach as queryPlayLogLast, applied to the media play log table.
        queryBuilder.orderDesc(PlayLogBeanMediaPlayDao.Properties.Id);
        List<PlayLogBeanMediaPlay> list = queryBuilder.list();
        if (ListUtils.isEmpty(list)) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * 分页查询，每页 100 条数据
     * @param pageNum
     * @return
     */
    public List<PlayLogBean> queryPlayLogByList(int pageNum) {
        mManager.getDaoSession().getPlayLogBeanDao().detachAll();
        QueryBuilder<PlayLogBean> queryBuilder = mManager.getDaoSession().queryBuilder(PlayLogBean.class);
        // Pages are counted from zero with 100 rows each, so pageNum 2 reads offset 200, the rows
        // at 200 to 299. No order is set, so page contents follow the database's own row order.
        queryBuilder.limit(100).offset(pageNum * 100);
        List<PlayLogBean> list = queryBuilder.list();
        // An empty page returns null, which callers can use to stop paging.
        if (list != null && !list.isEmpty()) {
            return list;
        } else {
            return null;
        }
    }

    public void insertPlayLog(PlayLogBean playLogBean) {
        mManager.getDaoSession().getPlayLogBeanDao().detachAll();
        // insertOrReplace overwrites a row that has the same key instead of failing.
        mManager.getDaoSession().getPlayLogBeanDao().insertOrReplace(playLogBean);
    }

    public void insertMediaPlayLog(PlayLogBeanMediaPlay playLogBean) {
        mManager.getDaoSession().getPlayLogBeanMediaPlayDao().detachAll();
        mManager.getDaoSession().getPlayLogBeanMediaPlayDao().insertOrReplace(playLogBean);
    }

    public void updateMediaPlayLog(PlayLogBeanMediaPlay playLogBean) {
        mManager.getDaoSession().getPlayLogBeanMediaPlayDao().detachAll();
        // update writes the entity's fields to the row with its key.
        mManager.getDaoSession().update(playLogBean);
    }

    public void updatePlayLog(PlayLogBean playLogBean) {
        mManager.getDaoSession().getPlayLogBeanDao().detachAll();
        mManager.getDaoSession().update(playLogBean);
    }

    public void delPlayLogList(List<PlayLogBean> playLogBeans) {
        try {
            mManager.getDaoSession().getPlayLogBeanDao().detachAll();
            // All given rows are deleted in one transaction; an exception is printed and not
            // rethrown.
            mManager.getDaoSession().getPlayLogBeanDao().deleteInTx(playLogBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<PlayLogBean> queryAllPlayLogList() {
        // Loads every row without detachAll, so entities already cached in the session may be
        // returned.
        return mManager.getDaoSession().loadAll(PlayLogBean.class);
    }

    public void updateListPlayLog(@NotNull List<PlayLogBean> playLogBeanArrayList) {
        try {
            mManager.getDaoSession().getPlayLogBeanDao().detachAll();
            // Updates the whole list in one transaction; a failure is logged, so callers can't
            // tell whether it succeeded.
            mManager.getDaoSession().getPlayLogBeanDao().updateInTx(playLogBeanArrayList);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 查询已上传的播放记录
     * @return
     */
    @NotNull
    public List<PlayLogBean> queryPlayLogListByUploaded() {
        List<PlayLogBean> playLogBeanList = new ArrayList<>();
        try {
            mManager.getDaoSession().getPlayLogBeanDao().detachAll();
            QueryBuilder<PlayLogBean> queryBuilder = mManager.getDaoSession().queryBuilder(PlayLogBean.class);
            // Upload_state is stored as a string, so the filter compares against the string "3".
            queryBuilder.where(PlayLogBeanDao.Properties.Upload_state.eq("3"));
            playLogBeanList = queryBuilder.list();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // Returns an empty list, never null, when the query fails.
        return playLogBeanList;
    }

    /**
     * 查询数据库中播放记录的数量
     * @return
     */
    @NotNull
    public long queryPlayLogListCount() {
        long count = 0;
        try {
            mManager.getDaoSession().getPlayLogBeanDao().detachAll();
            QueryBuilder<PlayLogBean> queryBuilder = mManager.getDaoSession().queryBuilder(PlayLogBean.class);
            count = queryBuilder.count();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        // Returns 0 both for an empty table and when the count query fails.
        return count;
    }
}
