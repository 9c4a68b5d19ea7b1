/*
 * Converts between JSON objects and PlayLogBeanMediaPlay instances for LoganSquare, which calls
 * parse to read and serialize to write. parse walks the object's fields one at a time and hands
 * each name and value to parseField. parseField matches the key against a fixed set of names and
 * calls the matching setter, and unknown keys are skipped. serialize writes the same keys back,
 * leaving out null string fields but always writing the two long fields. The bean's id and
 * upload_state have no key here, so they never arrive from JSON or leave in it.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlayLogBeanMediaPlay$$JsonObjectMapper extends JsonMapper<PlayLogBeanMediaPlay> {

  /**
   * Returns null, not an empty bean, when the input is not a JSON object; a top-level JSON null or
   * array yields null, with any array skipped past.
   */
  @Override
  public PlayLogBeanMediaPlay parse(JsonParser jsonParser) throws IOException {
    PlayLogBeanMediaPlay instance = new PlayLogBeanMediaPlay();
    // A freshly created parser has no current token yet, so it is advanced once; when this mapper
    // is called for a nested value, the parser already sits on that value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, reads the name, then moves onto the value before
    // parseField looks at it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField did not consume, such as an unknown key
      // holding a nested object, so the next nextToken lands on the following field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlayLogBeanMediaPlay instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("action".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or an object or array value, and the
      // text for numbers and booleans, so "version": 3 becomes "3".
      instance.setAction(jsonParser.getValueAsString(null));
    } else if ("action_path".equals(fieldName)) {
      instance.setAction_path(jsonParser.getValueAsString(null));
    } else if ("channel_source".equals(fieldName)) {
      instance.setChannel_source(jsonParser.getValueAsString(null));
    } else if ("create_time".equals(fieldName)) {
      // getValueAsLong converts where it can and otherwise gives 0: "create_time": "1500" becomes
      // 1500, while null or a non-numeric string becomes 0.
      instance.setCreate_time(jsonParser.getValueAsLong());
    } else if ("device_id".equals(fieldName)) {
      instance.setDevice_id(jsonParser.getValueAsString(null));
    } else if ("frm".equals(fieldName)) {
      instance.setFrm(jsonParser.getValueAsString(null));
    } else if ("isonline".equals(fieldName)) {
      instance.setIsonline(jsonParser.getValueAsString(null));
    } else if ("play_source".equals(fieldName)) {
      instance.setPlay_source(jsonParser.getValueAsString(null));
    } else if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("scenario_id".equals(fieldName)) {
      instance.setScenario_id(jsonParser.getValueAsString(null));
    } else if ("song_duration".equals(fieldName)) {
      instance.setSong_duration(jsonParser.getValueAsLong());
    } else if ("song_id".equals(fieldName)) {
      instance.setSong_id(jsonParser.getValueAsString(null));
    } else if ("source".equals(fieldName)) {
      instance.setSource(jsonParser.getValueAsString(null));
    } else if ("sport_id".equals(fieldName)) {
      instance.setSport_id(jsonParser.getValueAsString(null));
    } else if ("tsid".equals(fieldName)) {
      instance.setTsid(jsonParser.getValueAsString(null));
    } else if ("user_id".equals(fieldName)) {
      instance.setUser_id(jsonParser.getValueAsString(null));
    } else if ("version".equals(fieldName)) {
      instance.setVersion(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PlayLogBeanMediaPlay object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the caller has already opened the enclosing object and only
    // wants these fields added to it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string field produces no key at all, so parsing the output leaves that field null
    // again.
    if (object.getAction() != null) {
      jsonGenerator.writeStringField("action", object.getAction());
    }
    if (object.getAction_path() != null) {
      jsonGenerator.writeStringField("action_path", object.getAction_path());
    }
    if (object.getChannel_source() != null) {
      jsonGenerator.writeStringField("channel_source", object.getChannel_source());
    }
    // Long fields have no null state and are always written, so an unset create_time appears as 0.
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    if (object.getDevice_id() != null) {
      jsonGenerator.writeStringField("device_id", object.getDevice_id());
    }
    if (object.getFrm() != null) {
      jsonGenerator.writeStringField("frm", object.getFrm());
    }
    if (object.getIsonline() != null) {
      jsonGenerator.writeStringField("isonline", object.getIsonline());
    }
    if (object.getPlay_source() != null) {
      jsonGenerator.writeStringField("play_source", object.getPlay_source());
    }
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getScenario_id() != null) {
      jsonGenerator.writeStringField("scenario_id", object.getScenario_id());
    }
    jsonGenerator.writeNumberField("song_duration", object.getSong_duration());
    if (object.getSong_id() != null) {
      jsonGenerator.writeStringField("song_id", object.getSong_id());
    }
    if (object.getSource() != null) {
      jsonGenerator.writeStringField("source", object.getSource());
    }
    if (object.getSport_id() != null) {
      jsonGenerator.writeStringField("sport_id", object.getSport_id());
    }
    if (object.getTsid() != null) {
      jsonGenerator.writeStringField("tsid", object.getTsid());
    }
    if (object.getUser_id() != null) {
      jsonGenerator.writeStringField("user_id", object.getUser_id());
    }
    if (object.getVersion() != null) {
      jsonGenerator.writeStringField("version", object.getVersion());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
