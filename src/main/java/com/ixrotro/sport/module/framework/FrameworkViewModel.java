/*
 * Holds a page's style as a bit mask of FLAG_ constants, plus whether dark status-bar icons are
 * available. It derives bindable values from them that the frame layout reads: title bar
 * visibility, background color, white filter, immersion placeholder and top padding. addFlag and
 * removeFlag each call notifyChange, so every binding re-reads after any flag change. The title
 * bar flag is on by default. As a Parcelable, the model writes nothing and is rebuilt with default
 * flags.
 */
package com.ixrotro.sport.module.framework;

import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Px;

import com.ixrotro.sport.R;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ViewUtils;

public class FrameworkViewModel extends BaseViewModel {
    /**
     * Each flag is a distinct bit, so flags combine with | and can be added or removed together.
     */
    public static final int FLAG_IMMERSE = 1;
    public static final int FLAG_TITLE_BAR = 1 << 1;
    public static final int FLAG_IMMERSE_TITLE_BAR = 1 << 2;
    public static final int FLAG_IMMERSE_STATUS_BAR = 1 << 3;
    public static final int FLAG_IMMERSE_STATUS_BAR_TRANSLATE_MASK = 1 << 4;
    public static final int FLAG_TITLE_BAR_WHITE_FILTER = 1 << 5;
    public static final int FLAG_TITLE_BAR_BACKGROUND = 1 << 6;

    private boolean supportDark;
    private int titleBarBackgorundColor = ResUtils.getColor(R.color.mask_color);
    private TitleBarDisplay display;
    /**
     * Starts at 0; both constructors then add FLAG_TITLE_BAR, so a new model's mask is 2.
     */
    private int pageStyleMask = 0;

    public FrameworkViewModel() {
        addFlag(FLAG_TITLE_BAR);
        display = new TitleBarDisplay();
    }

    /**
     * Ignores the parcel's contents; a restored model equals a new one with only FLAG_TITLE_BAR.
     */
    protected FrameworkViewModel(Parcel in) {
        addFlag(FLAG_TITLE_BAR);
        display = new TitleBarDisplay();
    }

    /**
     * 添加标志位
     *
     * @param flag 标志位
     */
    public void addFlag(int flag) {
        pageStyleMask |= flag;
        notifyChange();
    }

    /**
     * 删除标志位
     *
     * @param flag 标志位
     */
    public void removeFlag(int flag) {
        pageStyleMask &= ~flag;
        notifyChange();
    }

    public TitleBarDisplay getDisplay() {
        return display;
    }

    @Bindable
    public Drawable getImmerseDrawable() {
        // Gives the dark background drawable only when dark status-bar icons are not available,
        // and null otherwise.
        return !supportDark ? ResUtils.getDrawable(R.drawable.immerse_dark) : null;
    }

    @Bindable
    public boolean isShowImmersePlaceholder() {
        return isSupportImmerse() && checkFlag(FLAG_IMMERSE);
    }

    @Bindable
    public boolean isShowTitleBar() {
        return checkFlag(FLAG_TITLE_BAR);
    }

    @Bindable
    public int getTitlerBarBackgroundColor() {
        // When FLAG_TITLE_BAR_BACKGROUND is not set, the color is 0, which is fully transparent.
        return checkFlag(FLAG_TITLE_BAR_BACKGROUND) ? titleBarBackgorundColor : 0;
    }

    @Bindable
    public boolean isWhiteFilter() {
        return checkFlag(FLAG_TITLE_BAR_WHITE_FILTER);
    }

    @Bindable
    @Px
    public int getImmersePaddingTop() {
        // Example: immersion supported and only FLAG_IMMERSE set gives status bar height plus
        // title bar height. Adding FLAG_IMMERSE_STATUS_BAR leaves only the title bar height.
        // Without support or FLAG_IMMERSE, the result is 0.
        @Px int top = 0;
        if (isSupportImmerse() && checkFlag(FLAG_IMMERSE)) {
            if (!checkFlag(FLAG_IMMERSE_STATUS_BAR)) {
                top += ViewUtils.getStatusBarHeight();
            }
            if (!checkFlag(FLAG_IMMERSE_TITLE_BAR)) {
                top += ViewUtils.getTitleBarHeight();
            }
        }
        return top;
    }

    public int getStatusBarHeight() {
        return ViewUtils.getStatusBarHeight();
    }

    public int getTitleBarHeight() {
        return ViewUtils.getTitleBarHeight();
    }

    public int getDistanceWithTop() { //沉浸式的控件与顶部的距离
        int dis = 0;

        // Sums the opposite case from getImmersePaddingTop. The status bar counts only under full
        // immersion, while FLAG_IMMERSE_TITLE_BAR adds the title bar height on its own.
        if (isSupportImmerse() && checkFlag(FLAG_IMMERSE) && checkFlag(FLAG_IMMERSE_STATUS_BAR)) {
            dis += ViewUtils.getStatusBarHeight();
        }

        if (checkFlag(FLAG_IMMERSE_TITLE_BAR)) {
            dis += ViewUtils.getTitleBarHeight();
        }

        return dis;
    }

    @Bindable
    public boolean isSupportDark() {
        return supportDark;
    }

    public void setSupportDark(boolean supportDark) {
        this.supportDark = supportDark;
        // generated data binding property ids
        notifyPropertyChanged(26);
        notifyPropertyChanged(57);
    }

    public boolean isSupportImmerse() {
        return ViewUtils.checkSupportImmerseStateBar();
    }

    public boolean checkFlag(int flag) {
        // Needs every bit of the argument to be set. checkFlag(FLAG_IMMERSE | FLAG_TITLE_BAR) is
        // true only when both are set, and checkFlag(0) is always true.
        return (pageStyleMask & flag) == flag;
    }

    public static final Parcelable.Creator<FrameworkViewModel> CREATOR = new Parcelable.Creator<FrameworkViewModel>() {
        @Override
        public FrameworkViewModel createFromParcel(Parcel in) {
            return new FrameworkViewModel(in);
        }

        @Override
        public FrameworkViewModel[] newArray(int size) {
            return new FrameworkViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
