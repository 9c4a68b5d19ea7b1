/*
 * Refreshes every stored plan's offsets against the current time, then emits the plan to play now,
 * which may be null, and completes.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.utils.ExceptionUtil;

import rx.Observable;
import rx.Subscriber;

public class PlanOnSubscribe implements Observable.OnSubscribe<PlanInfoDB> {
    @Override
    public void call(Subscriber<? super PlanInfoDB> subscriber) {
        try {
            // Must run first, because the selection below filters on the offsets this rewrites.
            PlanInfoDBDaoUtil.getInstance().updateDB();
            subscriber.onNext(PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay());
            subscriber.onCompleted();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
