/*
 * Converts PayOrder to and from JSON through LoganSquare's JsonMapper contract on a streaming
 * Jackson parser and generator. parse walks one JSON object key by key and hands each value to
 * parseField, which copies the five known keys into the order through its setters and ignores any
 * other key. serialize writes the same keys back.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PayOrder$$JsonObjectMapper extends JsonMapper<PayOrder> {

  @Override
  public PayOrder parse(JsonParser jsonParser) throws IOException {
    PayOrder instance = new PayOrder();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, yields null instead of an empty order;
    // skipChildren steps over a whole array and does nothing for a scalar, so the caller's stream
    // stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Runs after every field: if the value was an object or array that parseField did not read,
      // this skips to its end so the next nextToken lands on a key again.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PayOrder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      instance.setAmount(jsonParser.getValueAsString(null));
    } else if ("outer_trade_code".equals(fieldName)) {
      instance.setOuter_trade_code(jsonParser.getValueAsString(null));
    } else if ("payTime".equals(fieldName)) {
      instance.setPayTime(jsonParser.getValueAsString(null));
    } else if ("payType".equals(fieldName)) {
      // getValueAsInt turns 2 or "2" into 2 and gives 0 when the value cannot convert; an absent
      // key leaves the field at 0.
      instance.setPayType(jsonParser.getValueAsInt());
    } else if ("productName".equals(fieldName)) {
      instance.setProductName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(PayOrder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAmount() != null) {
      jsonGenerator.writeStringField("amount", object.getAmount());
    }
    if (object.getOuter_trade_code() != null) {
      jsonGenerator.writeStringField("outer_trade_code", object.getOuter_trade_code());
    }
    if (object.getPayTime() != null) {
      jsonGenerator.writeStringField("payTime", object.getPayTime());
    }
    // payType is an int and has no null, so it is always written, as 0 when never set; the string
    // fields are left out while null.
    jsonGenerator.writeNumberField("payType", object.getPayType());
    if (object.getProductName() != null) {
      jsonGenerator.writeStringField("productName", object.getProductName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
