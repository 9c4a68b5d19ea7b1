/*
 * Carries two integer on/off switches read from JSON, and also exposes one of them as a Boolean.
 */
package com.ralnozo.core.bean.app

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
class OnOffBean() {
    var five_senses = 0
        get() = field
        set(value) {
            field = value
        }
    /**
     * Only the value 1 counts as on.
     */
    val isFiveSenses:Boolean
        get() = five_senses == 1
    @JsonField(name = ["keep-alive"])
    var keep_alive = 0
}
