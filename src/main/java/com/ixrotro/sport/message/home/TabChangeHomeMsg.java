/*
 * A HomeMsg subclass that stores two tab identifiers, the current tab and the target tab, as
 * strings in the bundle returned by getBundle() rather than in fields. The setters return this so
 * that create can chain them, and the getters read the same keys back. Because it keeps no state
 * outside that bundle, writeToParcel and the parcel constructor simply defer to HomeMsg.
 */
package com.ixrotro.sport.message.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 切换 Tab 通知
 */

public class TabChangeHomeMsg extends HomeMsg {
    /**
     * Prefixed with the class's simple name, giving "TabChangeHomeMsgKEY_TO_TAG", to keep these
     * keys apart from unprefixed entries in the bundle.
     */
    public static final String KEY_TO_TAG = TabChangeHomeMsg.class.getSimpleName() + "KEY_TO_TAG";
    public static final String KEY_CURRENT_TAG = TabChangeHomeMsg.class.getSimpleName() + "KEY_CURRENT_TAG";

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public TabChangeHomeMsg() {
        super();
    }


    protected TabChangeHomeMsg(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TabChangeHomeMsg> CREATOR = new Parcelable.Creator<TabChangeHomeMsg>() {
        @Override
        public TabChangeHomeMsg createFromParcel(Parcel in) {
            return new TabChangeHomeMsg(in);
        }

        @Override
        public TabChangeHomeMsg[] newArray(int size) {
            return new TabChangeHomeMsg[size];
        }
    };

    /**
     * Bundle.getString returns null when setToPosition was never called.
     */
    public String getChangeToTab() {
        return getBundle().getString(KEY_TO_TAG);
    }

    public String getCurrentTab() {
        return getBundle().getString(KEY_CURRENT_TAG);
    }

    public TabChangeHomeMsg setCurrentTab(@NonNull String currentPosition) {
        getBundle().putString(KEY_CURRENT_TAG, currentPosition);
        return this;
    }

    /**
     * Calling this again replaces the earlier target, because putString overwrites the value under
     * the same key.
     */
    public TabChangeHomeMsg setToPosition(@NonNull String toPosition) {
        getBundle().putString(KEY_TO_TAG, toPosition);
        return this;
    }

    /**
     * For example, create("home", "mine") stores "home" under KEY_CURRENT_TAG and "mine" under
     * KEY_TO_TAG, so getCurrentTab() returns "home" and getChangeToTab() returns "mine".
     */
    public static TabChangeHomeMsg create(String currentPosition, String toPosition) {
        return new TabChangeHomeMsg().setCurrentTab(currentPosition).setToPosition(toPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
