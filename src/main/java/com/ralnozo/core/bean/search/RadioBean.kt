/*
 * Holds one radio entry as plain mutable fields, which the LoganSquare mapper fills from JSON and
 * writes back. The Parcelable hooks rebuild only a default instance.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class RadioBean() : BaseModel() {
    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where Android looks for it when it
         * unparcels a RadioBean.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RadioBean> = object : Parcelable.Creator<RadioBean> {
            override fun createFromParcel(source: Parcel): RadioBean = RadioBean(source)
            override fun newArray(size: Int): Array<RadioBean?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this()


    var english_name = ""
    var pic_id = ""
    var radio_id = ""
    var radio_name = ""
    var rank = ""
    var status = 0
    /**
     * This flag is set only locally: the JSON mapper neither reads it nor writes it.
     */
    var isSelect = false//自定义属性

    override fun describeContents() = 0

    // Nothing is written; the Parcel constructor reads nothing back either.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    }
}
