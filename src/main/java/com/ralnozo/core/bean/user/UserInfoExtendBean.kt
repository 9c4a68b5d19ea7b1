/*
 * Groups a user's energy, score, score time and name as filled by the generated JSON mapper, with
 * defaults of 0 and "". It extends BaseModel and offers a CREATOR companion so Android can find
 * the Parcelable factory.
 */
package com.ralnozo.core.bean.user

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class UserInfoExtendBean : BaseModel {

    var energy: Int = 0
    /**
     * score is text, kept exactly as the JSON string provides it.
     */
    var score: String = ""
    /**
     * score_hour and score_minute are plain integers, 0 until the JSON supplies a convertible
     * value.
     */
    var score_hour: Int = 0
    var score_minute: Int = 0
    var uname: String = ""

    constructor()

    constructor(source: Parcel)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoExtendBean> = object : Parcelable.Creator<UserInfoExtendBean> {
            override fun createFromParcel(source: Parcel): UserInfoExtendBean = UserInfoExtendBean(source)
            override fun newArray(size: Int): Array<UserInfoExtendBean?> = arrayOfNulls(size)
        }
    }
}
