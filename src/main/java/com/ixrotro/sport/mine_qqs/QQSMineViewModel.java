/*
 * Fetches the extended user stats for QQSMineFragment. getUser subscribes to
 * UserAccess.getQQSUserInfoExtend and hands each result back to the fragment given at
 * construction. The Parcelable methods write nothing.
 */
package com.ixrotro.sport.mine_qqs;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.util.Log;

import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.qqs_user.QQSUserInfoExtend;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;

/**
 * 个人中心ViewModel
 */
@SuppressLint("ParcelCreator")
public class QQSMineViewModel extends BaseViewModel {

    private static final String TAG = "QQSMineViewModel";

    /**
     * Set once in the constructor and kept for the view model's lifetime.
     */
    private QQSMineFragment fragment;

    public QQSMineViewModel(QQSMineFragment fragment) {
        this.fragment = fragment;
    }

    public void getUser() {
        // Each call makes a new subscription, so repeated tab switches can leave several requests
        // running at once.
        UserAccess.getQQSUserInfoExtend().subscribe(new ApiSubscribe<QQSUserInfoExtend>() {
            @Override
            public void onNext(QQSUserInfoExtend data) {
                super.onNext(data);
                Log.d(TAG, "onNext: " + data);
                // Results are delivered only when a fragment was supplied.
                if (fragment != null && fragment instanceof QQSMineFragment) {
                    fragment.getQQSUserInfoExtend(data);
                }
            }

            @Override
            public void onError(Throwable tr) {
                super.onError(tr, "/service/SendMessage/sendCaptcha", false);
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
