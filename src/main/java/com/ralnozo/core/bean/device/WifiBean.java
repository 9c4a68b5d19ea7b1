/*
 * Describes a Wi-Fi network by SSID with lock and connected flags, and identifies it by SSID
 * alone: equals and hashCode both use only SSID. It also writes itself to a Parcel and rebuilds
 * itself from one in a fixed field order, and its JSON mapper reads and writes the three public
 * fields directly.
 */
package com.ralnozo.core.bean.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.base.BaseModel;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WifiBean extends BaseModel {
    public String SSID;
    public boolean hasLock;
    public boolean isConnect;

    public WifiBean() {
    }

    @Override
    public int hashCode() {
        // Kept in step with equals, which also compares only SSID, so equal beans hash alike in
        // sets and maps.
        return SSID.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else if (this == obj) {
            return true;
        } else if (obj instanceof WifiBean) {
            // Only SSID is compared, so a locked "Home" and an open "Home" count as the same
            // network.
            return ((WifiBean) obj).SSID.equals(this.SSID);
        }
        return false;
    }

    /**
     * Reads in the same order writeToParcel writes: SSID, then hasLock, then isConnect; changing
     * one order without the other misreads the later fields.
     */
    protected WifiBean(Parcel in) {
        SSID = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        hasLock = in.readByte() != 0;
        isConnect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(SSID);
        dest.writeByte((byte) (hasLock ? 1 : 0));
        dest.writeByte((byte) (isConnect ? 1 : 0));
    }

    /**
     * Used by Parcel to rebuild beans through the Parcel constructor and to allocate arrays of a
     * given size.
     */
    public static final Parcelable.Creator<WifiBean> CREATOR = new Parcelable.Creator<WifiBean>() {
        @Override
        public WifiBean createFromParcel(Parcel in) {
            return new WifiBean(in);
        }

        @Override
        public WifiBean[] newArray(int size) {
            return new WifiBean[size];
        }
    };
}
