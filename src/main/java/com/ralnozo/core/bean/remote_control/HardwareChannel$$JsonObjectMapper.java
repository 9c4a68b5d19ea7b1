/*
 * Maps HardwareChannel to and from JSON for LoganSquare: parse walks one JSON object, parseField
 * sets id, name, picsrc and sort_order and ignores other keys, and serialize writes the non-null
 * strings and always writes sort_order. This mapper neither reads nor writes isPlaying.
 */
package com.ralnozo.core.bean.remote_control;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HardwareChannel$$JsonObjectMapper extends JsonMapper<HardwareChannel> {

  @Override
  public HardwareChannel parse(JsonParser jsonParser) throws IOException {
    HardwareChannel instance = new HardwareChannel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null in place of the channel gives null, not a bean with empty fields.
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
  public void parseField(HardwareChannel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // id is read as text, so a numeric id 12 becomes "12".
      instance.setId(jsonParser.getValueAsString(null));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("sort_order".equals(fieldName)) {
      // A sort_order given as a string such as "2" is parsed to 2; a missing or null value leaves
      // 0.
      instance.setSort_order(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(HardwareChannel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getId() != null) {
      jsonGenerator.writeStringField("id", object.getId());
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    // Always written, so a channel built without a sort_order writes "sort_order":0.
    jsonGenerator.writeNumberField("sort_order", object.getSort_order());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
