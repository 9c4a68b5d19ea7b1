/*
 * Reads and writes OnOffBean as a flat JSON object of two integer switches. parse loops over the
 * fields and passes each one to parseField, and serialize always emits both keys.
 */
package com.ralnozo.core.bean.app

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

class `OnOffBean$$JsonObjectMapper` : JsonMapper<OnOffBean>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): OnOffBean? {
        val instance = OnOffBean()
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
     * The JSON key is spelled "keep-alive" with a hyphen while the property uses an underscore,
     * and both directions must keep that spelling. valueAsInt also turns true into 1 and false
     * into 0, so "five_senses": true makes isFiveSenses true.
     */
    @Throws(IOException::class)
    override fun parseField(instance: OnOffBean, fieldName: String?, parser: JsonParser) {
        if ("five_senses" == fieldName) {
            instance.five_senses = parser.valueAsInt
        } else if ("keep-alive" == fieldName) {
            instance.keep_alive = parser.valueAsInt
        }
    }

    @Throws(IOException::class)
    override fun serialize(obj: OnOffBean, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        generator.writeNumberField("five_senses", obj.five_senses)
        generator.writeNumberField("keep-alive", obj.keep_alive)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
