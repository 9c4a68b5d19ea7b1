/*
 * Holds one route entry: two integer colors, a route string and a title, each bound by @JsonField
 * to a JSON key of the same name.
 */
package vscore.bean

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)

class RouteItemBean{
    @JsonField(name = ["normal_color"])
     var normal_color :Int = 0

    @JsonField(name = ["selected_color"])
     var selected_color:Int = 0

    @JsonField(name = ["route"])
     var route:String = ""

    @JsonField(name = ["normal_title"])
    var normal_title:String = ""
}
