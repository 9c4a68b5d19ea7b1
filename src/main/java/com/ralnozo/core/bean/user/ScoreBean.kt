/*
 * Carries a score string plus an hour and minute pair filled from JSON by the generated mapper. It
 * also offers a CREATOR companion for Android's Parcelable factory lookup.
 */
package com.ralnozo.core.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class ScoreBean : BaseModel {

    /**
     * Kept as text rather than a number, so the mapper copies it verbatim.
     */
    var score: String = ""
    /**
     * hour and minute default to 0 and are read with Jackson's lenient integer conversion.
     */
    var hour: Int = 0
    var minute: Int = 0

    constructor()

    constructor(source: Parcel)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreBean> = object : Parcelable.Creator<ScoreBean> {
            override fun createFromParcel(source: Parcel): ScoreBean = ScoreBean(source)
            override fun newArray(size: Int): Array<ScoreBean?> = arrayOfNulls(size)
        }
    }
}
