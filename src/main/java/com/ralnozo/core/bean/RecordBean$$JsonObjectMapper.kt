/*
 * Converts RecordBean objects to and from JSON using Jackson's streaming parser and generator, as
 * a LoganSquare JsonMapper. parse walks one JSON object token by token and passes each field name,
 * with the parser sitting on its value, to parseField. parseField copies that value into the
 * matching property and ignores names it does not know. serialize does the reverse and writes only
 * the non-null properties, wrapping them in the object's braces if asked to. The JSON keys in both
 * directions must match the names in RecordBean's @JsonField annotations, so renaming a key means
 * changing both methods and the bean.
 */
package com.ralnozo.core.bean

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

// LoganSquare finds this mapper by the name "<bean class>$$JsonObjectMapper"
class `RecordBean$$JsonObjectMapper` : JsonMapper<RecordBean>() {
    /**
     * Returns null, not an empty bean, when the input is not an object. For every key missing from
     * the JSON, the new RecordBean keeps its "" or 0 default.
     */
    override fun parse(jsonParser: JsonParser): RecordBean? {
        val instance = RecordBean()
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one. A parser already on a token is left where it is.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // For a scalar or array root, skipChildren moves past any array contents, and null tells
        // the caller that no bean was read.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass starts on a FIELD_NAME token. Reading the name and then advancing puts the
        // parser on that field's value before parseField sees it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // If the value opened an object or array, for example an unknown key holding a list,
            // this jumps to the matching close token so the next nextToken lands on the following
            // field name. For scalar values it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }


    /**
     * Matching is exact and case-sensitive, and the keys mix styles: picId, songId and playerId
     * are camel case and the rest are snake case. getValueAsString(null) turns numbers and
     * booleans into text and gives null for a JSON null or a non-scalar value, so "id": null
     * replaces the "" default with null. The !! throws if a caller passes a null instance, but
     * parse always passes its new bean.
     */
    override fun parseField(instance: RecordBean?, fieldName: String, jsonParser: JsonParser) {
        if ("action" == fieldName) {
            instance!!.action = jsonParser.getValueAsString(null)
        } else if ("artist_id" == fieldName) {
            instance!!.artistId = jsonParser.getValueAsString(null)
        } else if ("artists_name" == fieldName) {
            instance!!.artistsName = jsonParser.getValueAsString(null)
        } else if ("b_channel_id" == fieldName) {
            instance!!.bChannelId = jsonParser.getValueAsString(null)
        } else if ("bchains" == fieldName) {
            instance!!.bchains = jsonParser.getValueAsString(null)
        } else if ("bpush" == fieldName) {
            instance!!.bpush = jsonParser.getValueAsString(null)
        } else if ("channel_id" == fieldName) {
            instance!!.channelId = jsonParser.getValueAsString(null)
        } else if ("create_time" == fieldName) {
            // The explicit VALUE_NULL check keeps null apart from 0, because getValueAsLong
            // returns 0 for values it cannot convert. For example, "create_time": "42" becomes 42
            // and "create_time": null becomes null.
            instance!!.createTime = if (jsonParser.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsLong() else null
        } else if ("device_id" == fieldName) {
            instance!!.deviceId = jsonParser.getValueAsString(null)
        } else if ("factory_name" == fieldName) {
            instance!!.factoryName = jsonParser.getValueAsString(null)
        } else if ("id" == fieldName) {
            instance!!.id = jsonParser.getValueAsString(null)
        } else if ("isonline" == fieldName) {
            instance!!.isonline = jsonParser.getValueAsString(null)
        } else if ("picId" == fieldName) {
            instance!!.picId = jsonParser.getValueAsString(null)
        } else if ("picsrc" == fieldName) {
            instance!!.picsrc = jsonParser.getValueAsString(null)
        } else if ("playerId" == fieldName) {
            instance!!.playerId = jsonParser.getValueAsString(null)
        } else if ("pmid" == fieldName) {
            instance!!.pmid = jsonParser.getValueAsString(null)
        } else if ("program_id" == fieldName) {
            instance!!.programId = jsonParser.getValueAsString(null)
        } else if ("program_name" == fieldName) {
            instance!!.programName = jsonParser.getValueAsString(null)
        } else if ("real_duration" == fieldName) {
            instance!!.realDuration = jsonParser.getValueAsString(null)
        } else if ("scenario_id" == fieldName) {
            instance!!.scenarioId = jsonParser.getValueAsString(null)
        } else if ("song_duration" == fieldName) {
            instance!!.songDuration = jsonParser.getValueAsString(null)
        } else if ("songId" == fieldName) {
            instance!!.songId = jsonParser.getValueAsString(null)
        } else if ("song_name" == fieldName) {
            instance!!.songName = jsonParser.getValueAsString(null)
        } else if ("source" == fieldName) {
            instance!!.source = jsonParser.getValueAsString(null)
        } else if ("source_name" == fieldName) {
            instance!!.sourceName = jsonParser.getValueAsString(null)
        } else if ("tsid" == fieldName) {
            instance!!.tsid = jsonParser.getValueAsString(null)
        }

    }

    /**
     * With writeStartAndEnd false only the fields are written, so the caller must already have
     * opened an object and must close it afterwards. Null properties are left out entirely, so a
     * null comes back as the bean default after a round trip: a null createTime writes no
     * create_time key and parses back as 0.
     */
    override fun serialize(
            instance: RecordBean, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (null != instance.action) {
            jsonGenerator.writeStringField("action", instance.action)
        }
        if (null != instance.artistId) {
            jsonGenerator.writeStringField("artist_id", instance.artistId)
        }
        if (null != instance.artistsName) {
            jsonGenerator.writeStringField("artists_name", instance.artistsName)
        }
        if (null != instance.bChannelId) {
            jsonGenerator.writeStringField("b_channel_id", instance.bChannelId)
        }
        if (null != instance.bchains) {
            jsonGenerator.writeStringField("bchains", instance.bchains)
        }
        if (null != instance.bpush) {
            jsonGenerator.writeStringField("bpush", instance.bpush)
        }
        if (null != instance.channelId) {
            jsonGenerator.writeStringField("channel_id", instance.channelId)
        }
        if (null != instance.createTime) {
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check.
            jsonGenerator.writeNumberField("create_time", instance.createTime!!)
        }
        if (null != instance.deviceId) {
            jsonGenerator.writeStringField("device_id", instance.deviceId)
        }
        if (null != instance.factoryName) {
            jsonGenerator.writeStringField("factory_name", instance.factoryName)
        }
        if (null != instance.id) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        if (null != instance.isonline) {
            jsonGenerator.writeStringField("isonline", instance.isonline)
        }
        if (null != instance.picId) {
            jsonGenerator.writeStringField("picId", instance.picId)
        }
        if (null != instance.picsrc) {
            jsonGenerator.writeStringField("picsrc", instance.picsrc)
        }
        if (null != instance.playerId) {
            jsonGenerator.writeStringField("playerId", instance.playerId)
        }
        if (null != instance.pmid) {
            jsonGenerator.writeStringField("pmid", instance.pmid)
        }
        if (null != instance.programId) {
            jsonGenerator.writeStringField("program_id", instance.programId)
        }
        if (null != instance.programName) {
            jsonGenerator.writeStringField("program_name", instance.programName)
        }
        if (null != instance.realDuration) {
            jsonGenerator.writeStringField("real_duration", instance.realDuration)
        }
        if (null != instance.scenarioId) {
            jsonGenerator.writeStringField("scenario_id", instance.scenarioId)
        }
        if (null != instance.songDuration) {
            jsonGenerator.writeStringField("song_duration", instance.songDuration)
        }
        if (null != instance.songId) {
            jsonGenerator.writeStringField("songId", instance.songId)
        }
        if (null != instance.songName) {
            jsonGenerator.writeStringField("song_name", instance.songName)
        }
        if (null != instance.source) {
            jsonGenerator.writeStringField("source", instance.source)
        }
        if (null != instance.sourceName) {
            jsonGenerator.writeStringField("source_name", instance.sourceName)
        }
        if (null != instance.tsid) {
            jsonGenerator.writeStringField("tsid", instance.tsid)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
