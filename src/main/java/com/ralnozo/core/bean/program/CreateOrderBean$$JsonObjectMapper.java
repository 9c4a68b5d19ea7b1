/*
 * Converts CreateOrderBean to and from JSON, keeping the order number and amount as strings and
 * the product ids and names as string arrays. parseField gathers each array's elements into an
 * ArrayList and then copies them into a String array. serialize writes the two strings and then
 * each array, leaving out null fields and null elements. The two arrays are read independently, so
 * nothing checks that their lengths match.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CreateOrderBean$$JsonObjectMapper extends JsonMapper<CreateOrderBean> {

  @Override
  public CreateOrderBean parse(JsonParser jsonParser) throws IOException {
    CreateOrderBean instance = new CreateOrderBean();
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
  public void parseField(CreateOrderBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("orderAmount".equals(fieldName)) {
      // The amount stays text, so a JSON number such as 12.5 becomes "12.5" with no rounding here.
      instance.setOrderAmount(jsonParser.getValueAsString(null));
    } else if ("orderNo".equals(fieldName)) {
      instance.setOrderNo(jsonParser.getValueAsString(null));
    } else if ("productIds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text, and a null element becomes a null entry, so
          // ["a",null,"b"] gives an array of length three.
          collection1.add(jsonParser.getValueAsString(null));
        }
        // The array is sized from the list, so an empty JSON array gives a zero-length array, not
        // null.
        instance.setProductIds(collection1.toArray(new String[collection1.size()]));
      } else {
        // A null or non-array value gives a null array, which differs from the empty array above.
        instance.setProductIds(null);
      }
    } else if ("productNames".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setProductNames(collection1.toArray(new String[collection1.size()]));
      } else {
        instance.setProductNames(null);
      }
    }
  }

  @Override
  public void serialize(CreateOrderBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getOrderAmount() != null) {
      jsonGenerator.writeStringField("orderAmount", object.getOrderAmount());
    }
    if (object.getOrderNo() != null) {
      jsonGenerator.writeStringField("orderNo", object.getOrderNo());
    }
    final String[] arrayProductIds = object.getProductIds();
    if (arrayProductIds != null) {
      jsonGenerator.writeFieldName("productIds");
      jsonGenerator.writeStartArray();
      for (String element1 : arrayProductIds) {
        // Null entries are dropped on write, so the length-three array above is written with two
        // elements.
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final String[] arrayProductNames = object.getProductNames();
    if (arrayProductNames != null) {
      jsonGenerator.writeFieldName("productNames");
      jsonGenerator.writeStartArray();
      for (String element1 : arrayProductNames) {
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
