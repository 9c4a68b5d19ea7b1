/*
 * Turns a JSON object into a RadioBean and back. parse walks the object's fields and hands each
 * value to parseField, which copies the six known keys onto the bean. serialize writes those same
 * six in a fixed order, and isSelect takes no part in either direction.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the name "<bean class>$$JsonObjectMapper".
class `RadioBean$$JsonObjectMapper` : JsonMapper<RadioBean>() {

    override fun parse(parser: JsonParser): RadioBean? {

        val instance = RadioBean()
        // A fresh parser has no current token yet, so it is moved onto the first one. A parser
        // already positioned by a caller stays where it is.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Anything other than an object yields null instead of a bean. If it is an array, the
        // whole array is skipped along with its contents.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // When the value was an object or array, this jumps to its matching end, so the next
            // nextToken lands on a field name. For a scalar it does nothing.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: RadioBean, fieldName: String, parser: JsonParser) {
        // Keys match case-sensitively, and unknown keys fall into the empty branch. A JSON null
        // leaves the string default "", while a number arrives as its text, so "rank": 3 becomes
        // "3".
        when {
            "english_name".equals(fieldName) -> parser.getValueAsString(null)?.let { instance.english_name = it }
            "pic_id".equals(fieldName) -> parser.getValueAsString(null)?.let { instance.pic_id = it }
            "radio_id".equals(fieldName) -> parser.getValueAsString(null)?.let { instance.radio_id = it }
            "radio_name".equals(fieldName) -> parser.getValueAsString(null)?.let { instance.radio_name = it }
            "rank".equals(fieldName) -> parser.getValueAsString(null)?.let { instance.rank = it }
            "status".equals(fieldName) -> instance.status = parser.getValueAsInt()
            else -> {
            }
        }
    }

    override fun serialize(`object`: RadioBean, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (`object`.english_name != null) {
            generator.writeStringField("english_name", `object`.english_name)
        }
        if (`object`.pic_id != null) {
            generator.writeStringField("pic_id", `object`.pic_id)
        }
        if (`object`.radio_id != null) {
            generator.writeStringField("radio_id", `object`.radio_id)
        }
        if (`object`.radio_name != null) {
            generator.writeStringField("radio_name", `object`.radio_name)
        }
        if (`object`.rank != null) {
            generator.writeStringField("rank", `object`.rank)
        }
        // status is always written, so an unset value goes out as 0.
        generator.writeNumberField("status", `object`.status)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

}
