/*
 * Uploads a pause record and reports the calorie count, or a failure, to a SportPauseFragment.
 * setFragment must be called before uploadSport, because both callbacks use the stored fragment.
 * Unlike the finish view models, it keeps no Subscription and does not unsubscribe in its
 * callbacks.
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

@SuppressLint("ParcelCreator")
public class SportPauseVM extends BaseViewModel {
    SportPauseFragment sportPauseFragment;

    public SportPauseVM() {
    }

    @Override
    public void setFragment(LavaBaseFragment fragment) {
        if (fragment == null) return;
        // A null fragment is ignored. A fragment of any other type makes this cast throw.
        this.sportPauseFragment = (SportPauseFragment) fragment;
    }

    public SportPauseVM(Context context) {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    /**
     * The type string is forwarded unchanged; SportPauseFragment passes "pause".
     */
    public void uploadSport(int record_id, int runtime, String type) {
        SportHomeAccess.uploadSpot(record_id, runtime, type)
                .subscribe(new ApiSubscribe<CalorieBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            apiException.setErrorMessage(apiException.getErrorMessage());
                        }
                        // The fragment closes its progress dialog and warns, and then the base
                        // class handles the error with the "/sport/my" path.
                        sportPauseFragment.goError();
                        super.onError(e, "/sport/my", true);

                    }

                    @Override
                    public void onNext(CalorieBean value) {
                        super.onNext(value);
                        // A null result leaves the calorie count already on screen unchanged.
                        if (value != null) {
                            sportPauseFragment.setCalorie(value.getCalorie());
                        }
                    }
                });
    }

}
