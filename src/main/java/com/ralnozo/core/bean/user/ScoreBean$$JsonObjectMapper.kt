/*
 * Maps ScoreBean to and from JSON with LoganSquare and Jackson streaming. parse loops over one
 * object's keys and routes "hour" and "minute" as integers and "score" as a string through
 * parseField; any other key is skipped. serialize always emits both numbers, then the score
 * string, and writes the braces only when writeStartAndEnd asks for them.
 */
package com.ralnozo.core.bean.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ScoreBean$$JsonObjectMapper` : JsonMapper<ScoreBean>() {

    override fun parse(parser: JsonParser): ScoreBean? {
        val instance = ScoreBean()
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
            // Discards a nested value left unread by parseField so the key loop stays aligned with
            // the token stream.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: ScoreBean?, fieldName: String?, parser: JsonParser) {
        if ("hour" == fieldName) {
            // Jackson's getValueAsInt converts where it can and otherwise falls back to 0, so
            // "hour": "7" sets 7, while "hour": null or "hour": "x" sets 0.
            objectInstance!!.hour = parser.valueAsInt
        } else if ("minute" == fieldName) {
            objectInstance!!.minute = parser.valueAsInt
        } else if ("score" == fieldName) {
            // A null score leaves the current value, so a fresh instance keeps "".
            parser.getValueAsString(null)?.let { objectInstance!!.score = it }
        }
    }

    override fun serialize(`object`: ScoreBean?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // Numbers are written unconditionally, so a bean parsed from {} serialises as
        // {"hour":0,"minute":0,"score":""}.
        generator.writeNumberField("hour", `object`!!.hour)
        generator.writeNumberField("minute", `object`.minute)
        if (`object`.score != null) {
            generator.writeStringField("score", `object`.score)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
