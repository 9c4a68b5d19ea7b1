/*
 * Converts DJBean to and from JSON with Jackson's streaming API. parse checks for an object, then
 * feeds each key and value to parseField, which sets the boolean and five string fields. serialize
 * writes those same six keys back, so isShowAttentionView never appears in the JSON.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix of the bean's class name
class `DJBean$$JsonObjectMapper` : JsonMapper<DJBean>()
{
    override fun parse(parser: JsonParser): DJBean?
    {
        val instance = DJBean()
        if (parser.currentToken == null)
        {
            parser.nextToken()
        }
        if (parser.currentToken != JsonToken.START_OBJECT)
        {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT)
        {
            val fieldName: String? = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // For an unknown key such as "extra": {"a":1}, parseField does nothing, and this call
            // moves the parser to the closing brace so the loop continues with the next key.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(`object`: DJBean, fieldName: String?, parser: JsonParser)
    {
        if ("b_subscribe" == fieldName)
        {
            // Jackson's getValueAsBoolean accepts true, a non-zero integer or the string "true".
            // So 1 gives true, while "yes" or 0.5 gives false.
            `object`.b_subscribe = parser.valueAsBoolean
        }
        else if ("half_picsrc" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.half_picsrc = it }
        }
        else if ("pic_id" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.pic_id = it }
        }
        else if ("picsrc" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.picsrc = it }
        }
        else if ("uid" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.uid = it }
        }
        else if ("uname" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.uname = it }
        }
    }

    /**
     * The key order written here is alphabetical, which matches parseField, although parsing does
     * not depend on order.
     */
    override fun serialize(`object`: DJBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean)
    {
        if (writeStartAndEnd)
        {
            jsonGenerator.writeStartObject()
        }
        // The boolean is always written, so false is emitted explicitly rather than omitted.
        jsonGenerator.writeBooleanField("b_subscribe", `object`.b_subscribe)
        if (`object`.half_picsrc != null)
        {
            jsonGenerator.writeStringField("half_picsrc", `object`.half_picsrc)
        }
        if (`object`.pic_id != null)
        {
            jsonGenerator.writeStringField("pic_id", `object`.pic_id)
        }
        if (`object`.picsrc != null)
        {
            jsonGenerator.writeStringField("picsrc", `object`.picsrc)
        }
        if (`object`.uid != null)
        {
            jsonGenerator.writeStringField("uid", `object`.uid)
        }
        if (`object`.uname != null)
        {
            jsonGenerator.writeStringField("uname", `object`.uname)
        }
        if (writeStartAndEnd)
        {
            jsonGenerator.writeEndObject()
        }
    }
}
