/*
 * Holds one navigation entry as four strings, set from an org.json JSONObject with each key copied
 * only when present and otherwise left as an empty string. Its JsonMapper in this package reads
 * and writes the same four keys. The Parcel constructor reads nothing, so CREATOR returns a bean
 * with only defaults.
 */
package vscore.bean

import android.os.Parcel
import android.os.Parcelable

import com.bluelinelabs.logansquare.annotation.JsonObject

import org.json.JSONObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class NavigitorBean() {

    var module_id: String? = ""
    var pic_source: String? = ""
    var nav_desc: String? = ""
    var can_guide: String? = ""

    /**
     * Nothing is read from the parcel, so every field stays "".
     */
    constructor(parcel: Parcel) : this() {

    }

    constructor(jsonItem: JSONObject) : this() {
        if (jsonItem.has("module_id")){
            module_id = jsonItem.getString("module_id")
        }

        if (jsonItem.has("pic_source")){
            pic_source = jsonItem.getString("pic_source")
        }

        if (jsonItem.has("can_guide")){
            can_guide = jsonItem.getString("can_guide")
        }

        if (jsonItem.has("nav_desc")){
            nav_desc = jsonItem.getString("nav_desc")
        }
    }

    companion object CREATOR : Parcelable.Creator<NavigitorBean> {
        override fun createFromParcel(parcel: Parcel): NavigitorBean {
            return NavigitorBean(parcel)
        }

        override fun newArray(size: Int): Array<NavigitorBean?> {
            return arrayOfNulls(size)
        }
    }
}
