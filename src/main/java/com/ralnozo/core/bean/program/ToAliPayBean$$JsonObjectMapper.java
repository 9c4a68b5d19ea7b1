/*
 * Maps ToAliPayBean to and from JSON for LoganSquare over Jackson's streaming API: parse walks one
 * JSON object, parseField sets body or outTradeNo and ignores other keys, and serialize writes
 * back whichever of the two is not null.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ToAliPayBean$$JsonObjectMapper extends JsonMapper<ToAliPayBean> {

  @Override
  public ToAliPayBean parse(JsonParser jsonParser) throws IOException {
    ToAliPayBean instance = new ToAliPayBean();
    // An unread parser has no current token yet, so it is moved onto the first one; a parser
    // already on the value keeps its place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null, a number or an array, yields null instead of an
    // empty bean.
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
  public void parseField(ToAliPayBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("body".equals(fieldName)) {
      instance.setBody(jsonParser.getValueAsString(null));
    } else if ("outTradeNo".equals(fieldName)) {
      instance.setOutTradeNo(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ToAliPayBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBody() != null) {
      jsonGenerator.writeStringField("body", object.getBody());
    }
    if (object.getOutTradeNo() != null) {
      jsonGenerator.writeStringField("outTradeNo", object.getOutTradeNo());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
