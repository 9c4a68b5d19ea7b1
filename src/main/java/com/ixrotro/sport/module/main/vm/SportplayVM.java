/*
 * Uploads a finished sport session and passes the calorie figure from the reply to the attached
 * play fragment. setFragment stores the fragment. uploadSport cancels any upload still in flight
 * before it starts a new one, so only the latest request can update the display. A successful
 * non-null reply releases the subscription and calls setCalorie on the stored fragment. For that
 * reason the fragment must be set to non-null before a reply arrives. The Parcelable methods write
 * no state.
 */
package com.ixrotro.sport.module.main.vm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.module.main.fragment.SportPlayFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.sport.CalorieBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.SportHomeAccess;
import com.ralnozo.core.net.exception.ApiException;

import rx.Subscription;

@SuppressLint("ParcelCreator")
public class SportplayVM extends BaseViewModel {
    Subscription subscribe;
    SportPlayFragment sportPlayFragment;

    public SportplayVM() {
    }

    @Override
    public void setFragment(LavaBaseFragment mLavaBaseFragment) {
        // A null argument is ignored, and any fragment set earlier is kept. A non-null argument is
        // cast, so it must be a SportPlayFragment or a ClassCastException is thrown.
        if(mLavaBaseFragment ==null)return ;
        sportPlayFragment= (SportPlayFragment) mLavaBaseFragment;
    }

    public SportplayVM(Context context) {
    }

    public void uploadSport(int sportid, int time,String program_id) {
        // Cancels the previous upload so that a late reply to an older session cannot overwrite
        // the calorie value shown for the newer one.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        subscribe = SportHomeAccess.uploadSpot(sportid,time,program_id)
                .subscribe(new ApiSubscribe<CalorieBean>() {

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException mApiException = (ApiException) e;
                            mApiException.setErrorMessage(mApiException.getErrorMessage());
                        }
                        // Releases the subscription before the base subscriber handles the error,
                        // so a failed upload does not hold a live subscription.
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                        super.onError(e, "/sport/my", true);
                    }

                    @Override
                    public void onNext(CalorieBean data) {
                        super.onNext(data);
                        // A null payload leaves both the subscription and the displayed calorie
                        // unchanged.
                        if (data != null) {
                            if (subscribe != null && !subscribe.isUnsubscribed()) {
                                subscribe.unsubscribe();
                            }
                            sportPlayFragment.setCalorie(data.getCalorie());

                        }
                    }
                });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
