/*
 * Holds the observable display state of a title bar for data binding and can be passed through a
 * Parcel. Each setter stores its value and then calls notifyPropertyChanged with the matching BR
 * id, so bound views refresh. The @Bindable getters are what generate those ids. Parceling writes
 * and reads the seven fields in one fixed order, title first and hideLine last.
 */
package com.ixrotro.sport.module.common.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixrotro.sport.BR;

/**
 * 标题栏 (include_title_bar) 的显示状态: 标题、返回键、标题文字、分享键、右侧文字按钮和底部分割线
 */
public class TitleBarDisplay extends BaseObservable implements Parcelable {

    private String title;
    private boolean showPlayBack;
    private boolean showTvTitle;
    private boolean showIvShare;
    private String tvsave;
    private boolean showTvSave;
    private boolean hideLine;

    public TitleBarDisplay() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * shift every later value into the wrong field. Any non-zero byte reads back as true.
     */
    protected TitleBarDisplay(Parcel in) {
        title = in.readString();
        showPlayBack = in.readByte() != 0;
        showTvTitle = in.readByte() != 0;
        showIvShare = in.readByte() != 0;
        tvsave = in.readString();
        showTvSave = in.readByte() != 0;
        hideLine = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // Parcel booleans are written as one byte each, 1 for true and 0 for false, matching the
        // != 0 reads in the constructor.
        dest.writeByte((byte) (showPlayBack ? 1 : 0));
        dest.writeByte((byte) (showTvTitle ? 1 : 0));
        dest.writeByte((byte) (showIvShare ? 1 : 0));
        dest.writeString(tvsave);
        dest.writeByte((byte) (showTvSave ? 1 : 0));
        dest.writeByte((byte) (hideLine ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel. It must stay public, static and named
     * CREATOR.
     */
    public static final Creator<TitleBarDisplay> CREATOR = new Creator<TitleBarDisplay>() {
        @Override
        public TitleBarDisplay createFromParcel(Parcel in) {
            return new TitleBarDisplay(in);
        }

        @Override
        public TitleBarDisplay[] newArray(int size) {
            return new TitleBarDisplay[size];
        }
    };

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // Notifying BR.title makes bound views read getTitle again. Without this call, the field
        // would change but the screen would not update.
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public boolean isShowPlayBack() {
        return showPlayBack;
    }

    public boolean getShowPlayBack() {
        return showPlayBack;
    }

    public void setShowPlayBack(boolean showPlayBack) {
        this.showPlayBack = showPlayBack;
        notifyPropertyChanged(BR.showPlayBack);
    }

    @Bindable
    public boolean isShowTvTitle() {
        return showTvTitle;
    }

    public boolean getShowTvTitle() {
        return showTvTitle;
    }

    public void setShowTvTitle(boolean showTvTitle) {
        this.showTvTitle = showTvTitle;
        notifyPropertyChanged(BR.showTvTitle);
    }

    @Bindable
    public boolean isShowIvShare() {
        return showIvShare;
    }

    public void setShowIvShare(boolean showIvShare) {
        this.showIvShare = showIvShare;
        notifyPropertyChanged(BR.showIvShare);
    }

    @Bindable
    public String getTvsave() {
        return tvsave;
    }

    public void setTvsave(String tvsave) {
        this.tvsave = tvsave;
        notifyPropertyChanged(BR.tvsave);
    }

    @Bindable
    public boolean isShowTvSave() {
        return showTvSave;
    }

    public void setShowTvSave(boolean showTvSave) {
        this.showTvSave = showTvSave;
        notifyPropertyChanged(BR.showTvSave);
    }

    @Bindable
    public boolean isHideLine() {
        return hideLine;
    }

    public boolean getHideLine() {
        return hideLine;
    }

    public void setHideLine(boolean hideLine) {
        this.hideLine = hideLine;
        notifyPropertyChanged(BR.hideLine);
    }
}
