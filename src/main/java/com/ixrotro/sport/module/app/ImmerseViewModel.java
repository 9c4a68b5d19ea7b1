/*
 * Holds whether the status bar should use dark text and exposes this to data binding, along with a
 * drawable derived from the flag. setSupportDark stores the flag and notifies two bound property
 * ids so bound views re-read the values. The Parcelable support writes nothing and restores
 * nothing, so a recreated instance has the flag set to false.
 */
package com.ixrotro.sport.module.app;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotro.sport.R;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.utils.ResUtils;

/**
 * 处理沉浸式状态栏亮色问题
 */
public class ImmerseViewModel extends BaseViewModel {

    /**
     * Defaults to false, which is also the value after restoring from a Parcel.
     */
    protected boolean supportDark;//是否支持状态栏黑色字体

    @Bindable
    public boolean isSupportDark() {
        return supportDark;
    }

    public void setSupportDark(boolean supportDark) {
        this.supportDark = supportDark;
        // 数据绑定生成的属性 id
        notifyPropertyChanged(26);
        notifyPropertyChanged(57);
    }

    @Bindable
    public Drawable getImmerseDrawable() {
        // True selects immerse_transparent and false selects immerse_dark, and the drawable is
        // looked up again on every read.
        return ResUtils.getDrawable(supportDark ? R.drawable.immerse_transparent :
                R.drawable.immerse_dark);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which reads no fields.
     */
    public static final Parcelable.Creator<ImmerseViewModel> CREATOR = new Parcelable.Creator<ImmerseViewModel>() {
        @Override
        public ImmerseViewModel createFromParcel(Parcel source) {
            return new ImmerseViewModel(source);
        }

        @Override
        public ImmerseViewModel[] newArray(int size) {
            return new ImmerseViewModel[size];
        }
    };

    public ImmerseViewModel() {
        super();
    }

    /**
     * Reads nothing from the Parcel, which matches writeToParcel writing nothing, so supportDark
     * stays false.
     */
    protected ImmerseViewModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
