/*
 * Keeps cached JSON for request URLs in a database table, reached through the DaoManager session
 * as one lazily built instance. generateBean serializes a value in a background coroutine and
 * passes it to insertUrlCache, which looks the URL up first and then inserts a new row or rewrites
 * the stored one. Each method catches and logs its exceptions, including a null session, so a
 * failure never reaches the caller; the query methods then return null.
 */
package com.ralnozo.core.db

import com.ralnozo.core.bean.app.URLCacheBean
import com.ralnozo.core.gen.URLCacheBeanDao
import com.ralnozo.core.utils.AndroidCommonPool
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class URLCacheDBDaoUtil {

    companion object {
        /**
         * The instance comes from Holder on first access, and the private constructor keeps other
         * code from building a second one.
         */
        val instance: URLCacheDBDaoUtil by lazy {
            Holder.INSTANCE
        }
    }

    var mManager: DaoManager

    private constructor(manager: DaoManager = DaoManager.getInstance()) {
        mManager = manager
    }

    private object Holder {
        val INSTANCE: URLCacheDBDaoUtil = URLCacheDBDaoUtil()
    }

    fun cleanTable() {
        try {
            val daoSession = mManager.daoSession
            daoSession!!.urlCacheBeanDao.deleteAll()
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * 增加或更新item数据
     */
    fun insertUrlCache(urlCacheBean: URLCacheBean) {
        try {
            val url = urlCacheBean.url
            // The lookup by url decides between insert and update; only the first match is
            // rewritten, so any duplicate rows for that url stay as they are.
            val old: URLCacheBean? = queryUrlCache(url)
            if (null == old) {
                val daoSession = mManager.daoSession
                daoSession!!.urlCacheBeanDao.insert(urlCacheBean)
            } else {
                // The stored row keeps its id and other fields; only json and update_time change,
                // and update_time is set to now rather than taken from the argument.
                old.json = urlCacheBean.json
                old.update_time = System.currentTimeMillis()
                val daoSession = mManager.daoSession
                daoSession!!.urlCacheBeanDao.update(old)
            }

        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * 按url查询item数据
     */
    fun queryUrlCache(url: String): URLCacheBean? {
        try {
            val daoSession = mManager.daoSession
            val qb = daoSession!!.urlCacheBeanDao.queryBuilder()
            qb.where(URLCacheBeanDao.Properties.Url.eq(url))
            val cacheBeans = qb.list()
            // An empty result returns null just as a failed query does, so callers cannot tell a
            // miss from an error.
            if (!ListUtils.isEmpty(cacheBeans)) {
                return cacheBeans[0]
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
        return null
    }

    /**
     * 按cache_type查询数据
     */
    fun queryListUrlCache(cacheType: String): List<URLCacheBean>? {
        try {
            val daoSession = mManager.daoSession
            val qb = daoSession!!.urlCacheBeanDao.queryBuilder()
            qb.where(URLCacheBeanDao.Properties.Cache_type.eq(cacheType))
            val cacheBeans = qb.list()
            // No match gives null, not an empty list.
            if (!ListUtils.isEmpty(cacheBeans)) {
                return cacheBeans
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
        return null
    }

    /**
     * UrlCacheBean数据更新
     */
    fun updateItem(urlCacheBean: URLCacheBean) {
        try {
            val daoSession = mManager.daoSession
            daoSession!!.urlCacheBeanDao.update(urlCacheBean)
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }


    /**
     * 删除数据
     */
    fun deleteProgramInfo(urlCacheBean: URLCacheBean) {
        try {
            val daoSession = mManager.daoSession
            daoSession!!.urlCacheBeanDao.delete(urlCacheBean)
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }


    /**
     * Returns the launched Job; the row is written only when that job runs, so a read straight
     * after this call may still see the old data.
     */
    fun   generateBean(url: String, json: Any?) = GlobalScope.launch(AndroidCommonPool) {
        LogUtils.d("当前的线程为：" + Thread.currentThread().name)
        try {
            val urlCacheBean = URLCacheBean()
            // A blank url or a null json still writes a row, with null json: generateBean("",
            // data) stores url "" and json null.
            if (!url.isBlank() && json != null) {
                urlCacheBean.json = JsonUtil.toJson(json)
            } else {
                urlCacheBean.json = null
            }

            urlCacheBean.url = url
            urlCacheBean.update_time = System.currentTimeMillis()

            //这里处理下插入数据的逻辑
            insertUrlCache(urlCacheBean)
        } catch (e: java.lang.Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


}
