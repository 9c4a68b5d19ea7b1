/*
 * A plain data holder whose string fields are read from JSON and written to JSON by its
 * LoganSquare mapper. The Parcelable hooks rebuild only a default instance, with every string
 * empty and isPlaying false.
 */
package com.ralnozo.core.bean.search

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.base.BaseModel

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class SceneChannelBean() : BaseModel() {
    companion object {
        /**
         * The static Java field lets Android find this creator when it reads a SceneChannelBean
         * from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SceneChannelBean> = object : Parcelable.Creator<SceneChannelBean> {
            override fun createFromParcel(source: Parcel): SceneChannelBean = SceneChannelBean(source)
            override fun newArray(size: Int): Array<SceneChannelBean?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this()

    var channel_id = ""
    var channel_name = ""
    var english_name = ""
    var half_picsrc = ""
    var logo = ""
    var logo1 = ""
    var newc_picsrc = ""
    var picsrc = ""
    /**
     * This field is kept as a string. A numeric JSON value reaches it as its text, so 12 is stored
     * as "12".
     */
    var program_num = ""
    /**
     * This flag is used only locally: it is never parsed from JSON or serialized to it.
     */
    var isPlaying = false//自定义属性

    override fun describeContents() = 0

    // Nothing is written; the Parcel constructor reads nothing back either.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    }
}
