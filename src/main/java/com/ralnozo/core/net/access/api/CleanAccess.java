/*
 * Wraps two local clean-up jobs as Observables: CleanDataOnSubscribe for the given models, and
 * AllDBUpdateOnSubscribe in the no-argument overload. Both run on the io scheduler and deliver on
 * the Android main thread. Nothing starts until the caller subscribes.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.program.CleanModelBean;
import com.ralnozo.core.db.AllDBUpdateOnSubscribe;
import com.ralnozo.core.download.CleanDataOnSubscribe;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CleanAccess {

    public static Observable<Boolean> cleanLocalData(ArrayList<CleanModelBean> cleanModelBeans) {
        return Observable.create(new CleanDataOnSubscribe(cleanModelBeans)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Void> cleanLocalData() {
        return Observable.create(new AllDBUpdateOnSubscribe()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
