/*
 * Maps CollectDetailBean to and from JSON. A nested array of CollectProgramBean is delegated to
 * that type's own mapper, which this mapper shares between parse and serialize. parse checks for
 * an opening object and then loops over the fields through parseField. Nested values that are left
 * unread are skipped after each field. serialize writes scalar fields directly and writes the list
 * as an array of full objects.
 */
package com.ralnozo.core.bean.program

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare looks this mapper up by the "$$JsonObjectMapper" class name suffix.
class `CollectDetailBean$$JsonObjectMapper`:JsonMapper<CollectDetailBean>() {
    companion object {
        /**
         * Looked up once when the class is loaded and reused for every element in both directions.
         */
        private val LOGANSQUARE_COLLECTPROGRAMBEAN_MAPPER = LoganSquare.mapperFor(CollectProgramBean::class.java)
    }

    override fun parse(jsonParser: JsonParser): CollectDetailBean? {
        val instance=CollectDetailBean()
        if (jsonParser.currentToken == null){
            jsonParser.nextToken()
        }
        // Anything other than an object is skipped whole and returns null.
        if (jsonParser.currentToken !== JsonToken.START_OBJECT){
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT){
            val fieldName=jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance,fieldName,jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: CollectDetailBean, fieldName: String?, jsonParser: JsonParser) {
        // Unknown names are ignored. A JSON null for a string field keeps its empty default.
        when {
            "collect_time".equals(fieldName) -> instance.collect_time=jsonParser.getValueAsLong()
            "dir_name".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.dir_name=it }
            "id".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.id=it }
            "list".equals(fieldName) -> if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                // Each pass leaves the parser on the first token of one element, which the nested
                // mapper consumes up to the element's end.
                val collection = ArrayList<CollectProgramBean>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A non-object element comes back as null from the nested mapper and is still
                    // added.
                    val toValue = LOGANSQUARE_COLLECTPROGRAMBEAN_MAPPER.parse(jsonParser)
                    collection.add(toValue)
                }
                instance.list = collection
            } else {
                // Any non-array value clears the list, including null or an object. For "list":
                // {}, list becomes null, and the outer skipChildren then skips the object.
                instance.list = null
            }
            "mid".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.mid=it }
            "target_id".equals(fieldName) -> jsonParser.getValueAsString(null)?.let { instance.target_id=it }
        }
    }

    override fun serialize(`object`: CollectDetailBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A Long cannot be null, so collect_time is always present, as 0 when unset.
        jsonGenerator.writeNumberField("collect_time", `object`.collect_time)
        if (`object`.dir_name != null) {
            jsonGenerator.writeStringField("dir_name", `object`.dir_name)
        }
        if (`object`.id != null) {
            jsonGenerator.writeStringField("id", `object`.id)
        }
        // The mutable property is copied to a local so the null check smart-casts it.
        val list = `object`.list
        if (list != null) {
            jsonGenerator.writeFieldName("list")
            jsonGenerator.writeStartArray()

            for (collectProgramBean in list) {
                // Null entries are dropped, so a parsed list holding nulls comes back shorter when
                // written.
                if (collectProgramBean != null) {
                    LOGANSQUARE_COLLECTPROGRAMBEAN_MAPPER.serialize(collectProgramBean, jsonGenerator, true)
                }
            }

            jsonGenerator.writeEndArray()
        }

        if (`object`.mid != null) {
            jsonGenerator.writeStringField("mid", `object`.mid)
        }
        if (`object`.target_id != null) {
            jsonGenerator.writeStringField("target_id", `object`.target_id)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }


}
