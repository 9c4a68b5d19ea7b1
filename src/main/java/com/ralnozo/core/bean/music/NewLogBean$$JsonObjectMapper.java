/*
 * Converts NewLogBean to and from JSON through Jackson's streaming JsonParser and JsonGenerator,
 * under LoganSquare's JsonMapper contract. parse checks that the input starts an object, then
 * hands each key with its value token to parseField, which calls the matching setter and ignores
 * unknown keys. serialize writes the same keys in alphabetical order, leaving out null strings but
 * always emitting the three long fields. The bean's id and upload_state have no key here, so they
 * are neither read nor written.
 */
package com.ralnozo.core.bean.music;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewLogBean$$JsonObjectMapper extends JsonMapper<NewLogBean> {

  @Override
  public NewLogBean parse(JsonParser jsonParser) throws IOException {
    // The bean is built before the token check, so on non-object input it is simply dropped; this
    // relies on NewLogBean's no-argument constructor.
    NewLogBean instance = new NewLogBean();
    // At the start of a fresh stream no token has been read yet, so the parser is advanced once to
    // reach the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For an array, a scalar or JSON null, skipChildren moves past any nested content and null is
    // returned instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token; the loop ends at this object's END_OBJECT because
    // nested values are skipped below.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When a value is an object or array that parseField did not consume, for example an unknown
      // key holding a list, this jumps to its closing token so the next pass lands on the next
      // key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewLogBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys match exactly and case-sensitively. getValueAsString(null) gives null for JSON null,
    // objects and arrays, and the text form of numbers and booleans, so "mid": 7 is stored as "7".
    if ("action".equals(fieldName)) {
      instance.setAction(jsonParser.getValueAsString(null));
    } else if ("b_channel_id".equals(fieldName)) {
      instance.setB_channel_id(jsonParser.getValueAsString(null));
    } else if ("channel_id".equals(fieldName)) {
      instance.setChannel_id(jsonParser.getValueAsString(null));
    } else if ("channel_source".equals(fieldName)) {
      instance.setChannel_source(jsonParser.getValueAsString(null));
    } else if ("create_time".equals(fieldName)) {
      // getValueAsLong coerces instead of failing: 1500 and "1500" both give 1500, while null or
      // non-numeric text gives 0.
      instance.setCreate_time(jsonParser.getValueAsLong());
    } else if ("device_id".equals(fieldName)) {
      instance.setDevice_id(jsonParser.getValueAsString(null));
    } else if ("folder_id".equals(fieldName)) {
      instance.setFolder_id(jsonParser.getValueAsString(null));
    } else if ("frm".equals(fieldName)) {
      instance.setFrm(jsonParser.getValueAsString(null));
    } else if ("industry_id".equals(fieldName)) {
      instance.setIndustry_id(jsonParser.getValueAsString(null));
    } else if ("mid".equals(fieldName)) {
      instance.setMid(jsonParser.getValueAsString(null));
    } else if ("plan_id".equals(fieldName)) {
      instance.setPlan_id(jsonParser.getValueAsString(null));
    } else if ("player_id".equals(fieldName)) {
      instance.setPlayer_id(jsonParser.getValueAsString(null));
    } else if ("pmid".equals(fieldName)) {
      instance.setPmid(jsonParser.getValueAsString(null));
    } else if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("real_duration".equals(fieldName)) {
      instance.setReal_duration(jsonParser.getValueAsLong());
    } else if ("scenario_id".equals(fieldName)) {
      instance.setScenario_id(jsonParser.getValueAsString(null));
    } else if ("song_duration".equals(fieldName)) {
      instance.setSong_duration(jsonParser.getValueAsLong());
    } else if ("song_id".equals(fieldName)) {
      instance.setSong_id(jsonParser.getValueAsString(null));
    } else if ("source".equals(fieldName)) {
      instance.setSource(jsonParser.getValueAsString(null));
    } else if ("tsid".equals(fieldName)) {
      instance.setTsid(jsonParser.getValueAsString(null));
    } else if ("uid".equals(fieldName)) {
      instance.setUid(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(NewLogBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the caller has already opened an object, and only the fields are appended to it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null string is omitted rather than written as JSON null; parsing the result leaves that
    // field null again, so the round trip holds.
    if (object.getAction() != null) {
      jsonGenerator.writeStringField("action", object.getAction());
    }
    if (object.getB_channel_id() != null) {
      jsonGenerator.writeStringField("b_channel_id", object.getB_channel_id());
    }
    if (object.getChannel_id() != null) {
      jsonGenerator.writeStringField("channel_id", object.getChannel_id());
    }
    if (object.getChannel_source() != null) {
      jsonGenerator.writeStringField("channel_source", object.getChannel_source());
    }
    // Primitive longs skip the null check, so a bean whose create_time was never set produces
    // "create_time": 0.
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    if (object.getDevice_id() != null) {
      jsonGenerator.writeStringField("device_id", object.getDevice_id());
    }
    if (object.getFolder_id() != null) {
      jsonGenerator.writeStringField("folder_id", object.getFolder_id());
    }
    if (object.getFrm() != null) {
      jsonGenerator.writeStringField("frm", object.getFrm());
    }
    if (object.getIndustry_id() != null) {
      jsonGenerator.writeStringField("industry_id", object.getIndustry_id());
    }
    if (object.getMid() != null) {
      jsonGenerator.writeStringField("mid", object.getMid());
    }
    if (object.getPlan_id() != null) {
      jsonGenerator.writeStringField("plan_id", object.getPlan_id());
    }
    if (object.getPlayer_id() != null) {
      jsonGenerator.writeStringField("player_id", object.getPlayer_id());
    }
    if (object.getPmid() != null) {
      jsonGenerator.writeStringField("pmid", object.getPmid());
    }
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    jsonGenerator.writeNumberField("real_duration", object.getReal_duration());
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
    if (object.getTsid() != null) {
      jsonGenerator.writeStringField("tsid", object.getTsid());
    }
    if (object.getUid() != null) {
      jsonGenerator.writeStringField("uid", object.getUid());
    }
    // Follows the same flag as the opening call so the braces balance.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
