/*
 * Converts ProdectBean to and from JSON through LoganSquare's JsonMapper contract. parse steps
 * through one JSON object and hands each value to parseField, which stores the five known keys
 * through the bean's setters and ignores any other key. serialize writes them back, leaving out
 * null strings.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ProdectBean$$JsonObjectMapper extends JsonMapper<ProdectBean> {

  @Override
  public ProdectBean parse(JsonParser jsonParser) throws IOException {
    ProdectBean instance = new ProdectBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, JSON null included, gives null instead of a product.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips over any unknown nested object or array, so the next token is a key again.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProdectBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("desc".equals(fieldName)) {
      instance.setDesc(jsonParser.getValueAsString(null));
    } else if ("iosProductId".equals(fieldName)) {
      instance.setIosProductId(jsonParser.getValueAsString(null));
    } else if ("isSelect".equals(fieldName)) {
      // getValueAsInt reads 1 or "1" as 1 and anything it cannot convert as 0, so isSelect is 0
      // unless the JSON carries a 1.
      instance.setIsSelect(jsonParser.getValueAsInt());
    } else if ("price".equals(fieldName)) {
      instance.setPrice(jsonParser.getValueAsString(null));
    } else if ("productId".equals(fieldName)) {
      instance.setProductId(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ProdectBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDesc() != null) {
      jsonGenerator.writeStringField("desc", object.getDesc());
    }
    if (object.getIosProductId() != null) {
      jsonGenerator.writeStringField("iosProductId", object.getIosProductId());
    }
    // isSelect and productId are ints, so they are always written, as 0 when unset.
    jsonGenerator.writeNumberField("isSelect", object.getIsSelect());
    if (object.getPrice() != null) {
      jsonGenerator.writeStringField("price", object.getPrice());
    }
    jsonGenerator.writeNumberField("productId", object.getProductId());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
