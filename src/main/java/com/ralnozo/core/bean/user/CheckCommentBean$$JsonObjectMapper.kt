/*
 * Converts CheckCommentBean to and from JSON through LoganSquare's JsonMapper, using Jackson's
 * streaming parser and generator. parse walks one object's keys and hands each value to
 * parseField, which recognises only "ispopup". serialize writes that one string field, and adds
 * the surrounding braces only when writeStartAndEnd is true, so a caller can embed the field
 * inside an object it opened itself.
 */
package com.ralnozo.core.bean.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `CheckCommentBean$$JsonObjectMapper` : JsonMapper<CheckCommentBean>() {

    override fun parse(parser: JsonParser): CheckCommentBean? {
        val instance = CheckCommentBean()
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first token before the object check.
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
            // Skips an array or object value that parseField did not consume, such as one under an
            // unknown key, so the next nextToken lands on the following key or on END_OBJECT.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(objectInstance: CheckCommentBean?, fieldName: String?, parser: JsonParser) {
        if ("ispopup" == fieldName) {
            // A JSON null gives null here, so the property keeps its previous value, which is the
            // empty string on a fresh instance.
            parser.getValueAsString(null)?.let { objectInstance!!.ispopup = it }
        }
    }

    override fun serialize(`object`: CheckCommentBean?, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (`object`!!.ispopup != null) {
            generator.writeStringField("ispopup", `object`.ispopup)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
