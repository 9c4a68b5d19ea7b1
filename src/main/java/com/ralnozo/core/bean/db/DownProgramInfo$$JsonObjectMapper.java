/*
 * Converts DownProgramInfo to and from JSON objects with Jackson streaming calls. parse loops over
 * the object's keys, moves to each value and lets parseField route it to the matching setter;
 * unrecognised keys are ignored and their nested values are skipped. serialize always writes the
 * numeric and boolean fields and writes the string fields only when they are non-null, so parsing
 * its output restores the same values.
 */
package com.ralnozo.core.bean.db;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DownProgramInfo$$JsonObjectMapper extends JsonMapper<DownProgramInfo> {

  @Override
  public DownProgramInfo parse(JsonParser jsonParser) throws IOException {
    DownProgramInfo instance = new DownProgramInfo();
    // No current token means the parser is fresh; one step reaches the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and returns null, not an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of a nested object or array so that its inner tokens are not read as keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DownProgramInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("create_time".equals(fieldName)) {
      // Primitive targets cannot hold null: a JSON null or non-numeric text reads as 0 through
      // getValueAsLong's default.
      instance.setCreate_time(jsonParser.getValueAsLong());
    }
    else if ("downState".equals(fieldName)) {
      instance.setDownState(jsonParser.getValueAsString(null));
    }
    else if ("isPlaying".equals(fieldName)) {
      // Writes through setIsPlaying, which sets the same field that isPlaying() reads in
      // serialize.
      instance.setIsPlaying(jsonParser.getValueAsBoolean());
    }
    else if ("last_play_time".equals(fieldName)) {
      instance.setLast_play_time(jsonParser.getValueAsLong());
    }
    else if ("main_id".equals(fieldName)) {
      instance.setMain_id(jsonParser.getValueAsString(null));
    }
    else if ("major_key".equals(fieldName)) {
      instance.setMajor_key(jsonParser.getValueAsString(null));
    }
    else if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    }
    else if ("songIdList".equals(fieldName)) {
      // songIdList defaults to "" when the key is absent; a JSON null sets it to null, and
      // serialize then omits it.
      instance.setSongIdList(jsonParser.getValueAsString(null));
    }
    else if ("totalMusicSize".equals(fieldName)) {
      instance.setTotalMusicSize(jsonParser.getValueAsInt());
    }
    else if ("type_id".equals(fieldName)) {
      instance.setType_id(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(DownProgramInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written unconditionally because a primitive long always has a value, unlike the string
    // fields, which are guarded by null checks.
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    if (object.getDownState() != null) {
      jsonGenerator.writeStringField("downState", object.getDownState());
    }
    jsonGenerator.writeBooleanField("isPlaying", object.isPlaying());
    jsonGenerator.writeNumberField("last_play_time", object.getLast_play_time());
    if (object.getMain_id() != null) {
      jsonGenerator.writeStringField("main_id", object.getMain_id());
    }
    if (object.getMajor_key() != null) {
      jsonGenerator.writeStringField("major_key", object.getMajor_key());
    }
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getSongIdList() != null) {
      jsonGenerator.writeStringField("songIdList", object.getSongIdList());
    }
    jsonGenerator.writeNumberField("totalMusicSize", object.getTotalMusicSize());
    jsonGenerator.writeNumberField("type_id", object.getType_id());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
