/*
 * Holds one message record filled in by its JSON mapper: an integer flag, a start time, and five
 * string fields that default to empty.
 */
package com.ralnozo.core.bean.app

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject

import kotlin.jvm.JvmField

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class LavaMsgBean() : Parcelable {
    /**
     * True only when isnew is exactly 1, so 0, 2 or any other value reads as not new.
     */
    val isNew: Boolean
        get() = isnew == 1
    var isnew = 0
    var starttime = 0L
    var content = ""
    var notice_id = ""
    var sendname = ""
    var picsrc = ""
    var title = ""


    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LavaMsgBean> = object : Parcelable.Creator<LavaMsgBean> {
            override fun createFromParcel(parcel: Parcel): LavaMsgBean {
                return LavaMsgBean(parcel)
            }

            override fun newArray(size: Int): Array<LavaMsgBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
