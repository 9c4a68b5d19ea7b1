/*
 * Converts BrandDetailBean to and from JSON with Jackson's streaming parser and generator. parse
 * walks one JSON object token by token, hands each key and its value to parseField, and then skips
 * whatever parseField left unread. parseField copies the known keys onto the bean and passes each
 * element of the "list" array to the CollectProgramBean mapper. serialize writes the same keys
 * back, and can optionally add the enclosing braces.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ralnozo.core.bean.program.CollectProgramBean

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix of the bean's class name
class `BrandDetailBean$$JsonObjectMapper` : JsonMapper<BrandDetailBean>()
{
    /**
     * Looked up once when this mapper is built, then reused for every "list" element during both
     * parsing and serializing.
     */
    private val collectProgramBeanMapper: JsonMapper<CollectProgramBean> = LoganSquare.mapperFor(CollectProgramBean::class.java)
    override fun parse(parser: JsonParser): BrandDetailBean?
    {
        val instance = BrandDetailBean()
        if (parser.currentToken == null)
        {
            parser.nextToken()
        }
        // Anything other than an object yields null. For an array such as [1,2], skipChildren
        // jumps to its matching end so the caller's stream stays aligned. For a scalar or for
        // empty input, it does nothing.
        if (parser.currentToken != JsonToken.START_OBJECT)
        {
            parser.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME token, and nextToken then moves onto its value.
        // Afterwards, skipChildren passes over any object or array value that parseField ignored,
        // so the next pass lands on the following key whatever order the keys arrive in.
        while (parser.nextToken() != JsonToken.END_OBJECT)
        {
            val fieldName: String? = parser.currentName
            parser.nextToken()
            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(`object`: BrandDetailBean, fieldName: String?, parser: JsonParser)
    {
        if ("bsubscribe" == fieldName)
        {
            `object`.bsubscribe = parser.valueAsBoolean
        }
        else if ("channel_desc" == fieldName)
        {
            // getValueAsString(null) turns scalars into text, so "channel_id": 42 would store
            // "42". For a JSON null or a nested value it returns null, and the let then keeps the
            // current value, which is "" on a fresh bean.
            parser.getValueAsString(null)?.let { `object`.channel_desc = it }
        }
        else if ("channel_id" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.channel_id = it }
        }
        else if ("channel_name" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.channel_name = it }
        }
        else if ("half_picsrc" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.half_picsrc = it }
        }
        else if ("list" == fieldName)
        {
            // An array is read element by element until END_ARRAY. The parser stays on that token,
            // so the skipChildren call in parse has nothing left to skip. Any other value, such as
            // null, clears the list.
            if (parser.currentToken == JsonToken.START_ARRAY)
            {
                val list: ArrayList<CollectProgramBean> = ArrayList<CollectProgramBean>()
                while (parser.nextToken() != JsonToken.END_ARRAY)
                {
                    list.add(collectProgramBeanMapper.parse(parser))
                }
                `object`.list = list
            }
            else
            {
                `object`.list = null
            }
        }
        else if ("picsrc" == fieldName)
        {
            parser.getValueAsString(null)?.let { `object`.picsrc = it }
        }
    }

    override fun serialize(`object`: BrandDetailBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean)
    {
        // Passing false lets a caller that has already opened an object write these fields into
        // it.
        if (writeStartAndEnd)
        {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeBooleanField("bsubscribe", `object`.bsubscribe)
        if (`object`.channel_desc != null)
        {
            jsonGenerator.writeStringField("channel_desc", `object`.channel_desc)
        }
        if (`object`.channel_id != null)
        {
            jsonGenerator.writeStringField("channel_id", `object`.channel_id)
        }
        if (`object`.channel_name != null)
        {
            jsonGenerator.writeStringField("channel_name", `object`.channel_name)
        }
        if (`object`.half_picsrc != null)
        {
            jsonGenerator.writeStringField("half_picsrc", `object`.half_picsrc)
        }
        val lsitObject: ArrayList<CollectProgramBean>? = `object`.list
        if (lsitObject != null)
        {
            jsonGenerator.writeFieldName("list")
            jsonGenerator.writeStartArray()
            // Elements are written as complete objects, and null entries are dropped, so a
            // three-entry list with a null in the middle produces a two-object array.
            for (programBean: CollectProgramBean? in lsitObject)
            {
                if (programBean != null)
                {
                    collectProgramBeanMapper.serialize(programBean, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`.picsrc != null)
        {
            jsonGenerator.writeStringField("picsrc", `object`.picsrc)
        }
        if (writeStartAndEnd)
        {
            jsonGenerator.writeEndObject()
        }
    }
}
