/*
 * Converts DJDetailBean to and from JSON with Jackson's streaming API, following the same parse
 * loop as the other bean mappers. parseField fills the boolean and four string fields, and builds
 * "list" through the CollectProgramBean mapper held in a field. serialize writes those fields
 * back, writing the array only when the list is non-null.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ralnozo.core.bean.program.CollectProgramBean

// LoganSquare finds this mapper by the "$$JsonObjectMapper" suffix of the bean's class name
class `DJDetailBean$$JsonObjectMapper` : JsonMapper<DJDetailBean>()
{
    /**
     * Resolved once per mapper instance and shared by list parsing and list serializing.
     */
    private val collectProgramBeanMapper: JsonMapper<CollectProgramBean> = LoganSquare.mapperFor(CollectProgramBean::class.java)
    override fun parse(parser: JsonParser): DJDetailBean?
    {
        val instance = DJDetailBean()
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
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(`object`: DJDetailBean, fieldName: String?, parser: JsonParser)
    {
        if ("b_subscribe" == fieldName)
        {
            `object`.b_subscribe = parser.valueAsBoolean
        }
        else if ("description" == fieldName)
        {
            // The current value is passed as the fallback, so a JSON null or a nested value leaves
            // description unchanged, which is "" on a fresh bean. A number such as 7 is stored as
            // "7".
            `object`.description = parser.getValueAsString(`object`.description)
        }
        else if ("list" == fieldName)
        {
            if (parser.currentToken == JsonToken.START_ARRAY)
            {
                val list: ArrayList<CollectProgramBean> = ArrayList<CollectProgramBean>()
                // Each nextToken here lands on an element's first token. The child mapper then
                // consumes that element through its closing brace, so the next call reaches either
                // the next element or END_ARRAY.
                while (parser.nextToken() != JsonToken.END_ARRAY)
                {
                    list.add(collectProgramBeanMapper.parse(parser))
                }
                `object`.list = list
            }
            else
            {
                // A non-array value such as null leaves list null, and serialize then omits the
                // "list" key entirely.
                `object`.list = null
            }
        }
        else if ("picsrc" == fieldName)
        {
            `object`.picsrc = parser.getValueAsString(`object`.picsrc)
        }
        else if ("uid" == fieldName)
        {
            `object`.uid = parser.getValueAsString(`object`.uid)
        }
        else if ("uname" == fieldName)
        {
            `object`.uname = parser.getValueAsString(`object`.uname)
        }
    }

    override fun serialize(`object`: DJDetailBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean)
    {
        if (writeStartAndEnd)
        {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeBooleanField("b_subscribe", `object`.b_subscribe)
        if (`object`.description != null)
        {
            jsonGenerator.writeStringField("description", `object`.description)
        }
        val lsitObject: ArrayList<CollectProgramBean>? = `object`.list
        if (lsitObject != null)
        {
            jsonGenerator.writeFieldName("list")
            jsonGenerator.writeStartArray()
            // Each element is written with its own braces, and null entries are skipped, so the
            // array can be shorter than the list.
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
