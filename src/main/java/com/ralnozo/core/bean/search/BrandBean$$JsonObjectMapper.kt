/*
 * Maps BrandBean to and from JSON for LoganSquare with Jackson streaming tokens. parse requires an
 * object and feeds each field name to parseField. Any nested value that parseField does not read
 * is skipped, so the parser ends on the closing brace. serialize writes each field in alphabetical
 * order, with the outer braces added only when writeStartAndEnd is true.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare looks this mapper up by the "$$JsonObjectMapper" class name suffix.
class `BrandBean$$JsonObjectMapper`:JsonMapper<BrandBean>() {
    override fun parse(jsonParser: JsonParser): BrandBean? {
        val instance=BrandBean()
        // On a parser that has not been advanced, step to the first token before checking its
        // type.
        if (jsonParser.currentToken==null){
            jsonParser.nextToken()
        }
        // A non-object value is skipped with its children and produces null.
        if (jsonParser.currentToken!=JsonToken.START_OBJECT){
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken()!= JsonToken.END_OBJECT){
            var fieldName=jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance,fieldName,jsonParser)
            // Skipping here keeps the loop aligned when a field holds an object or array that
            // parseField did not read.
            jsonParser.skipChildren()
        }
        return instance;
    }

    override fun parseField(instance: BrandBean, fieldName: String?, jsonParser: JsonParser) {
        // channel_id is assigned directly, so a JSON null or nested value sets it to null. The
        // other fields keep their empty default in that case. Unknown names are ignored.
        when {
            "channel_id".equals(fieldName) -> instance.channel_id=jsonParser.getValueAsString(null)
            "channel_name".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.channel_name=it }
            "english_name".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.english_name=it }
            "half_picsrc".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.half_picsrc=it }
            "logo".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.logo=it }
            "logo1".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.logo1=it }
            "pic_id".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.pic_id=it }
            "picsrc".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.picsrc=it }
        }
    }

    /**
     * When writeStartAndEnd is false, only the fields are emitted, into an object the caller has
     * already opened.
     */
    override fun serialize(`object`: BrandBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd){
            jsonGenerator.writeStartObject()
        }
        // channel_id is the only nullable property, so it is the only field that can be left out
        // of the output.
        if (`object`.channel_id!=null){
            jsonGenerator.writeStringField("channel_id",`object`.channel_id)
        }
        if (`object`.channel_name!=null){
            jsonGenerator.writeStringField("channel_name",`object`.channel_name)
        }
        if (`object`.english_name!=null){
            jsonGenerator.writeStringField("english_name",`object`.english_name)
        }
        if (`object`.half_picsrc!=null){
            jsonGenerator.writeStringField("half_picsrc",`object`.half_picsrc)
        }
        if (`object`.logo!=null){
            jsonGenerator.writeStringField("logo",`object`.logo)
        }
        if (`object`.logo1!=null){
            jsonGenerator.writeStringField("logo1",`object`.logo1)
        }
        if (`object`.pic_id!=null){
            jsonGenerator.writeStringField("pic_id",`object`.pic_id)
        }
        if (`object`.picsrc!=null){
            jsonGenerator.writeStringField("picsrc",`object`.picsrc)
        }
        if (writeStartAndEnd){
            jsonGenerator.writeEndObject()
        }
    }
}
