/*
 * Converts GenreChannelBean to and from JSON for LoganSquare using Jackson's streaming API. parse
 * confirms that the current token opens an object and passes each key and value to parseField.
 * parseField matches the key by name and stores a string, a number or the nested GenreProgramBean
 * list, using the companion's element mapper for the list. serialize writes the same keys back and
 * leaves out the null ones. The private is_all flag is neither read nor written here.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `GenreChannelBean$$JsonObjectMapper` : JsonMapper<GenreChannelBean>() {
    companion object {
        private val COM_RALNOZO_CORE_BEAN_SEARCH_GENREPROGRAMBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GenreProgramBean::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): GenreChannelBean? {
        val instance = GenreChannelBean()
        // The parser is advanced only when no token is current yet. This lets the method serve a
        // fresh parser and also an array element, where the token already sits on START_OBJECT.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // A non-object value, for example a number or JSON null, is skipped and gives null.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // skipChildren after each field passes over any object or array value that parseField did
        // not consume, such as an unknown key holding an object. This keeps the loop on key
        // tokens.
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
    override fun parseField(genreChannelBean: GenreChannelBean, fieldName: String?, jsonParser: JsonParser) {
        if ("channel_desc" == fieldName) {
            // getValueAsString(null) returns numbers and booleans as text, so 42 is stored as
            // "42". JSON null, objects and arrays give null.
            genreChannelBean.channel_desc = jsonParser.getValueAsString(null)
        } else if ("channel_id" == fieldName) {
            genreChannelBean.channel_id = jsonParser.getValueAsString(null)
        } else if ("channel_name" == fieldName) {
            genreChannelBean.channel_name = jsonParser.getValueAsString(null)
        } else if ("channel_name_shengmu" == fieldName) {
            genreChannelBean.channel_name_shengmu = jsonParser.getValueAsString(null)
        } else if ("english_name" == fieldName) {
            genreChannelBean.english_name = jsonParser.getValueAsString(null)
        } else if ("ishot" == fieldName) {
            // ishot cannot hold null, so JSON null or a string such as "x" stores 0, while "1"
            // stores 1.
            genreChannelBean.ishot = jsonParser.getValueAsInt(0)
        } else if ("list" == fieldName) {
            // A value that is not an array, such as an object, sets list to null; parse then skips
            // the object.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                var list = ArrayList<GenreProgramBean?>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    var genreProgramBean: GenreProgramBean? = COM_RALNOZO_CORE_BEAN_SEARCH_GENREPROGRAMBEAN__JSONOBJECTMAPPER.parse(jsonParser)
                    list.add(genreProgramBean)
                }
                genreChannelBean.list = list as ArrayList<GenreProgramBean>
            } else {
                genreChannelBean.list = null
            }
        } else if ("mid" == fieldName) {
            genreChannelBean.mid = jsonParser.getValueAsString(null)
        } else if ("pic_id" == fieldName) {
            genreChannelBean.pic_id = jsonParser.getValueAsString(null)
        } else if ("picsrc" == fieldName) {
            genreChannelBean.picsrc = jsonParser.getValueAsString(null)
        } else if ("program_fine" == fieldName) {
            genreChannelBean.program_fine = jsonParser.getValueAsString(null)
        } else if ("program_month_num" == fieldName) {
            // The nullable numbers keep JSON null as null. Any other value goes through
            // getValueAsInt, so "12" gives 12 and "abc" gives 0.
            genreChannelBean.program_month_num = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.getValueAsInt(0) else null
        } else if ("pub_time" == fieldName) {
            // pub_time is read as a Long, so values beyond the Int range fit.
            genreChannelBean.pub_time = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.getValueAsLong(0) else null
        } else if ("radio_id" == fieldName) {
            genreChannelBean.radio_id = jsonParser.getValueAsString(null)
        } else if ("rank" == fieldName) {
            genreChannelBean.rank = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.getValueAsInt(0) else null
        } else if ("sort_order" == fieldName) {
            genreChannelBean.sort_order = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.getValueAsInt(0) else null
        } else if ("status" == fieldName) {
            genreChannelBean.status = if (jsonParser.currentToken != JsonToken.VALUE_NULL) jsonParser.getValueAsInt(0) else null
        }
    }

    @Throws(IOException::class)
    override fun serialize(genreChannelBean: GenreChannelBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, only the fields are written and the caller must open and
        // close the object. The nested mappers in these files are always called with true.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (genreChannelBean.channel_desc != null) {
            jsonGenerator.writeStringField("channel_desc", genreChannelBean.channel_desc)
        }
        if (genreChannelBean.channel_id != null) {
            jsonGenerator.writeStringField("channel_id", genreChannelBean.channel_id)
        }
        if (genreChannelBean.channel_name != null) {
            jsonGenerator.writeStringField("channel_name", genreChannelBean.channel_name)
        }
        if (genreChannelBean.channel_name_shengmu != null) {
            jsonGenerator.writeStringField("channel_name_shengmu", genreChannelBean.channel_name_shengmu)
        }
        if (genreChannelBean.english_name != null) {
            jsonGenerator.writeStringField("english_name", genreChannelBean.english_name)
        }
        // ishot is written on every call, even at its default of 0, unlike the nullable fields
        // below.
        jsonGenerator.writeNumberField("ishot", genreChannelBean.ishot)
        if (genreChannelBean.list != null) {
            jsonGenerator.writeFieldName("list")
            jsonGenerator.writeStartArray()
            // Null entries, which parseField stores for non-object array elements, are skipped, so
            // the written array can be shorter than the list.
            for (genreProgramBean in genreChannelBean.list!!) {
                if (genreProgramBean != null) {
                    COM_RALNOZO_CORE_BEAN_SEARCH_GENREPROGRAMBEAN__JSONOBJECTMAPPER.serialize(genreProgramBean, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (genreChannelBean.mid != null) {
            jsonGenerator.writeStringField("mid", genreChannelBean.mid)
        }
        if (genreChannelBean.pic_id != null) {
            jsonGenerator.writeStringField("pic_id", genreChannelBean.pic_id)
        }
        if (genreChannelBean.picsrc != null) {
            jsonGenerator.writeStringField("picsrc", genreChannelBean.picsrc)
        }
        if (genreChannelBean.program_fine != null) {
            jsonGenerator.writeStringField("program_fine", genreChannelBean.program_fine)
        }
        // A null number writes no key, so a round trip keeps it null rather than turning it into
        // 0.
        if (genreChannelBean.program_month_num != null) {
            jsonGenerator.writeNumberField("program_month_num", genreChannelBean.program_month_num!!)
        }
        if (genreChannelBean.pub_time != null) {
            jsonGenerator.writeNumberField("pub_time", genreChannelBean.pub_time!!)
        }
        if (genreChannelBean.radio_id != null) {
            jsonGenerator.writeStringField("radio_id", genreChannelBean.radio_id)
        }
        if (genreChannelBean.rank != null) {
            jsonGenerator.writeNumberField("rank", genreChannelBean.rank!!)
        }
        if (genreChannelBean.sort_order != null) {
            jsonGenerator.writeNumberField("sort_order", genreChannelBean.sort_order!!)
        }
        if (genreChannelBean.status != null) {
            jsonGenerator.writeNumberField("status", genreChannelBean.status!!)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
