/*
 * Holds one program from a genre channel's list, which GenreProgramBean$$JsonObjectMapper fills
 * and writes. The strings start as "" and song_num as 0, and the mapper keeps those values when
 * the JSON gives null. Parceling carries no data.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

import kotlin.jvm.JvmField

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class GenreProgramBean() : BaseModel() {
    var channel_id: String = ""
    var picsrc: String = ""
    var program_id: String = ""
    var program_name: String = ""
    var song_num: Int = 0

    // Nothing is read from the parcel; fields keep their defaults
    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenreProgramBean> {
            override fun createFromParcel(source: Parcel): GenreProgramBean = GenreProgramBean(source)
            override fun newArray(size: Int): Array<GenreProgramBean?> = arrayOfNulls(size)
        }
    }

}
