/*
 * Maps CheckLavaMsgBean, which has no fields. Parsing only checks that the input is an object and
 * walks past every key, and serializing writes at most an empty object. For input such as
 * {"a":1,"b":[2]}, parse returns a new instance with nothing set, stepping over the array through
 * skipChildren.
 */
package com.ralnozo.core.bean.app;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CheckLavaMsgBean$$JsonObjectMapper extends JsonMapper<CheckLavaMsgBean> {

  @Override
  public CheckLavaMsgBean parse(JsonParser jsonParser) throws IOException {
    CheckLavaMsgBean instance = new CheckLavaMsgBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, including JSON null, gives null.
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
   * Ignores every key; the skipChildren call in parse consumes any nested value.
   */
  @Override
  public void parseField(CheckLavaMsgBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(CheckLavaMsgBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}, and with false nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
