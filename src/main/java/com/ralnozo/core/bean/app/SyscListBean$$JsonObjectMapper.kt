/*
 * Maps SyscListBean to a JSON object of four Boolean sync flags. parse positions itself on the
 * object and passes each field to parseField, skipping any nested value it did not read. serialize
 * writes all four flags in alphabetical key order.
 */
package com.ralnozo.core.bean.app

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

class `SyscListBean$$JsonObjectMapper` : JsonMapper<SyscListBean>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): SyscListBean? {
        val instance = SyscListBean()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    /**
     * valueAsBoolean accepts true and false, nonzero or zero integers, and the strings "true" or
     * "false". Anything else, including null, yields false. A missing key also leaves the flag
     * false, since the bean defaults to false.
     */
    @Throws(IOException::class)
    override fun parseField(instance: SyscListBean, fieldName: String?, parser: JsonParser) {
        if ("sync_folder" == fieldName) {
            instance.sync_folder = parser.valueAsBoolean
        } else if ("sync_play_plan" == fieldName) {
            instance.sync_play_plan = parser.valueAsBoolean
        } else if ("sync_spot" == fieldName) {
            instance.sync_spot = parser.valueAsBoolean
        } else if ("sync_spot_play_plan" == fieldName) {
            instance.sync_spot_play_plan = parser.valueAsBoolean
        }
    }

    @Throws(IOException::class)
    override fun serialize(obj: SyscListBean, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // Every flag is written even when it is false, so the output always carries all four keys.
        generator.writeBooleanField("sync_folder", obj.sync_folder)
        generator.writeBooleanField("sync_play_plan", obj.sync_play_plan)
        generator.writeBooleanField("sync_spot", obj.sync_spot)
        generator.writeBooleanField("sync_spot_play_plan", obj.sync_spot_play_plan)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
