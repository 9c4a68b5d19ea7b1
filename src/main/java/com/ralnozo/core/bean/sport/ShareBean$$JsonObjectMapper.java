/*
 * Converts ShareBean to and from JSON. parseField reads calorie, duration and record_type as ints
 * and the five text fields as strings. serialize writes the three ints every time and each string
 * only when it is not null, so every output has at least those three keys.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShareBean$$JsonObjectMapper extends JsonMapper<ShareBean> {

  @Override
  public ShareBean parse(JsonParser jsonParser) throws IOException {
    ShareBean instance = new ShareBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShareBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("calorie".equals(fieldName)) {
      instance.setCalorie(jsonParser.getValueAsInt());
    } else if ("distance".equals(fieldName)) {
      instance.setDistance(jsonParser.getValueAsString(null));
    } else if ("duration".equals(fieldName)) {
      // A fractional duration such as 90.6 is cut to 90 by getValueAsInt.
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("level_name".equals(fieldName)) {
      instance.setLevel_name(jsonParser.getValueAsString(null));
    } else if ("record_type".equals(fieldName)) {
      // A non-numeric record_type such as "x" stores 0.
      instance.setRecord_type(jsonParser.getValueAsInt());
    } else if ("style_name".equals(fieldName)) {
      instance.setStyle_name(jsonParser.getValueAsString(null));
    } else if ("type_name".equals(fieldName)) {
      instance.setType_name(jsonParser.getValueAsString(null));
    } else if ("type_other_icon1".equals(fieldName)) {
      instance.setType_other_icon1(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ShareBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Ints are written unconditionally, so a bean that was never filled still emits calorie,
    // duration and record_type as 0.
    jsonGenerator.writeNumberField("calorie", object.getCalorie());
    if (object.getDistance() != null) {
      jsonGenerator.writeStringField("distance", object.getDistance());
    }
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getLevel_name() != null) {
      jsonGenerator.writeStringField("level_name", object.getLevel_name());
    }
    jsonGenerator.writeNumberField("record_type", object.getRecord_type());
    if (object.getStyle_name() != null) {
      jsonGenerator.writeStringField("style_name", object.getStyle_name());
    }
    if (object.getType_name() != null) {
      jsonGenerator.writeStringField("type_name", object.getType_name());
    }
    // The key is "type_other_icon1", not the "type_other_icon" used by SportGoPlayInfo's mapper.
    if (object.getType_other_icon1() != null) {
      jsonGenerator.writeStringField("type_other_icon1", object.getType_other_icon1());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
