/*
 * Converts SportMySelect to and from a JSON object with four numeric keys: duration, level_id,
 * style_id and type_id. parse keeps those keys, reading each with getValueAsInt, and skips all
 * others; serialize writes all four every time, with no null checks.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SportMySelect$$JsonObjectMapper extends JsonMapper<SportMySelect> {

  @Override
  public SportMySelect parse(JsonParser jsonParser) throws IOException {
    SportMySelect instance = new SportMySelect();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Same key-by-key walk as the other mappers, ending at this object's END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SportMySelect instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("duration".equals(fieldName)) {
      // Coercion example: {"type_id":"3","level_id":2.8} sets type_id to 3 and level_id to 2.
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("level_id".equals(fieldName)) {
      // An absent key leaves that property as the new bean had it, so only keys present in the
      // JSON overwrite values.
      instance.setLevel_id(jsonParser.getValueAsInt());
    } else if ("style_id".equals(fieldName)) {
      instance.setStyle_id(jsonParser.getValueAsInt());
    } else if ("type_id".equals(fieldName)) {
      instance.setType_id(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(SportMySelect object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys are written in the same fixed order every time, with the bean's current value for each.
    jsonGenerator.writeNumberField("duration", object.getDuration());
    jsonGenerator.writeNumberField("level_id", object.getLevel_id());
    jsonGenerator.writeNumberField("style_id", object.getStyle_id());
    jsonGenerator.writeNumberField("type_id", object.getType_id());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
