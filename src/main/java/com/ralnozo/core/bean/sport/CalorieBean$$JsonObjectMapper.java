/*
 * Reads and writes CalorieBean's single calorie value as JSON. parse visits each key of one object
 * and keeps only calorie; serialize always writes it as a number, even when it is zero.
 */
package com.ralnozo.core.bean.sport;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CalorieBean$$JsonObjectMapper extends JsonMapper<CalorieBean> {

  @Override
  public CalorieBean parse(JsonParser jsonParser) throws IOException {
    CalorieBean instance = new CalorieBean();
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
  public void parseField(CalorieBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("calorie".equals(fieldName)) {
      // getValueAsInt() turns the string "120" into 120, true into 1 and 12.7 into 12, while JSON
      // null or unparsable text gives 0.
      instance.setCalorie(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(CalorieBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A primitive has no unset state, so the key appears in every output; a new bean gives
    // {"calorie":0}.
    jsonGenerator.writeNumberField("calorie", object.getCalorie());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
