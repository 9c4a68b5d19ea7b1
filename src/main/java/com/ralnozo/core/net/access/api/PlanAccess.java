package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.db.InterruptionUpdateServerOnSubscribe;
import com.ralnozo.core.db.PlanOnSubscribe;
import com.ralnozo.core.db.PlanUpdateServerOnSubscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Play plans: the local plan tables and their sync with the server. Nothing runs until
 * subscribed; the work runs on io and results arrive on the main thread. The server syncs report
 * their outcome through PlanChangedMsg and SpotChangedMsg on EventBus.
 */
public class PlanAccess {

    /**
     * Syncs both local plan tables with the server: the play plans and the interruption plans.
     */
    public static Observable<Boolean> syn_plan_db() {
        return Observable.merge(Observable.create(new PlanUpdateServerOnSubscribe()),
                Observable.create(new InterruptionUpdateServerOnSubscribe()))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Syncs the local play plan table with the server's play plans.
     */
    public static Observable<Boolean> update_plan_from_server() {
        return Observable.create(new PlanUpdateServerOnSubscribe())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Refreshes the stored plans' time offsets and emits the plan to play now or next (may be
     * null).
     */
    public static Observable<PlanInfoDB> update_plan() {
        return Observable.create(new PlanOnSubscribe())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
