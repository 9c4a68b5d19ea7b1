/*
 * Translates UserInfoExtendBean to and from JSON with LoganSquare's JsonMapper over Jackson
 * streaming. parse checks for an object, then for each key advances to the value and lets
 * parseField assign one of five properties: three integers and two strings. It skips whatever
 * remains of that value before moving on. serialize mirrors this, writing the integers
 * unconditionally and the strings after a null check, in a fixed key order, with braces only when
 * writeStartAndEnd is true.
 */
package com.ralnozo.core.bean.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UserInfoExtendBean$$JsonObjectMapper` : JsonMapper<UserInfoExtendBean>() {

    override fun parse(parser: JsonParser): UserInfoExtendBean? {
        val instance = UserInfoExtendBean()
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Runs until the object's closing brace. A key that appears twice is assigned twice, so
        // the later value wins.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Consumes arrays or objects under keys parseField ignores; without it their inner
            // tokens would be read as keys.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: UserInfoExtendBean?, fieldName: String?, parser: JsonParser) {
        if ("energy" == fieldName) {
            // getValueAsInt yields 0 for null or non-numeric text and parses numeric strings, so
            // "energy": "15" sets 15.
            objectInstance!!.energy = parser.valueAsInt
        } else if ("score" == fieldName) {
            parser.getValueAsString(null)?.let { objectInstance!!.score = it }
        } else if ("score_hour" == fieldName) {
            objectInstance!!.score_hour = parser.valueAsInt
        } else if ("score_minute" == fieldName) {
            objectInstance!!.score_minute = parser.valueAsInt
        } else if ("uname" == fieldName) {
            // Only a non-null string replaces uname, so a fresh bean keeps "" when the value is
            // null.
            parser.getValueAsString(null)?.let { objectInstance!!.uname = it }
        }
    }

    override fun serialize(`object`: UserInfoExtendBean?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // The output order is energy, score, score_hour, score_minute, uname, whatever order the
        // input had.
        generator.writeNumberField("energy", `object`!!.energy)
        if (`object`.score != null) {
            generator.writeStringField("score", `object`.score)
        }
        generator.writeNumberField("score_hour", `object`.score_hour)
        generator.writeNumberField("score_minute", `object`.score_minute)
        if (`object`.uname != null) {
            generator.writeStringField("uname", `object`.uname)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
