/*
 * Fetches the recommended scenes for the sport-finish screen and hands them to a
 * SportFinishFragment. setFragment must be called before sceneRecommendSport, because both request
 * callbacks use the stored fragment. The request's Subscription is kept in a field so that each
 * callback can unsubscribe once it has delivered its result or error.
 */
package com.ixrotro.sport.sport_finish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.sport.FinishScenesListBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.SportHomeAccess;
import com.ralnozo.core.net.exception.ApiException;

import rx.Subscription;

@SuppressLint("ParcelCreator")
public class SportFinishSceneVM extends BaseViewModel {
    SportFinishFragment sportFinishFragment;

    public SportFinishSceneVM() {
    }

    @Override
    public void setFragment(LavaBaseFragment fragment) {
        if (fragment == null) return;
        // A null fragment is ignored and any earlier fragment stays. Any other LavaBaseFragment
        // subtype makes this cast throw ClassCastException.
        this.sportFinishFragment = (SportFinishFragment) fragment;
    }

    public SportFinishSceneVM(Context context) {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * This is assigned only after subscribe() returns. A callback that runs before then finds it
     * null or still holding an earlier request's subscription.
     */
    Subscription subscribe;

    public void sceneRecommendSport() {

        subscribe = SportHomeAccess.recommendSport().subscribe(
                new ApiSubscribe<FinishScenesListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            apiException.setErrorMessage(apiException.getErrorMessage());
                        }
                        // The fragment's error state is shown first, and then the base class
                        // handles the error with the "/sport/my" path and the true flag.
                        sportFinishFragment.goError();
                        super.onError(e, "/sport/my", true);
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                    }

                    @Override
                    public void onNext(FinishScenesListBean value) {
                        super.onNext(value);
                        // A null result leaves the fragment's scene list as it was, but the
                        // subscription is still released below.
                        if (value != null) {
                            sportFinishFragment.setSceneList(value);
                        }
                        if (subscribe != null && !subscribe.isUnsubscribed()) {
                            subscribe.unsubscribe();
                        }
                    }
                });
    }


}
