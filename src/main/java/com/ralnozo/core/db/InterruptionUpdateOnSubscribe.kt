/*
 * Loads one interruption record for a subscriber: it first runs the DB update, then queries the
 * recent-play plan. It emits that single result with onNext. On any exception it only prints the
 * stack trace, and the subscriber gets neither onError nor onCompleted.
 */
package com.ralnozo.core.db

import com.ralnozo.core.bean.db.InterruptInfoDB
import com.ralnozo.core.utils.ExceptionUtil

import rx.Observable
import rx.Subscriber

/**
 * 中断计划 DB数据更新
 */
class InterruptionUpdateOnSubscribe : Observable.OnSubscribe<InterruptInfoDB> {

    override fun call(t: Subscriber<in InterruptInfoDB>?) {
        try {
            // The update runs before the query, so the emitted record reflects it.
            InterruptDBDaoUtil.getInstance().updateDB()
            val db = InterruptDBDaoUtil.getInstance().queryOnePlanRecentPlay()
            t?.onNext(db)
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

}
