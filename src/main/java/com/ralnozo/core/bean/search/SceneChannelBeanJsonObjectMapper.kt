/*
 * Maps a JSON object to a SceneChannelBean and back. parse steps onto the opening brace and loops
 * over each field name. For each one it moves to the value, lets parseField copy it onto the bean,
 * then skips any nested structure left unread. serialize writes the nine string fields in
 * declaration order and adds the surrounding braces only on request.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the name "<bean class>$$JsonObjectMapper".
class `SceneChannelBean$$JsonObjectMapper` : JsonMapper<SceneChannelBean>() {
    override fun parse(parser: JsonParser): SceneChannelBean? {

        val instance = SceneChannelBean()
        // When no token has been read yet, the parser is advanced once so the check below sees the
        // first token.
        if (parser.currentToken == null) {
            parser.nextToken()
        }
        // Input that does not start with an object yields null, and an array is skipped to its end
        // first.
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // For example, with {"logo":"a","x":{"y":1}}, logo becomes "a". Then "x" is unknown,
        // skipChildren jumps past its inner object, and the next token is the outer END_OBJECT,
        // which ends the loop.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: SceneChannelBean, fieldName: String, parser: JsonParser) {
        // Passing false makes each match exact, so a key "Logo" is ignored. A JSON null leaves the
        // field at "".
        when {
            "channel_id".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.channel_id = it }
            "channel_name".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.channel_name = it }
            "english_name".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.english_name = it }
            "half_picsrc".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.half_picsrc = it }
            "logo".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.logo = it }
            "logo1".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.logo1 = it }
            "newc_picsrc".equals(fieldName, false) ->  parser.getValueAsString(null)?.let { instance.newc_picsrc = it }
            "picsrc".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.picsrc = it }
            "program_num".equals(fieldName, false) -> parser.getValueAsString(null)?.let { instance.program_num = it }
            else -> {
            }
        }
    }

    override fun serialize(`object`: SceneChannelBean, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false no braces are written. The fields then go into whatever
        // object the caller already has open on the generator.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        if (`object`.channel_id != null) {
            generator.writeStringField("channel_id", `object`.channel_id);
        }
        if (`object`.channel_name != null) {
            generator.writeStringField("channel_name", `object`.channel_name);
        }
        if (`object`.english_name != null) {
            generator.writeStringField("english_name", `object`.english_name);
        }
        if (`object`.half_picsrc != null) {
            generator.writeStringField("half_picsrc", `object`.half_picsrc);
        }
        if (`object`.logo != null) {
            generator.writeStringField("logo", `object`.logo);
        }
        if (`object`.logo1 != null) {
            generator.writeStringField("logo1", `object`.logo1);
        }
        if (`object`.newc_picsrc != null) {
            generator.writeStringField("newc_picsrc", `object`.newc_picsrc);
        }
        if (`object`.picsrc != null) {
            generator.writeStringField("picsrc", `object`.picsrc);
        }
        if (`object`.program_num != null) {
            generator.writeStringField("program_num", `object`.program_num);
        }

        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
