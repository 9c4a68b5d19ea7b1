/*
 * Converts GenreProgramBean to and from JSON with Jackson's streaming API for LoganSquare. parse
 * checks for an object and routes each key's value to parseField, and serialize writes the five
 * fields back. No nested mappers are needed, since every field is a string or an Int.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `GenreProgramBean$$JsonObjectMapper` : JsonMapper<GenreProgramBean>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): GenreProgramBean? {
        val instance = GenreProgramBean()
        // The parser is advanced only when there is no current token. This lets
        // GenreChannelBean$$JsonObjectMapper call this method for each array element, where the
        // parser already sits on START_OBJECT; an element that is not an object returns null.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(genreProgramBean: GenreProgramBean, fieldName: String?, jsonParser: JsonParser) {
        if ("channel_id" == fieldName) {
            // A string is assigned only when getValueAsString yields one. JSON null or an object
            // therefore leaves the default "" in place instead of storing null.
            jsonParser.getValueAsString(null)?.let { genreProgramBean.channel_id = it }
        } else if ("picsrc" == fieldName) {
            jsonParser.getValueAsString(null)?.let { genreProgramBean.picsrc = it }
        } else if ("program_id" == fieldName) {
            jsonParser.getValueAsString(null)?.let { genreProgramBean.program_id = it }
        } else if ("program_name" == fieldName) {
            jsonParser.getValueAsString(null)?.let { genreProgramBean.program_name = it }
        } else if ("song_num" == fieldName) {
            // JSON null or an unparsable string stores 0; "8" stores 8.
            genreProgramBean.song_num = jsonParser.getValueAsInt(0)
        }
    }

    @Throws(IOException::class)
    override fun serialize(genreProgramBean: GenreProgramBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (genreProgramBean.channel_id != null) {
            jsonGenerator.writeStringField("channel_id", genreProgramBean.channel_id)
        }
        if (genreProgramBean.picsrc != null) {
            jsonGenerator.writeStringField("picsrc", genreProgramBean.picsrc)
        }
        if (genreProgramBean.program_id != null) {
            jsonGenerator.writeStringField("program_id", genreProgramBean.program_id)
        }
        if (genreProgramBean.program_name != null) {
            jsonGenerator.writeStringField("program_name", genreProgramBean.program_name)
        }
        // song_num is written on every call, 0 included.
        jsonGenerator.writeNumberField("song_num", genreProgramBean.song_num)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
