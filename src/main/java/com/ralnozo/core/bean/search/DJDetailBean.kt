/*
 * Holds the values DJDetailBean$$JsonObjectMapper reads and writes. Strings default to "" and list
 * stays null until an array value for "list" is parsed.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.bean.program.CollectProgramBean

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class DJDetailBean
{
    var uid: String = ""
    var uname: String = ""
    var picsrc: String = ""
    var description: String = ""
    var b_subscribe: Boolean = false
    var list: ArrayList<CollectProgramBean>? = null
}
