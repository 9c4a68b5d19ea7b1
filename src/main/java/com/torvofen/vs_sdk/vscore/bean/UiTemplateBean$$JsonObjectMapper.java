/*
 * Reads and writes UiTemplateBean for LoganSquare. parse walks the keys of one object and skips
 * every value, since parseField maps none. serialize writes at most an empty object.
 */
package com.torvofen.vs_sdk.vscore.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UiTemplateBean$$JsonObjectMapper extends JsonMapper<UiTemplateBean> {
  @Override
  public UiTemplateBean parse(JsonParser jsonParser) throws IOException {
    UiTemplateBean instance = new UiTemplateBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as null or an array, is stepped over whole and gives null
    // rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After each key, skipChildren moves past any nested object or array the key held, so the
      // next token the loop reads is the next key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UiTemplateBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The bean maps no keys; every value is skipped by parse.
  }

  @Override
  public void serialize(UiTemplateBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
