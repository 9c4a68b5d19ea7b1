/*
 * Plain JSON model with a count and two strings, defaulting to 0 and empty.
 */
package com.ralnozo.core.bean.collect

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class CollectBean {
    var num:Int=0
    var name:String=""
    var pic:String = ""
}
