/*
 * JSON model with string ids, a Long time and an optional list that stays null unless JSON
 * supplies an array.
 */
package com.ralnozo.core.bean.program

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class CollectDetailBean {
    var id:String=""
    var collect_time:Long=0
    var dir_name:String=""
    var mid:String=""
    var target_id:String=""
    var list:ArrayList<CollectProgramBean>?=null
}
