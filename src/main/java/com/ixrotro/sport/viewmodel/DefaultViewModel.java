/*
 * View model for a default page with no state of its own. Its Parcelable implementation writes
 * nothing and rebuilds an empty instance, so an unparceled copy comes back with the base defaults,
 * including the PAGE_NORMAL page state.
 */
package com.ixrotro.sport.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 默认页面
 */
public class DefaultViewModel extends BaseViewModel {

    public DefaultViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected DefaultViewModel(Parcel in) {
    }

    /**
     * The platform looks up this static CREATOR to unparcel the type; it reads nothing from the
     * source parcel.
     */
    public static final Parcelable.Creator<DefaultViewModel> CREATOR = new Parcelable.Creator<DefaultViewModel>() {
        @Override
        public DefaultViewModel createFromParcel(Parcel source) {
            return new DefaultViewModel(source);
        }

        @Override
        public DefaultViewModel[] newArray(int size) {
            return new DefaultViewModel[size];
        }
    };
}
