/*
 * Converts SongBelongedDB objects to and from JSON with Jackson's streaming API, under
 * LoganSquare's JsonMapper contract. parse iterates over one object's fields and delegates each
 * value to parseField. parseField maps eleven names to setters. serialize writes the same names
 * from the getters, so a name change must be made in both methods.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SongBelongedDB$$JsonObjectMapper extends JsonMapper<SongBelongedDB> {
  @Override
  public SongBelongedDB parse(JsonParser jsonParser) throws IOException {
    SongBelongedDB object = new SongBelongedDB();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The parser must sit on the value, not the name, when parseField reads it.
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Consumes an object or array value that no branch read, so an unknown nested field cannot
      // derail the loop.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(SongBelongedDB object, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown names are ignored. Long fields become 0 when the value cannot be converted, and
    // string fields become null for a JSON null, an object or an array.
    if ("create_time".equals(fieldName)) {
      object.setCreate_time(jsonParser.getValueAsLong());
    } else if ("download_path".equals(fieldName)) {
      object.setDownload_path(jsonParser.getValueAsString(null));
    } else if ("last_play_time".equals(fieldName)) {
      object.setLast_play_time(jsonParser.getValueAsLong());
    } else if ("main_id".equals(fieldName)) {
      object.setMain_id(jsonParser.getValueAsString(null));
    } else if ("major_key".equals(fieldName)) {
      object.setMajor_key(jsonParser.getValueAsString(null));
    } else if ("path".equals(fieldName)) {
      object.setPath(jsonParser.getValueAsString(null));
    } else if ("play_times".equals(fieldName)) {
      // play_times and type_id are ints and are read with getValueAsInt, which likewise falls back
      // to 0.
      object.setPlay_times(jsonParser.getValueAsInt());
    } else if ("program_id".equals(fieldName)) {
      object.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("song_down_status".equals(fieldName)) {
      object.setSong_down_status(jsonParser.getValueAsString(null));
    } else if ("song_tsid".equals(fieldName)) {
      object.setSong_tsid(jsonParser.getValueAsString(null));
    } else if ("type_id".equals(fieldName)) {
      object.setType_id(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(SongBelongedDB object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numeric fields are always written, even when 0.
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    // Each string field is written only when non-null, so absent keys parse back as null.
    if (object.getDownload_path() != null) {
      jsonGenerator.writeStringField("download_path", object.getDownload_path());
    }
    jsonGenerator.writeNumberField("last_play_time", object.getLast_play_time());
    if (object.getMain_id() != null) {
      jsonGenerator.writeStringField("main_id", object.getMain_id());
    }
    if (object.getMajor_key() != null) {
      jsonGenerator.writeStringField("major_key", object.getMajor_key());
    }
    if (object.getPath() != null) {
      jsonGenerator.writeStringField("path", object.getPath());
    }
    jsonGenerator.writeNumberField("play_times", object.getPlay_times());
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getSong_down_status() != null) {
      jsonGenerator.writeStringField("song_down_status", object.getSong_down_status());
    }
    if (object.getSong_tsid() != null) {
      jsonGenerator.writeStringField("song_tsid", object.getSong_tsid());
    }
    jsonGenerator.writeNumberField("type_id", object.getType_id());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
