/*
 * Requests share data for a record id and passes the resulting ShareBean to a SportFinishFragment
 * through setShareBean. On failure it calls goError on that fragment instead. setFragment must be
 * called before shareSport. No Subscription is kept.
 */
package com.ixrotro.sport.sport_finish;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.sport.ShareBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.SportHomeAccess;
import com.ralnozo.core.net.exception.ApiException;

@SuppressLint("ParcelCreator")
public class SportShareVM extends BaseViewModel {
    SportFinishFragment sportFinishFragment;

    public SportShareVM() {
    }

    @Override
    public void setFragment(LavaBaseFragment fragment) {
        if (fragment == null) return;
        // A null fragment is ignored. A fragment of any other type makes this cast throw.
        this.sportFinishFragment = (SportFinishFragment) fragment;
    }

    public SportShareVM(Context context) {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }


    /**
     * The id is sent unchanged to SportHomeAccess.shareSport.
     */
    public void shareSport(int shareID) {
        SportHomeAccess.shareSport(shareID)
                .subscribe(new ApiSubscribe<ShareBean>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            apiException.setErrorMessage(apiException.getErrorMessage());
                        }

                        sportFinishFragment.goError();
                        super.onError(e, "/sport/my", true);

                    }

                    @Override
                    public void onNext(ShareBean value) {
                        super.onNext(value);
                        // A null bean leaves the fragment's share data untouched, though the error
                        // path is not taken either.
                        if (value != null) {
                            sportFinishFragment.setShareBean(value);
                        }
                    }
                });
    }
}
