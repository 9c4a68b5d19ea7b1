/*
 * Maps PlayLogBean to and from JSON with Jackson's streaming API, in the same shape as the
 * NewLogBean mapper but with this bean's keys, including user_id, isonline, version, sport_id,
 * action_path and play_source. parse reads one object and sends each key-value pair to parseField;
 * serialize writes the fields back in alphabetical key order. Null strings are omitted on output,
 * while create_time and song_duration are always written. id and upload_state have no key and do
 * not pass through JSON.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PlayLogBean$$JsonObjectMapper extends JsonMapper<PlayLogBean> {

  @Override
  public PlayLogBean parse(JsonParser jsonParser) throws IOException {
    // Created up front with the no-argument constructor and discarded when the input is not an
    // object.
    PlayLogBean instance = new PlayLogBean();
    // A parser that has not read anything yet is stepped onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null; skipChildren consumes any nested content so the caller's
    // parser is left after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value before dispatch, since parseField reads the current token
      // as the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value left unread, such as one under an unrecognized key,
      // keeping the loop aligned on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PlayLogBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unmatched keys are ignored. String values come from getValueAsString(null): JSON null,
    // objects and arrays give null and numbers give their text, so "isonline": 1 is stored as "1".
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.getValueAsString(null));
    } else if ("action_path".equals(fieldName)) {
      instance.setAction_path(jsonParser.getValueAsString(null));
    } else if ("channel_source".equals(fieldName)) {
      instance.setChannel_source(jsonParser.getValueAsString(null));
    } else if ("create_time".equals(fieldName)) {
      // Coerced with getValueAsLong: "1700" becomes 1700, and null or text that is not a number
      // becomes 0.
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
  public void serialize(PlayLogBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False means the caller has opened the object already and wants only the fields.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAction() != null) {
      jsonGenerator.writeStringField("action", object.getAction());
    }
    if (object.getAction_path() != null) {
      jsonGenerator.writeStringField("action_path", object.getAction_path());
    }
    if (object.getChannel_source() != null) {
      jsonGenerator.writeStringField("channel_source", object.getChannel_source());
    }
    // The long fields bypass the null check, so 0 is written when unset.
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    if (object.getDevice_id() != null) {
      jsonGenerator.writeStringField("device_id", object.getDevice_id());
    }
    if (object.getFrm() != null) {
      jsonGenerator.writeStringField("frm", object.getFrm());
    }
    // isonline is written only when set; a bean without it produces no isonline key at all.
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
    // Closes the object only if this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
