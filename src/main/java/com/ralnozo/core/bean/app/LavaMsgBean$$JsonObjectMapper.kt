/*
 * Converts LavaMsgBean to and from JSON objects with Jackson's streaming parser and generator,
 * under the LoganSquare JsonMapper contract. parse walks the object's fields and hands each value
 * to parseField, which sets the matching property. serialize writes the same seven keys back in
 * the same alphabetical order. Keys that parseField does not recognise are ignored, and fields
 * missing from the input keep their defaults.
 */
package com.ralnozo.core.bean.app

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

class `LavaMsgBean$$JsonObjectMapper` : JsonMapper<LavaMsgBean>() {
    /**
     * A fresh parser has no current token, so the first nextToken moves onto the opening brace.
     * Input that is not an object, such as an array, is skipped whole and yields null. In the
     * loop, each step lands on a field name and then on its value. The skipChildren call
     * afterwards steps over nested objects or arrays that parseField left unread, and does nothing
     * after a scalar.
     */
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): LavaMsgBean? {
        val instance = LavaMsgBean()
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
     * A JSON null for a string key leaves the empty default in place. The numeric keys use
     * Jackson's lenient conversion, so "isnew": "1" sets isnew to 1 and a value that cannot be
     * converted sets 0.
     */
    @Throws(IOException::class)
    override fun parseField(instance: LavaMsgBean, fieldName: String?, parser: JsonParser) {
        if ("content" == fieldName) {
            parser.getValueAsString(null)?.let { instance.content = it }
        } else if ("isnew" == fieldName) {
            instance.isnew = parser.getValueAsInt()
        } else if ("notice_id" == fieldName) {
            parser.getValueAsString(null)?.let { instance.notice_id = it }
        } else if ("picsrc" == fieldName) {
            parser.getValueAsString(null)?.let { instance.picsrc = it }
        } else if ("sendname" == fieldName) {
            parser.getValueAsString(null)?.let { instance.sendname = it }
        } else if ("starttime" == fieldName) {
            instance.starttime = parser.getValueAsLong()
        } else if ("title" == fieldName) {
            parser.getValueAsString(null)?.let { instance.title = it }
        }
    }

    /**
     * When writeStartAndEnd is false, only the fields are written, for a caller that opened the
     * enclosing object itself. isnew and starttime are always written, and the derived isNew is
     * never written.
     */
    @Throws(IOException::class)
    override fun serialize(obj: LavaMsgBean, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (obj.content != null) {
            generator.writeStringField("content", obj.content)
        }
        generator.writeNumberField("isnew", obj.isnew)
        if (obj.notice_id != null) {
            generator.writeStringField("notice_id", obj.notice_id)
        }
        if (obj.picsrc != null) {
            generator.writeStringField("picsrc", obj.picsrc)
        }
        if (obj.sendname != null) {
            generator.writeStringField("sendname", obj.sendname)
        }
        generator.writeNumberField("starttime", obj.starttime)
        if (obj.title != null) {
            generator.writeStringField("title", obj.title)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
