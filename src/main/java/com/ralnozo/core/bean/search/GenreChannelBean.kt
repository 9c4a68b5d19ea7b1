/*
 * Holds the fields of a genre channel, which GenreChannelBean$$JsonObjectMapper fills and writes.
 * Parceling carries no data: writeToParcel writes nothing, so CREATOR yields instances with
 * default values.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

import kotlin.jvm.JvmField

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class GenreChannelBean() : BaseModel() {
    var channel_desc: String?=null
    var channel_id: String?=null
    var channel_name: String?=null
    var channel_name_shengmu: String?=null
    var english_name: String?=null
    /**
     * Unlike the nullable numbers below, ishot defaults to 0 and is never null.
     */
    var ishot: Int = 0
    var list: ArrayList<GenreProgramBean>?=null
    /**
     * GenreChannelBean$$JsonObjectMapper neither reads nor writes this flag, so it stays false
     * after parsing unless set_all is called.
     */
    private var is_all = false
    var program_fine: String?=null
    var mid: String?=null
    var pic_id: String?=null
    var picsrc: String?=null
    var program_month_num: Int?=null
    var pub_time: Long?=null
    var radio_id: String?=null
    var rank: Int?=null
    var sort_order: Int?=null
    var status: Int?=null

    // Nothing is read from the parcel; fields keep their defaults
    constructor(source: Parcel) : this()

    fun is_all(): Boolean {
        return is_all
    }

    fun set_all(is_all: Boolean) {
        this.is_all = is_all
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenreChannelBean> {
            override fun createFromParcel(source: Parcel): GenreChannelBean = GenreChannelBean(source)
            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<GenreChannelBean?> = arrayOfNulls(size)
        }
    }


}
