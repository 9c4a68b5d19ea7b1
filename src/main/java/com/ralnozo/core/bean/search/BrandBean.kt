/*
 * LoganSquare JSON model with eight string fields that also implements Android Parcelable.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class BrandBean() : Parcelable {
    var channel_id: String?=""
    var channel_name: String=""
    var english_name: String=""
    var picsrc: String=""
    var pic_id: String=""
    var logo1: String=""
    var logo: String=""
    var half_picsrc:String=""

    /**
     * This constructor delegates to the no-argument constructor, so it returns a bean holding the
     * default field values.
     */
    constructor(source: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandBean> = object : Parcelable.Creator<BrandBean> {
            override fun createFromParcel(source: Parcel): BrandBean = BrandBean(source)
            // This returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<BrandBean?> = arrayOfNulls(size)
        }
    }

}
