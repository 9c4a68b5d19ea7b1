/*
 * Holds two string links, pic_url and url, filled by the generated JSON mapper. Unlike the sibling
 * beans, it implements Parcelable directly rather than going through BaseModel.
 */
package com.ralnozo.core.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class UploadImageBean : Parcelable {
    /**
     * Both fields start as "" and keep that value when the JSON omits them or sends null.
     */
    var pic_url = ""
    var url = ""

    constructor()

    constructor(source: Parcel)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadImageBean> = object : Parcelable.Creator<UploadImageBean> {
            override fun createFromParcel(source: Parcel): UploadImageBean = UploadImageBean(source)
            override fun newArray(size: Int): Array<UploadImageBean?> = arrayOfNulls(size)
        }
    }
}
