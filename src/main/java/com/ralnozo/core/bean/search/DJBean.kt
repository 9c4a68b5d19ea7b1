/*
 * Carries the JSON fields read by DJBean$$JsonObjectMapper, plus one flag that stays out of JSON.
 * As a Parcelable, it is rebuilt on the receiving side through CREATOR, which calls the
 * Parcel-taking constructor.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import com.bluelinelabs.logansquare.annotation.JsonIgnore
import com.bluelinelabs.logansquare.annotation.JsonObject
import kotlin.jvm.JvmField

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class DJBean() : Parcelable
{
    var uid: String = ""
    var uname: String = ""
    var picsrc: String = ""
    var pic_id: String = ""
    var half_picsrc: String = ""
    var b_subscribe: Boolean = false

    // Because of @JsonIgnore, the mapper neither reads nor writes this flag, so every parsed
    // instance starts with it false.
    @JsonIgnore
    var isShowAttentionView = false

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object
    {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR: Parcelable.Creator<DJBean> = object : Parcelable.Creator<DJBean>
        {
            override fun createFromParcel(parcel: Parcel): DJBean
            {
                return DJBean(parcel)
            }

            override fun newArray(size: Int): Array<DJBean?>
            {
                return arrayOfNulls(size)
            }
        }
    }
}
