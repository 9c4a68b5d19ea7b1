/*
 * Holds the "ispopup" string read from JSON. The annotation's field policy lets LoganSquare see
 * the non-private property, and the CREATOR companion supplies the Parcelable factory that Android
 * requires.
 */
package com.ralnozo.core.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class CheckCommentBean : BaseModel {

    /**
     * Stays "" when the JSON omits the key or sends null.
     */
    var ispopup : String = ""

    constructor()

    constructor(source: Parcel)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckCommentBean> = object : Parcelable.Creator<CheckCommentBean> {
            override fun createFromParcel(source: Parcel): CheckCommentBean = CheckCommentBean(source)
            override fun newArray(size: Int): Array<CheckCommentBean?> = arrayOfNulls(size)
        }
    }
}
