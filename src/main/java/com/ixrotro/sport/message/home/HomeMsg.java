/*
 * A Parcelable BaseMessage subclass that adds no state of its own. It writes and reads exactly
 * what BaseMessage does, and it supplies the CREATOR that Android needs to rebuild a HomeMsg from
 * a parcel.
 */
package com.ixrotro.sport.message.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.core.message.BaseMessage;

public class HomeMsg extends BaseMessage {
    public HomeMsg() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads through BaseMessage's parcel constructor, so the read order stays matched to what
     * writeToParcel wrote.
     */
    protected HomeMsg(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds parcels as HomeMsg; subclasses such as TabChangeHomeMsg declare their own CREATOR
     * to come back as their own type.
     */
    public static final Parcelable.Creator<HomeMsg> CREATOR = new Parcelable.Creator<HomeMsg>() {
        @Override
        public HomeMsg createFromParcel(Parcel in) {
            return new HomeMsg(in);
        }

        @Override
        public HomeMsg[] newArray(int size) {
            return new HomeMsg[size];
        }
    };
}
