/*
 * Converts ExploreHotBean to and from JSON with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse checks that the current token opens an object, then
 * hands each key's value to parseField. parseField fills brand_list, dj_list and industry_list by
 * passing every array element to that element type's mapper, held in the companion object.
 * serialize writes the three lists back in a fixed order, and the nested mappers write one object
 * per element.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ExploreHotBean$$JsonObjectMapper` : JsonMapper<ExploreHotBean>() {
    companion object {
        private val COM_RALNOZO_CORE_BEAN_SEARCH_BRANDBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(BrandBean::class.java)
        private val COM_RALNOZO_CORE_BEAN_SEARCH_HOTINDUSTRYBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(HotIndustryBean::class.java)
        private val COM_RALNOZO_CORE_BEAN_SEARCH_DJBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(DJBean::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ExploreHotBean? {
        val instance = ExploreHotBean()
        // A fresh parser has no current token yet, so it is advanced once. Where the token is
        // already set, as for an element inside an array, nothing moves, so both kinds of caller
        // can use this method.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, such as 5 or a JSON null, is skipped and yields null
        // rather than an empty bean.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass starts on a key: its name is read, the parser moves onto the value, and
        // parseField consumes what it recognises. skipChildren then jumps past any object or array
        // value that was left untouched, so the next nextToken lands on the following key. After a
        // list field the parser already sits on END_ARRAY, and the call does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    // Array entries that are not objects parse to null and are kept in the list
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun parseField(exploreHotBean: ExploreHotBean, fieldName: String?, jsonParser: JsonParser) {
        // Key order does not matter. Unknown keys fall through every branch, and a repeated key
        // overwrites the earlier list.
        if ("brand_list" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                var list = ArrayList<BrandBean?>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    var brandBean: BrandBean? = COM_RALNOZO_CORE_BEAN_SEARCH_BRANDBEAN__JSONOBJECTMAPPER.parse(jsonParser)
                    list.add(brandBean)
                }
                exploreHotBean.brand_list = list as ArrayList<BrandBean>
            } else {
                // A non-array value, for example {} or null, sets the list to null; parse then
                // skips over the object.
                exploreHotBean.brand_list = null
            }
        } else if ("dj_list" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                var list = ArrayList<DJBean?>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    var dJBean: DJBean? = COM_RALNOZO_CORE_BEAN_SEARCH_DJBEAN__JSONOBJECTMAPPER.parse(jsonParser)
                    list.add(dJBean)
                }
                exploreHotBean.dj_list = list as ArrayList<DJBean>
            } else {
                exploreHotBean.dj_list = null
            }
        } else if ("industry_list" == fieldName) {
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                var list = ArrayList<HotIndustryBean?>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    var hotIndustryBean: HotIndustryBean? = COM_RALNOZO_CORE_BEAN_SEARCH_HOTINDUSTRYBEAN__JSONOBJECTMAPPER.parse(jsonParser)
                    list.add(hotIndustryBean)
                }
                exploreHotBean.industry_list = list as ArrayList<HotIndustryBean>
            } else {
                exploreHotBean.industry_list = null
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(exploreHotBean: ExploreHotBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null list writes no key, so it reads back as null; an empty list writes [].
        if (exploreHotBean.brand_list != null) {
            jsonGenerator.writeFieldName("brand_list")
            jsonGenerator.writeStartArray()
            for (brandBean in exploreHotBean.brand_list!!) {
                // Entries that parseField stored as null are skipped, so [{...}, 5] read in comes
                // back out with a single element.
                if (brandBean != null) {
                    COM_RALNOZO_CORE_BEAN_SEARCH_BRANDBEAN__JSONOBJECTMAPPER.serialize(brandBean, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (exploreHotBean.dj_list != null) {
            jsonGenerator.writeFieldName("dj_list")
            jsonGenerator.writeStartArray()
            for (dJBean in exploreHotBean.dj_list!!) {
                if (dJBean != null) {
                    COM_RALNOZO_CORE_BEAN_SEARCH_DJBEAN__JSONOBJECTMAPPER.serialize(dJBean, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (exploreHotBean.industry_list != null) {
            jsonGenerator.writeFieldName("industry_list")
            jsonGenerator.writeStartArray()
            for (hotIndustryBean in exploreHotBean.industry_list!!) {
                if (hotIndustryBean != null) {
                    COM_RALNOZO_CORE_BEAN_SEARCH_HOTINDUSTRYBEAN__JSONOBJECTMAPPER.serialize(hotIndustryBean, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
