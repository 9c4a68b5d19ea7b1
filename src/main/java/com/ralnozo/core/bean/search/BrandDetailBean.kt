/*
 * Holds the values BrandDetailBean$$JsonObjectMapper reads and writes. Strings start as "" and
 * keep that when their key is absent or null, and list stays null unless an array is parsed.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ralnozo.core.bean.program.CollectProgramBean

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class BrandDetailBean
{
    var channel_desc: String = ""
    var channel_id: String = ""
    var channel_name: String = ""
    var half_picsrc: String = ""
    var picsrc: String = ""
    var bsubscribe: Boolean = false
    var list: ArrayList<CollectProgramBean>? = null
}
