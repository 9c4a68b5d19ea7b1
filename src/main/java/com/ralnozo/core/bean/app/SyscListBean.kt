/*
 * Holds four sync flags that travel both as JSON, through its mapper, and in a Parcel, one byte
 * per flag.
 */
package com.ralnozo.core.bean.app

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(
    fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS
)
class SyscListBean() : BaseModel() {
    var sync_spot_play_plan = false
    var sync_folder: Boolean = false
    var sync_spot: Boolean = false
    var sync_play_plan: Boolean = false


    /**
     * Reads four bytes in the fixed order sync_spot_play_plan, sync_folder, sync_spot,
     * sync_play_plan, and any nonzero byte means true. A new field must be added at the same
     * position both here and in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        sync_spot_play_plan = parcel.readByte() != 0.toByte()
        sync_folder = parcel.readByte() != 0.toByte()
        sync_spot = parcel.readByte() != 0.toByte()
        sync_play_plan = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // same order as read by the Parcel constructor
        parcel.writeByte((if (sync_spot_play_plan) 1 else 0).toByte())
        parcel.writeByte((if (sync_folder) 1 else 0).toByte())
        parcel.writeByte((if (sync_spot) 1 else 0).toByte())
        parcel.writeByte((if (sync_play_plan) 1 else 0).toByte())
    }



    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android reads to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SyscListBean> {
        override fun createFromParcel(parcel: Parcel): SyscListBean {
            return SyscListBean(parcel)
        }

        override fun newArray(size: Int): Array<SyscListBean?> {
            return arrayOfNulls(size)
        }
    }

}
