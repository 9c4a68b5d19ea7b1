/*
 * Reads and writes CollectBean as JSON through Jackson streaming tokens, in the shape LoganSquare
 * expects from a mapper. parse moves the parser onto the opening brace and then walks the fields
 * one at a time. It hands each field to parseField and skips any nested value that parseField left
 * unread. serialize writes the fields in a fixed order and adds the braces only when asked.
 */
package com.ralnozo.core.bean.collect

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare looks this mapper up by the "$$JsonObjectMapper" class name suffix.
class `CollectBean$$JsonObjectMapper`:JsonMapper<CollectBean>() {
    override fun parse(jsonParser: JsonParser): CollectBean? {
        val instance:CollectBean=CollectBean()
        // A fresh parser has no current token yet, so it is advanced once to reach the first
        // token.
        if (jsonParser.currentToken==null){
            jsonParser.nextToken()
        }
        // Any value other than an object, such as an array, is skipped whole and yields null, so
        // the caller's parser stays on the next sibling.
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

    override fun parseField(instance: CollectBean, fieldName: String?, jsonParser: JsonParser) {
        // Unknown names fall through and are ignored. A JSON null keeps the empty-string default,
        // and getValueAsInt gives 0 for a value it cannot convert.
        when {
            "name".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.name=it }
            "num".equals(fieldName) -> instance.num=jsonParser.getValueAsInt()
            "pic".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.pic=it }
        }

    }


    /**
     * With writeStartAndEnd false, only the fields are written, into an object the caller has
     * already opened.
     */
    override fun serialize(`object`: CollectBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd){
            jsonGenerator.writeStartObject()
        }
        if (`object`.name != null) {
            jsonGenerator.writeStringField("name", `object`.name)
        }
        jsonGenerator.writeNumberField("num", `object`.num)
        if (`object`.pic != null) {
            jsonGenerator.writeStringField("pic", `object`.pic)
        }
        if (writeStartAndEnd){
            jsonGenerator.writeEndObject()
        }

    }


}
