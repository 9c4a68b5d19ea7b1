/*
 * Holds the four string fields of one banner, filled from an org.json JSONObject or left at their
 * empty-string defaults. The Parcel constructor and the CREATOR companion both yield a bean with
 * only defaults, since nothing is read from the parcel.
 */
package vscore.bean

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject

import org.json.JSONObject

@JsonObject
class BannerBean() {
    var banner_id: String? = ""
    var pic_source: String? = ""
    var can_guide: String? = ""
    var guide_url: String? = ""

    /**
     * Each key is copied only when present, so a missing key keeps its empty-string default.
     */
    constructor(source:JSONObject):this(){
        if (source.has("banner_id")){
            banner_id = source.getString("banner_id")
        }

        if (source.has("pic_source")){
            pic_source = source.getString("pic_source")
        }

        if (source.has("can_guide")){
            can_guide = source.getString("can_guide")
        }

        if (source.has("guide_url")){
            guide_url = source.getString("guide_url")
        }
    }

    constructor(source: Parcel) : this()

    companion object CREATOR : Parcelable.Creator<BannerBean> {
        override fun createFromParcel(source: Parcel): BannerBean {
            return BannerBean(source)
        }

        override fun newArray(size: Int): Array<BannerBean?> {
            return arrayOfNulls(size)
        }
    }
}
