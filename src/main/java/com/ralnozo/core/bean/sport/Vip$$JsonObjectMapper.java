/*
 * Converts Vip to and from JSON using three integer keys. parse walks the object's fields, and
 * parseField routes each known key to its setter while ignoring any others. serialize always
 * writes all three numbers, so a key missing on input comes back out as 0.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Vip$$JsonObjectMapper extends JsonMapper<Vip> {
  public Vip parse(JsonParser jsonParser) throws IOException {
    Vip object = new Vip();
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
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  public void parseField(Vip object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("audition_time".equals(fieldName)) {
      // getValueAsInt coerces the value: a numeric string such as "5" becomes 5, and a value it
      // cannot convert becomes 0.
      object.setAudition_time(jsonParser.getValueAsInt());
    } else if ("is_vip".equals(fieldName)) {
      object.setIs_vip(jsonParser.getValueAsInt());
    } else if ("vip_expires".equals(fieldName)) {
      object.setVip_expires(jsonParser.getValueAsInt());
    }
  }

  public void serialize(Vip object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("audition_time", object.getAudition_time());
    jsonGenerator.writeNumberField("is_vip", object.getIs_vip());
    jsonGenerator.writeNumberField("vip_expires", object.getVip_expires());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
