/*
 * JSON model with three string fields, each defaulting to empty.
 */
package com.ralnozo.core.bean.program

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class SpotsItem{
        var spot_id: String = "";var path: String = "";var name: String = "";
}
