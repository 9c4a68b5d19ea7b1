/*
 * Maps WxPayOrderQueryResult to and from JSON for LoganSquare: parse walks one JSON object and
 * passes each key to parseField, which keeps only tradeState, and serialize writes tradeState back
 * unless it is null.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WxPayOrderQueryResult$$JsonObjectMapper extends JsonMapper<WxPayOrderQueryResult> {

  @Override
  public WxPayOrderQueryResult parse(JsonParser jsonParser) throws IOException {
    WxPayOrderQueryResult instance = new WxPayOrderQueryResult();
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
      // Skips any object or array value that parseField left unread, such as an unknown key
      // holding {...}, so the next nextToken lands on a key or on the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WxPayOrderQueryResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("tradeState".equals(fieldName)) {
      // A JSON null gives null here; a number or boolean is kept as its text, so 3 becomes "3".
      instance.setTradeState(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(WxPayOrderQueryResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getTradeState() != null) {
      jsonGenerator.writeStringField("tradeState", object.getTradeState());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
