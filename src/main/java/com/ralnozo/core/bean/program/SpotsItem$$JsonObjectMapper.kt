/*
 * Converts SpotsItem to and from JSON for LoganSquare using Jackson streaming tokens. parse
 * confirms that the value is an object and then hands each field name to parseField. After each
 * field it skips whatever nested value was left unread. serialize writes the three string fields
 * in a fixed order, with the braces added only on request.
 */
package com.ralnozo.core.bean.program

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare looks this mapper up by the "$$JsonObjectMapper" class name suffix.
class `SpotsItem$$JsonObjectMapper`:JsonMapper<SpotsItem>() {
    override fun parse(jsonParser: JsonParser): SpotsItem? {
        val instance:SpotsItem= SpotsItem()
        // A parser that has not yet been advanced is moved to its first token.
        if (jsonParser.currentToken==null){
            jsonParser.nextToken()
        }
        // A non-object value is skipped whole and gives null rather than an empty item.
        if (jsonParser.currentToken!=JsonToken.START_OBJECT){
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken()!= JsonToken.END_OBJECT){
            var fieldName=jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance,fieldName,jsonParser)
            jsonParser.skipChildren()
        }
        return instance;
    }

    override fun parseField(instance: SpotsItem, fieldName: String?, jsonParser: JsonParser) {

        // Only three names are recognised, and others are ignored. A JSON null or a nested value
        // leaves the empty-string default, because getValueAsString then returns null.
        when {
            "name".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.name = it }
            "path".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.path = it }
            "spot_id".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.spot_id = it }
        }

    }

    /**
     * Passing false writes only the fields, into an object the caller has already opened.
     */
    override fun serialize(`object`: SpotsItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd){
            jsonGenerator.writeStartObject()
        }
        if (`object`.name != null) {
            jsonGenerator.writeStringField("name", `object`.name)
        }
        if (`object`.path != null) {
            jsonGenerator.writeStringField("path", `object`.path)
        }
        if (`object`.spot_id != null) {
            jsonGenerator.writeStringField("spot_id", `object`.spot_id)
        }
        if (writeStartAndEnd){
            jsonGenerator.writeEndObject()
        }
    }


}
