/*
 * Parcelable view model for WebActivity with no fields of its own; the page state WebActivity
 * reads and writes comes from BaseViewModel.
 */
package com.ixrotro.sport.module.web;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotro.sport.viewmodel.BaseViewModel;

public class WebViewModel extends BaseViewModel {

    public static final Parcelable.Creator<WebViewModel> CREATOR = new Parcelable.Creator<WebViewModel>() {
        @Override
        public WebViewModel createFromParcel(Parcel in) {
            return new WebViewModel(in);
        }

        @Override
        public WebViewModel[] newArray(int size) {
            return new WebViewModel[size];
        }
    };

    public WebViewModel() {

    }

    /**
     * Reads nothing, matching writeToParcel, so a parcel round trip yields a fresh instance.
     */
    protected WebViewModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
