/*
 * Tracks which home tab is showing as a three-entry history, with the current tab at index 0, and
 * announces tab switches through sendMessage. changeToTab posts a TabChangeHomeMsg naming the old
 * and new tabs before it records the new one, so the message carries the tab that was current
 * before the switch.
 */
package com.ixrotro.sport.module.main.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixrotro.sport.message.home.TabChangeHomeMsg;
import com.ixrotro.sport.viewmodel.BaseViewModel;

public class MainViewModel extends BaseViewModel {

    private String[] mTabStack = new String[3];

    public MainViewModel() {
    }

    // 设置当前的tab
    public void setCurrentTab(String tab) {
        if (TextUtils.isEmpty(tab))
            return;
        if (tab.equals(mTabStack[0])) {
            return;
        }

        // Shifts every entry one place toward the end and drops the oldest; for example, [A, B, C]
        // with tab D becomes [D, A, B]. An empty tab, or the tab already current, leaves the
        // history unchanged.
        System.arraycopy(mTabStack, 0, mTabStack, 1, (mTabStack.length - 1));
        mTabStack[0] = tab;
    }

    // 获取当前正在显示的FRAGMENT
    public String getCurrentTab() {
        return mTabStack[0];
    }

    /**
     * 切换tab
     */
    public void changeToTab(String mCurrentTabIndex) {
        if (TextUtils.isEmpty(mCurrentTabIndex))
            return;
        if (mCurrentTabIndex.equals(mTabStack[0])) return;

        TabChangeHomeMsg msg = TabChangeHomeMsg.create(mTabStack[0], mCurrentTabIndex);
        sendMessage(msg);

        setCurrentTab(mCurrentTabIndex);
    }


    public void cleanTask() {
        for (int i = 0; i < mTabStack.length; i++) mTabStack[i] = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so an instance rebuilt through CREATOR starts with an empty tab history.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected MainViewModel(Parcel in) {
    }

    public static final Parcelable.Creator<MainViewModel> CREATOR = new Parcelable.Creator<MainViewModel>() {
        @Override
        public MainViewModel createFromParcel(Parcel source) {
            return new MainViewModel(source);
        }

        @Override
        public MainViewModel[] newArray(int size) {
            return new MainViewModel[size];
        }
    };

}
