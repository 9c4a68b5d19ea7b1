/*
 * Converts AliPayOrderQueryResult to and from JSON, keeping only the tradeStatus key. parse checks
 * that the input is an object, loops over its keys and hands each one to parseField, skipping
 * nested values. serialize writes tradeStatus only when it is not null.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AliPayOrderQueryResult$$JsonObjectMapper extends JsonMapper<AliPayOrderQueryResult> {

  @Override
  public AliPayOrderQueryResult parse(JsonParser jsonParser) throws IOException {
    AliPayOrderQueryResult instance = new AliPayOrderQueryResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for any input that is not an object.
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
  public void parseField(AliPayOrderQueryResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("tradeStatus".equals(fieldName)) {
      // The status is kept as the text that was sent. A numeric value becomes its text, and null
      // stays null.
      instance.setTradeStatus(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(AliPayOrderQueryResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getTradeStatus() != null) {
      jsonGenerator.writeStringField("tradeStatus", object.getTradeStatus());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
