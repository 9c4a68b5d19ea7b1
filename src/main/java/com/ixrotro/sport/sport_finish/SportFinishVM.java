/*
 * Uploads a finished sport record and reports the returned calorie count to a SportFinishFragment.
 * uploadSport forwards the record id, runtime and type. On success the fragment gets setCalorie
 * and then setShareDate; on failure it gets goError. setFragment must run first, and each callback
 * unsubscribes the request held in the shared field.
 */
package com.ixrotro.sport.sport_finish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.sport.CalorieBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.SportHomeAccess;
import com.ralnozo.core.net.exception.ApiException;

import rx.Subscription;

@SuppressLint("ParcelCreator")
public class SportFinishVM extends BaseViewModel {
    SportFinishFragment sportFinishFragment;

    public SportFinishVM() {
    }

    @Override
    public void setFragment(LavaBaseFragment fragment) {
        if (fragment == null) return;
        // A null fragment is ignored. A fragment of any other type makes this cast throw.
        this.sportFinishFragment = (SportFinishFragment) fragment;
    }

    public SportFinishVM(Context context) {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Each callback unsubscribes whatever this field holds at that moment. If uploadSport is
     * called again before a response arrives, that is the newer request.
     */
    Subscription subscribe;


    public void uploadSport(int record_id, int runtime, String type) {
        subscribe = SportHomeAccess.uploadSpot(record_id, runtime, type)
                .subscribe(new ApiSubscribe<CalorieBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            apiException.setErrorMessage(apiException.getErrorMessage());
                        }
                        // On this path the subscription is released before the fragment is told.
                        // On the success path it is released after the fragment has been updated.
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                        sportFinishFragment.goError();
                        super.onError(e, "/sport/my", true);

                    }

                    @Override
                    public void onNext(CalorieBean value) {
                        super.onNext(value);
                        // setCalorie and setShareDate run only when a non-null CalorieBean
                        // arrives, and always in that order.
                        if (value != null) {

                            sportFinishFragment.setCalorie(value.getCalorie());
                            sportFinishFragment.setShareDate();
                        }
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                    }
                });
    }

}
