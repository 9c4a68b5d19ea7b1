/*
 * Maps SplashAdBean, which has no fields. parse accepts an object, steps over each key and its
 * value, and returns an empty instance, while serialize writes only {} or nothing. Input that is
 * not an object, such as a JSON array or null, makes parse skip the value and return null.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SplashAdBean$$JsonObjectMapper extends JsonMapper<SplashAdBean> {

  @Override
  public SplashAdBean parse(JsonParser jsonParser) throws IOException {
    SplashAdBean instance = new SplashAdBean();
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

  /**
   * Every key is ignored; the skipChildren call in parse consumes nested values.
   */
  @Override
  public void parseField(SplashAdBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(SplashAdBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
